/*
 * Connects BstProductInfoActivity's annotated view fields to views: the constructor finds each one
 * by id under a root view, the window's decor view by default, and assigns it, and unbind clears
 * the same six fields.
 */
package com.lansator.sportsapp.biz.bstpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class BstProductInfoActivity_ViewBinding implements Unbinder {
    private BstProductInfoActivity target;

    @UiThread
    public BstProductInfoActivity_ViewBinding(BstProductInfoActivity target) {
        // Uses the whole window as the search root, so the content view must already be set, as
        // onCreate does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BstProductInfoActivity_ViewBinding(BstProductInfoActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, naming the field in the
        // message.
        target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.product_recycler_view, "field 'productRecyclerView'", RecyclerView.class);
        target.mProductHeadView = Utils.findRequiredViewAsType(source, R.id.product_head_view, "field 'mProductHeadView'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView,"field 'mNestedScrollView'",NestedScrollView.class);

        target.hot_tv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'hot_tv'", TextView.class);
        target.layout_view = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layout_view'", LinearLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        BstProductInfoActivity target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productRecyclerView = null;
        target.mProductHeadView = null;
        target.mRefreshLayout = null;
        target.mNestedScrollView = null;

        target.hot_tv = null;
        target.layout_view = null;
    }
}
