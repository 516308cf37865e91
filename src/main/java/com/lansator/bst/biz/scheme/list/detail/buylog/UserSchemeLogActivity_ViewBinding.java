/*
 * Binds UserSchemeLogActivity's recycler view and toolbar to views found under a root view, and
 * unbind clears them. The one-argument constructor uses the window's decor view, so the layout
 * must be set first. A missing id or a wrong view type throws at bind time.
 */
package com.lansator.bst.biz.scheme.list.detail.buylog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

 public class UserSchemeLogActivity_ViewBinding implements Unbinder {
    private UserSchemeLogActivity target;

    @UiThread
    public UserSchemeLogActivity_ViewBinding(UserSchemeLogActivity target) {
        // The decor view is the root, so the lookups search the whole window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserSchemeLogActivity_ViewBinding(UserSchemeLogActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_scheme_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scheme_tool_bar, "field 'mToolBar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSchemeLogActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the target's fields drops the activity's references to the bound views.
        target.mRecyclerView = null;
        target.mToolBar = null;
    }
}
