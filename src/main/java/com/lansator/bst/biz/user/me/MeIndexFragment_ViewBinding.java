/*
 * Binds the account page views into MeIndexFragment and wires seven of them (v_coin_ll, coupon_ll,
 * gift_ll, sign_iv, bind_tips_tv, partner_ad_iv and user_ll) to the fragment's single
 * onViewClicked handler. Each clickable view is also kept in a field of this binding, because the
 * listeners hold the constructor's target directly and keep calling it until removed. unbind
 * therefore clears the fragment's fields first, then detaches every listener and drops the kept
 * views. It may run only once, and the constructor must run on the inflated root before the
 * fragment reads its fields.
 */
package com.lansator.bst.biz.user.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;

public class MeIndexFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value marks the binding as already unbound.
     */
    private MeIndexFragment target;

    /**
     * These seven fields exist only so unbind can reach the clickable views and remove their
     * listeners. They are null after unbind.
     */
    private View vCoinLlView;
    private View couponLlView;
    private View giftLlView;
    private View signIvView;
    private View bindTipsTvView;
    private View partnerAdIvView;
    private View userLlView;

    @UiThread
    public MeIndexFragment_ViewBinding(final MeIndexFragment target, View source) {
        this.target = target;

        View view;
        target.mAccountBgView = Utils.findRequiredView(source, R.id.account_bg_rlv, "field 'mAccountBgView'");
        target.mAccountInfoLlc = Utils.findRequiredViewAsType(source, R.id.account_info_llc, "field 'mAccountInfoLlc'", LinearLayoutCompat.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mHeaderLl = Utils.findRequiredViewAsType(source, R.id.header_ll, "field 'mHeaderLl'", LinearLayout.class);
        target.mHeadIconIv = Utils.findRequiredViewAsType(source, R.id.head_icon_iv, "field 'mHeadIconIv'", ImageView.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mGradeIv = Utils.findRequiredViewAsType(source, R.id.grade_iv, "field 'mGradeIv'", ImageView.class);
        target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'mUserIdTv'", TextView.class);
        target.mVCoinIv = Utils.findRequiredViewAsType(source, R.id.v_coin_iv, "field 'mVCoinIv'", ImageView.class);
        target.mVCoinTv = Utils.findRequiredViewAsType(source, R.id.v_coin_tv, "field 'mVCoinTv'", TextView.class);
        target.mVCoinNameTv = Utils.findRequiredViewAsType(source, R.id.v_coin_name_tv, "field 'mVCoinNameTv'", TextView.class);
        // A view that is both a field and a click source is first found untyped, with a
        // description naming both field and method for the error message, and then cast
        // separately. The same view object therefore gets both the listener and the typed field.
        view = Utils.findRequiredView(source, R.id.v_coin_ll, "field 'mVCoinLl' and method 'onViewClicked'");
        target.mVCoinLl = Utils.castView(view, R.id.v_coin_ll, "field 'mVCoinLl'", LinearLayout.class);
        vCoinLlView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick.
        // onViewClicked receives the clicked view, which is the only way it can tell these seven
        // sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCouponIv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'mCouponIv'", ImageView.class);
        target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'mCouponTv'", TextView.class);
        target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coupon_ll, "field 'mCouponLl' and method 'onViewClicked'");
        target.mCouponLl = Utils.castView(view, R.id.coupon_ll, "field 'mCouponLl'", LinearLayout.class);
        couponLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mGiftIv = Utils.findRequiredViewAsType(source, R.id.gift_iv, "field 'mGiftIv'", ImageView.class);
        target.mGiftTv = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'mGiftTv'", TextView.class);
        target.mGiftNameTv = Utils.findRequiredViewAsType(source, R.id.gift_name_tv, "field 'mGiftNameTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gift_ll, "field 'mGiftLl' and method 'onViewClicked'");
        target.mGiftLl = Utils.castView(view, R.id.gift_ll, "field 'mGiftLl'", LinearLayout.class);
        giftLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sign_iv, "field 'mSignIv' and method 'onViewClicked'");
        target.mSignIv = Utils.castView(view, R.id.sign_iv, "field 'mSignIv'", ImageView.class);
        signIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_tips_tv, "field 'mBindTipsTv' and method 'onViewClicked'");
        target.mBindTipsTv = Utils.castView(view, R.id.bind_tips_tv, "field 'mBindTipsTv'", TextView.class);
        bindTipsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.partner_ad_iv, "field 'mPartnerAdIv' and method 'onViewClicked'");
        target.mPartnerAdIv = Utils.castView(view, R.id.partner_ad_iv, "field 'mPartnerAdIv'", ImageView.class);
        partnerAdIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTabStrip and mContentVp are bound as separate fields. Nothing here connects them, so
        // pairing the strip with the pager is left to the fragment.
        target.mColumnRv = Utils.findRequiredViewAsType(source, R.id.column_rv, "field 'mColumnRv'", RecyclerView.class);
        target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tab_strip, "field 'mTabStrip'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        // user_ll has no fragment field and is bound only for its click. It appears solely in
        // userLlView and never in the fragment-side clearing in unbind.
        view = Utils.findRequiredView(source, R.id.user_ll, "method 'onViewClicked'");
        userLlView = view;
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
        MeIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target before anything else makes any second call fail at the check above.
        this.target = null;

        // Every field assigned in the constructor, including the typed casts of the clickable
        // views, is nulled here. A field added there needs a matching line here.
        target.mAccountBgView = null;
        target.mAccountInfoLlc = null;
        target.mAppBarLayout = null;
        target.mHeaderLl = null;
        target.mHeadIconIv = null;
        target.mUserNameTv = null;
        target.mGradeIv = null;
        target.mUserIdTv = null;
        target.mVCoinIv = null;
        target.mVCoinTv = null;
        target.mVCoinNameTv = null;
        target.mVCoinLl = null;
        target.mCouponIv = null;
        target.mCouponTv = null;
        target.mCouponNameTv = null;
        target.mCouponLl = null;
        target.mGiftIv = null;
        target.mGiftTv = null;
        target.mGiftNameTv = null;
        target.mGiftLl = null;
        target.mSignIv = null;
        target.mBindTipsTv = null;
        target.mPartnerAdIv = null;
        target.mColumnRv = null;
        target.mTabStrip = null;
        target.mContentVp = null;
        target.mToolBar = null;
        target.mRefreshLayout = null;

        // Listeners must be removed explicitly, because the target captured by each one is not
        // affected by the nulling above. Otherwise a later tap on a still-live view would call
        // onViewClicked on a fragment whose view fields are already null.
        vCoinLlView.setOnClickListener(null);
        vCoinLlView = null;
        couponLlView.setOnClickListener(null);
        couponLlView = null;
        giftLlView.setOnClickListener(null);
        giftLlView = null;
        signIvView.setOnClickListener(null);
        signIvView = null;
        bindTipsTvView.setOnClickListener(null);
        bindTipsTvView = null;
        partnerAdIvView.setOnClickListener(null);
        partnerAdIvView = null;
        userLlView.setOnClickListener(null);
        userLlView = null;
    }
}
