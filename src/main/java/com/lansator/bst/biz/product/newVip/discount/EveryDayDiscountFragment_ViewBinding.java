/*
 * Wires EveryDayDiscountFragment to its RecyclerView and RefreshLayout after the layout is
 * inflated, and drops both references in unbind.
 */
package com.lansator.bst.biz.product.newVip.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;

public class EveryDayDiscountFragment_ViewBinding implements Unbinder {
    private EveryDayDiscountFragment target;

    @UiThread
    public EveryDayDiscountFragment_ViewBinding(EveryDayDiscountFragment target, View source) {
        this.target = target;

        // If EveryDayDiscountRecycler or refreshLayout is missing, or not of the stated class,
        // construction throws with the quoted field in the message.
        target.mEveryDayDiscountRecycler = Utils.findRequiredViewAsType(source, R.id.EveryDayDiscountRecycler, "field 'mEveryDayDiscountRecycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EveryDayDiscountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target already null, a repeated unbind is caught by the check above and throws
        // IllegalStateException.
        this.target = null;

        target.mEveryDayDiscountRecycler = null;
        target.mRefreshLayout = null;
    }
}
