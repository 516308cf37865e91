/*
 * Binds a GuessDetailFragment's toolbar, RefreshLayout, RecyclerView and root FrameLayout from its
 * inflated view, then clears all four in unbind. The lookups run in order and stop at the first
 * missing or mistyped id, throwing an IllegalStateException that names the field.
 */
package com.lansator.sportsapp.biz.ballkingpage.askQuiz;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class GuessDetailFragment_ViewBinding implements Unbinder {
    private GuessDetailFragment target;

    @UiThread
    public GuessDetailFragment_ViewBinding(GuessDetailFragment target, View source) {
        this.target = target;

        // Toolbar here is the support-library android.support.v7.widget.Toolbar, so the layout
        // must use that class, not the platform Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessDetailFragment target = this.target;
        // A second unbind lands here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.rootFl = null;
    }
}
