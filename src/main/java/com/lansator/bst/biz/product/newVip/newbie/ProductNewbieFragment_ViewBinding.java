/*
 * Binds the fragment's twelve view fields from its root view and routes clicks on the AI title
 * frame to onViewClicked, undoing both on unbind. Each required lookup throws when its id is
 * absent or the view has the wrong type. Unlike the activity binding, only a constructor taking an
 * explicit source view is provided.
 */
package com.lansator.bst.biz.product.newVip.newbie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class ProductNewbieFragment_ViewBinding implements Unbinder {
    private ProductNewbieFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
     */
    private View aiTitleView;

    @UiThread
    public ProductNewbieFragment_ViewBinding(final ProductNewbieFragment target, View source) {
        this.target = target;

        target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mPagerIndicator'", PagerSlidingTabStrip.class);
        target.mContentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'mContentVp'", ViewPager.class);
        target.mBannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'mBannerRecyclerView'", LooperPageRecyclerView.class);
        target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", RecyclerViewCircleIndicator.class);
        target.mBannerFl = Utils.findRequiredViewAsType(source, R.id.banner_fl, "field 'mBannerFl'", FrameLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mAiTitleIv = Utils.findRequiredViewAsType(source, R.id.ai_title_iv, "field 'mAiTitleIv'", ImageView.class);
        // The title frame is looked up once as a plain View, then cast for the field and reused
        // for the click listener.
        View view = Utils.findRequiredView(source, R.id.ai_title_fl, "field 'mAiTitleFl' and method 'onViewClicked'");
        target.mAiTitleFl = Utils.castView(view, R.id.ai_title_fl, "field 'mAiTitleFl'", FrameLayout.class);
        aiTitleView = view;
        // DebouncingOnClickListener drops a second click arriving in quick succession, so a double
        // tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mAiRv = Utils.findRequiredViewAsType(source, R.id.ai_rv, "", LooperPageRecyclerView.class);
        target.mAiIndicatorRv = Utils.findRequiredViewAsType(source, R.id.ai_indicator_rv, "field 'mAiIndicatorRv'", RecyclerViewCircleIndicator.class);
        target.mAiLl = Utils.findRequiredViewAsType(source, R.id.ai_ll, "", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductNewbieFragment target = this.target;
        // Unbind is one-shot: target is nulled before the fields are cleared, so a second call
        // throws instead of touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagerIndicator = null;
        target.mContentVp = null;
        target.mBannerRecyclerView = null;
        target.mBannerIndicator = null;
        target.mBannerFl = null;
        target.mAppBarLayout = null;
        target.mRefreshLayout = null;
        target.mAiTitleIv = null;
        target.mAiTitleFl = null;
        target.mAiRv = null;
        target.mAiIndicatorRv = null;
        target.mAiLl = null;

        // Detaching the listener drops its hold on the fragment, which the listener captured
        // through the final constructor parameter.
        aiTitleView.setOnClickListener(null);
        aiTitleView = null;
    }
}
