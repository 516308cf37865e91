/*
 * Supplies HotSaleVipFragment with its RecyclerView and RefreshLayout from the root view, and
 * releases them in unbind, which throws on a repeat call.
 */
package com.lansator.bst.biz.product.newVip.hotSale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class HotSaleVipFragment_ViewBinding implements Unbinder {
    private HotSaleVipFragment target;

    @UiThread
    public HotSaleVipFragment_ViewBinding(HotSaleVipFragment target, View source) {
        this.target = target;

        // recyclerView and refresh_layout must both exist in the fragment's layout with these
        // classes, or construction throws naming the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSaleVipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets the guard detect the repeat.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
