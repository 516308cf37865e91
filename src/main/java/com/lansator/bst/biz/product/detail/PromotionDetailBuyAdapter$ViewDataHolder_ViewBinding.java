/*
 * Binds a RecyclerView and a date TextView of PromotionDetailBuyAdapter.ViewDataHolder from views
 * under source. A single unbind clears both fields.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class PromotionDetailBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private PromotionDetailBuyAdapter.ViewDataHolder target;

    @UiThread
    public PromotionDetailBuyAdapter$ViewDataHolder_ViewBinding(PromotionDetailBuyAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // The nested list is resolved first. If it is missing or not a RecyclerView, date_tv is
        // never assigned.
        target.buy_view_list = Utils.findRequiredViewAsType(source, R.id.buy_view_list, "field 'buy_view_list'", RecyclerView.class);
        target.date_tv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'date_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailBuyAdapter.ViewDataHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this, a further unbind throws instead of clearing fields again.
        this.target = null;

        target.buy_view_list = null;
        target.date_tv = null;
    }
}
