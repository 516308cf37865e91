/*
 * Connects HomeTjFilterPopWin to its inflated layout. The constructor looks up each annotated view
 * by id, stores it in the target's fields, and wires the ok and default buttons to onViewClicked.
 * unbind reverses this by nulling the fields and removing the click listeners. Lookups go through
 * ButterKnife's required-view helpers, which throw when an id is missing or the view has the wrong
 * type, so a layout mismatch surfaces at bind time rather than as a later null reference.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class HomeTjFilterPopWin_ViewBinding implements Unbinder {
    private HomeTjFilterPopWin target;

    /**
     * The two button views are kept only so unbind can remove their listeners.
     */
    private View viewOk;
    private View viewDefault;

    @UiThread
    public HomeTjFilterPopWin_ViewBinding(final HomeTjFilterPopWin target, View source) {
        this.target = target;

        View view;
        target.mOrderRfl = Utils.findRequiredViewAsType(source, R.id.order_rfl, "field 'mOrderRfl'", RecyclerFlowLayout.class);
        target.mOrderLl = Utils.findRequiredViewAsType(source, R.id.order_ll, "field 'mOrderLl'", LinearLayout.class);
        target.mLotteryRfl = Utils.findRequiredViewAsType(source, R.id.lottery_rfl, "field 'mLotteryRfl'", RecyclerFlowLayout.class);
        target.mLotteryLl = Utils.findRequiredViewAsType(source, R.id.lottery_ll, "field 'mLotteryLl'", LinearLayout.class);
        target.mLeagueRfl = Utils.findRequiredViewAsType(source, R.id.league_rfl, "field 'mLeagueRfl'", RecyclerFlowLayout.class);
        target.mLeagueLl = Utils.findRequiredViewAsType(source, R.id.league_ll, "field 'mLeagueLl'", LinearLayout.class);
        target.mProductRfl = Utils.findRequiredViewAsType(source, R.id.product_rfl, "field 'mProductRfl'", RecyclerFlowLayout.class);
        target.mProductLl = Utils.findRequiredViewAsType(source, R.id.product_ll, "field 'mProductLl'", LinearLayout.class);
        target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayoutCompat.class);
        target.mOrderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'mOrderRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        viewOk = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked,
        // so a quick double tap does not repeat the confirm or reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.default_tv, "method 'onViewClicked'");
        viewDefault = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTjFilterPopWin target = this.target;
        // A second unbind throws, since target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderRfl = null;
        target.mOrderLl = null;
        target.mLotteryRfl = null;
        target.mLotteryLl = null;
        target.mLeagueRfl = null;
        target.mLeagueLl = null;
        target.mProductRfl = null;
        target.mProductLl = null;
        target.mContentLl = null;
        target.mOrderRv = null;

        // Removing the listeners drops the buttons' path back to the target through the anonymous
        // listener classes, which capture it.
        viewOk.setOnClickListener(null);
        viewOk = null;
        viewDefault.setOnClickListener(null);
        viewDefault = null;
    }
}
