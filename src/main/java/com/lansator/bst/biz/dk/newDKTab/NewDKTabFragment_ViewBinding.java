/*
 * Binds the toolbar, status view, list and pull-to-refresh layout of NewDKTabFragment from its
 * root view, and clears those fields on unbind.
 */
package com.lansator.bst.biz.dk.newDKTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewDKTabFragment_ViewBinding implements Unbinder {
    private NewDKTabFragment target;

    /**
     * Must be called on the main thread after the fragment's view exists, since every lookup
     * searches source and fails if the view is absent.
     */
    @UiThread
    public NewDKTabFragment_ViewBinding(NewDKTabFragment target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        // MultipleStatusView and RefreshLayout are app widgets, and a view with the right id but
        // another class makes the lookup throw.
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewDKTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.mToolBar = null;
        target.mMultipleStatusView = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
