/*
 * Binds a RecyclerView and a title-date TextView of PromotionDetailNoBuyAdapter.ViewDataHolder
 * from views under source. unbind clears both, and only once.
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

public class PromotionDetailNoBuyAdapter$ViewDataHolder_ViewBinding implements Unbinder {
    private PromotionDetailNoBuyAdapter.ViewDataHolder target;

    @UiThread
    public PromotionDetailNoBuyAdapter$ViewDataHolder_ViewBinding(PromotionDetailNoBuyAdapter.ViewDataHolder target, View source) {
        this.target = target;

        // The list is looked up first, so a missing buy_view_list throws before tv_title_date is
        // assigned.
        target.buy_view_list = Utils.findRequiredViewAsType(source, R.id.buy_view_list, "field 'buy_view_list'", RecyclerView.class);
        target.tv_title_date = Utils.findRequiredViewAsType(source, R.id.tv_title_date, "field 'tv_title_date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionDetailNoBuyAdapter.ViewDataHolder target = this.target;
        // Once target is nulled, any later unbind throws the exception above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buy_view_list = null;
        target.tv_title_date = null;
    }
}
