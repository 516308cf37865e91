/*
 * Binds the IRecyclerView and root FrameLayout of an ExpertQuestionTabFM from its inflated view,
 * and fails with an IllegalStateException naming the field if either id is absent or has the wrong
 * type. unbind reverses this once.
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

public class ExpertQuestionTabFM_ViewBinding implements Unbinder {
    private ExpertQuestionTabFM target;

    @UiThread
    public ExpertQuestionTabFM_ViewBinding(ExpertQuestionTabFM target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", IRecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertQuestionTabFM target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call hits the check above.
        this.target = null;

        target.recyclerView = null;
        target.rootFl = null;
    }
}
