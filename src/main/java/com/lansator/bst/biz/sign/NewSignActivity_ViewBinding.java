/*
 * Binds NewSignActivity's annotated view fields by id and clears them again on unbind.
 */
package com.lansator.bst.biz.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewSignActivity_ViewBinding implements Unbinder {
    private NewSignActivity target;

    @UiThread
    public NewSignActivity_ViewBinding(NewSignActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewSignActivity_ViewBinding(NewSignActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // and the message names the field.
        target.mDateRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recycler_view, "field 'mDateRecyclerView'", RecyclerView.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.new_sign_bar_layout = Utils.findRequiredViewAsType(source, R.id.new_sign_bar_layout, "field 'new_sign_bar_layout'", AppBarLayout.class);
        target.new_sign_tool_bar = Utils.findRequiredViewAsType(source, R.id.new_sign_tool_bar, "field 'new_sign_tool_bar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewSignActivity target = this.target;
        // Clearing target first makes the binding single-use, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds references to the views.
        target.mDateRecyclerView = null;
        target.tablayout = null;
        target.mRefreshLayout = null;
        target.new_sign_bar_layout = null;
        target.new_sign_tool_bar = null;
    }
}
