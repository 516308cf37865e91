/*
 * Binds the views of a VIPAreaFragment layout to the fragment's fields and wires four tappable
 * views to its onViewClick method. The constructor looks up every view in the given source view,
 * stores each one on the fragment, and keeps the four clickable views in its own fields. unbind
 * undoes all of this and may run only once per binding. Between the two calls the fragment's view
 * fields are non-null and point into source.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class VIPAreaFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private VIPAreaFragment target;

    /**
     * These four views are kept apart from the fragment's fields so unbind can detach the click
     * listeners set on them.
     */
    private View productAsiaTvView;
    private View productLotteryTvView;
    private View asiaBookIvView;
    private View lotteryBookIvView;

    /**
     * Must run on the UI thread, after source has been inflated. Each Utils.findRequired* call
     * fails with an exception if the id is missing from source or the view has a different class.
     * The quoted description is used only to build that error message.
     */
    @UiThread
    public VIPAreaFragment_ViewBinding(final VIPAreaFragment target, View source) {
        this.target = target;

        target.mAdRv = Utils.findRequiredViewAsType(source, R.id.ad_rv, "field 'mAdRv'", LooperPageRecyclerView.class);
        target.mAdIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ad_indicator_rv, "field 'mAdIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'mAdLayout'", FrameLayout.class);
        target.mSaleLayout = Utils.findRequiredViewAsType(source, R.id.sale_layout, "field 'mSaleLayout'", FrameLayout.class);
        target.mSaleIv = Utils.findRequiredViewAsType(source, R.id.sale_iv, "field 'mSaleIv'", ImageView.class);
        target.mVipRv = Utils.findRequiredViewAsType(source, R.id.vip_rv, "field 'mVipRv'", RecyclerView.class);
        target.mVipLayout = Utils.findRequiredViewAsType(source, R.id.vip_layout, "field 'mVipLayout'", LinearLayout.class);
        target.mSpecialRv = Utils.findRequiredViewAsType(source, R.id.special_rv, "field 'mSpecialRv'", RecyclerView.class);
        target.mGroupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'mGroupRv'", RecyclerView.class);
        target.mSpecialLayout = Utils.findRequiredViewAsType(source, R.id.special_layout, "field 'mSpecialLayout'", LinearLayoutCompat.class);
        target.mAsiaRv = Utils.findRequiredViewAsType(source, R.id.asia_rv, "field 'mAsiaRv'", RecyclerView.class);
        target.mAsiaLayout = Utils.findRequiredViewAsType(source, R.id.asia_layout, "field 'mAsiaLayout'", LinearLayoutCompat.class);
        target.mLotteryRv = Utils.findRequiredViewAsType(source, R.id.lottery_rv, "field 'mLotteryRv'", RecyclerView.class);
        target.mLotteryLayout = Utils.findRequiredViewAsType(source, R.id.lottery_layout, "field 'mLotteryLayout'", LinearLayoutCompat.class);
        target.mExpertTjRv = Utils.findRequiredViewAsType(source, R.id.expert_tj_rv, "field 'mExpertTjRv'", RecyclerView.class);
        target.mExpertTjLayout = Utils.findRequiredViewAsType(source, R.id.expert_tj_layout, "field 'mExpertTjLayout'", RelativeLayout.class);
        target.mProductRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'mProductRv'", RecyclerView.class);
        target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayoutCompat.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // The lookup and the cast are split here because the plain View is needed to attach the
        // listener, while the fragment field needs the typed TextView.
        productAsiaTvView = Utils.findRequiredView(source, R.id.product_asia_tv, "field 'mProductAsiaTv' and method 'onViewClick'");
        target.mProductAsiaTv = Utils.castView(productAsiaTvView, R.id.product_asia_tv, "field 'mProductAsiaTv'", TextView.class);
        // DebouncingOnClickListener filters out a rapid repeat click before calling doClick. All
        // four listeners call the same target.onViewClick, so that method must tell the views
        // apart by their id.
        productAsiaTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Refers to the constructor's final target parameter rather than the field, so
                // clicks still reach the fragment after unbind clears this.target. That is one
                // reason unbind also removes the listeners.
                target.onViewClick(v);
            }
        });
        productLotteryTvView = Utils.findRequiredView(source, R.id.product_lottery_tv, "field 'mProductLotteryTv' and method 'onViewClick'");
        target.mProductLotteryTv = Utils.castView(productLotteryTvView, R.id.product_lottery_tv, "field 'mProductLotteryTv'", TextView.class);
        productLotteryTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        asiaBookIvView = Utils.findRequiredView(source, R.id.asia_book_iv, "field 'mAsiaBookIv' and method 'onViewClick'");
        target.mAsiaBookIv = Utils.castView(asiaBookIvView, R.id.asia_book_iv, "field 'mAsiaBookIv'", ImageView.class);
        asiaBookIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        lotteryBookIvView = Utils.findRequiredView(source, R.id.lottery_book_iv, "field 'mLotteryBookIv' and method 'onViewClick'");
        target.mLotteryBookIv = Utils.castView(lotteryBookIvView, R.id.lottery_book_iv, "field 'mLotteryBookIv'", ImageView.class);
        lotteryBookIvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPAreaFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be garbage-collected while the fragment object lives
        // on, and any later access fails with a NullPointerException instead of reaching a stale
        // view.
        target.mAdRv = null;
        target.mAdIndicatorRv = null;
        target.mAdLayout = null;
        target.mSaleLayout = null;
        target.mSaleIv = null;
        target.mVipRv = null;
        target.mVipLayout = null;
        target.mSpecialRv = null;
        target.mGroupRv = null;
        target.mSpecialLayout = null;
        target.mAsiaRv = null;
        target.mAsiaLayout = null;
        target.mLotteryRv = null;
        target.mLotteryLayout = null;
        target.mExpertTjRv = null;
        target.mExpertTjLayout = null;
        target.mProductRv = null;
        target.mProductLayout = null;
        target.mRefreshLayout = null;
        target.mProductAsiaTv = null;
        target.mProductLotteryTv = null;
        target.mAsiaBookIv = null;
        target.mLotteryBookIv = null;

        // Each anonymous listener holds the fragment, so the listener is removed before the view
        // reference is dropped; otherwise the views would keep the fragment reachable.
        productAsiaTvView.setOnClickListener(null);
        productAsiaTvView = null;
        productLotteryTvView.setOnClickListener(null);
        productLotteryTvView = null;
        asiaBookIvView.setOnClickListener(null);
        asiaBookIvView = null;
        lotteryBookIvView.setOnClickListener(null);
        lotteryBookIvView = null;
    }
}
