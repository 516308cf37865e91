/*
 * Wires an IRecyclerView and a root FrameLayout from the inflated view into an
 * ExpertQuestionShareFM. unbind clears both, so the fragment holds no view references afterwards.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.lansator.bstapplib.R;

public class ExpertQuestionShareFM_ViewBinding implements Unbinder {
    private ExpertQuestionShareFM target;

    @UiThread
    public ExpertQuestionShareFM_ViewBinding(ExpertQuestionShareFM target, View source) {
        this.target = target;

        // These ids are camelCase (recyclerView, rootFl), unlike the snake_case ids the tab
        // fragment's binding reads, so the two fragments cannot share a layout unless it carries
        // both sets of ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertQuestionShareFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
    }
}
