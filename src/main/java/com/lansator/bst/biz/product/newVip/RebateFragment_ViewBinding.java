/*
 * Gives RebateFragment its RecyclerView and RefreshLayout from the fragment's root view and
 * releases them in unbind, which may run only once.
 */
package com.lansator.bst.biz.product.newVip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class RebateFragment_ViewBinding implements Unbinder {
    private RebateFragment target;

    @UiThread
    public RebateFragment_ViewBinding(RebateFragment target, View source) {
        this.target = target;

        // The ids here (vip_recycler, vip_refresh) carry different names from the fields. Either
        // one missing from the layout, or of another class, makes construction throw.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vip_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mVipRefresh = Utils.findRequiredViewAsType(source, R.id.vip_refresh, "field 'mVipRefresh'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a second unbind into an exception.
        this.target = null;

        target.mRecyclerView = null;
        target.mVipRefresh = null;
    }
}
