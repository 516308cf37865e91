/*
 * Gives HotProductDiscountFragment its RecyclerView, MultipleStatusView and RefreshLayout from the
 * inflated root, and clears them in unbind, which is allowed only once.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotProductDiscountFragment_ViewBinding implements Unbinder {
    private HotProductDiscountFragment target;

    @UiThread
    public HotProductDiscountFragment_ViewBinding(HotProductDiscountFragment target, View source) {
        this.target = target;

        // Every lookup throws if its id is absent or the view has another class; the quoted text
        // names the field in that message.
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_recycler_view, "field 'mHotRecyclerView'", RecyclerView.class);
        // This field has no m prefix, unlike its neighbours, and its id is multiple_status_view
        // with underscores.
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotProductDiscountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard above relies on this null to reject a repeated unbind.
        this.target = null;

        target.mHotRecyclerView = null;
        target.multipleStatusView = null;
        target.mRefreshLayout = null;
    }
}
