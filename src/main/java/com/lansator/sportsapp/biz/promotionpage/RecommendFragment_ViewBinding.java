/*
 * Wires a RecommendFragment's views to its fields and sends taps on six views to the fragment's
 * single onClick(View); unbind undoes all of it. The constructor looks up each id under the source
 * view, casts it to the field's type and stores it on the fragment. Views that get a listener are
 * also kept in private fields so unbind can detach them later. Each listener is a
 * DebouncingOnClickListener, which drops taps that arrive while another tap is still being
 * handled. Construct once and unbind once, since a second unbind throws.
 */
package com.lansator.sportsapp.biz.promotionpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private RecommendFragment target;

    /**
     * Clickable views held only so unbind can remove their listeners; each is set once in the
     * constructor and nulled in unbind.
     */
    private View topFreeView;
    private View topMenuView;
    private View topWinView;
    private View lotteryView;
    private View serviceView;
    private View topServiceView;

    @UiThread
    public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming this description, when the id is missing under source,
        // so a layout without any of these ids fails at bind time rather than leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.main_recommend_top_free_iv, "field 'mTopFreeIv' and method 'onClick'");
        // castView checks that the found view is an ImageView and throws otherwise; the same View
        // object then goes into both the fragment field and topFreeView.
        target.mTopFreeIv = Utils.castView(view, R.id.main_recommend_top_free_iv, "field 'mTopFreeIv'", ImageView.class);
        topFreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_menu_iv, "field 'mTopMenuIv' and method 'onClick'");
        target.mTopMenuIv = Utils.castView(view, R.id.main_recommend_top_menu_iv, "field 'mTopMenuIv'", ImageView.class);
        topMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_win_iv, "field 'mTopWinIv' and method 'onClick'");
        target.mTopWinIv = Utils.castView(view, R.id.main_recommend_top_win_iv, "field 'mTopWinIv'", ImageView.class);
        topWinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_recommend_top_lottery_iv, "field 'mLotteryIv' and method 'onClick'");
        target.mLotteryIv = Utils.castView(view, R.id.main_recommend_top_lottery_iv, "field 'mLotteryIv'", ImageView.class);
        lotteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views get no listener, so no private copy is kept and unbind only nulls the
        // fragment's field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.recommend_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.recommend_container_view_pager, "field 'mContentPager'", ViewPager.class);
        target.mContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mContainerLayout'", FrameLayout.class);
        // Bound as a plain View with no cast, so any view type under red_view is accepted.
        target.mRedView = Utils.findRequiredView(source, R.id.red_view, "field 'mRedView'");
        view = Utils.findRequiredView(source, R.id.customer_service_iv, "field 'mServiceIv' and method 'onClick'");
        target.mServiceIv = Utils.castView(view, R.id.customer_service_iv, "field 'mServiceIv'", ImageView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mNewsCountTv = Utils.findRequiredViewAsType(source, R.id.main_news_count_tv, "field 'mNewsCountTv'", TextView.class);
        // This view has a listener but no fragment field, so topServiceView is the only reference
        // unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.main_recommend_top_service_iv, "method 'onClick'");
        topServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFragment target = this.target;
        // A second call finds target already null and stops here, before touching the view fields
        // that were nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the resets below, so any later unbind call fails the check above.
        this.target = null;

        // Nulls every field the constructor set on the fragment, so the fragment keeps no view
        // references after unbind.
        target.mTopFreeIv = null;
        target.mTopMenuIv = null;
        target.mTopWinIv = null;
        target.mLotteryIv = null;
        target.mTabLayout = null;
        target.mContentPager = null;
        target.mContainerLayout = null;
        target.mRedView = null;
        target.mServiceIv = null;
        target.mNewsCountTv = null;

        // Each anonymous listener captures the fragment, so removing them drops that hold from the
        // views.
        topFreeView.setOnClickListener(null);
        topFreeView = null;
        topMenuView.setOnClickListener(null);
        topMenuView = null;
        topWinView.setOnClickListener(null);
        topWinView = null;
        lotteryView.setOnClickListener(null);
        lotteryView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        topServiceView.setOnClickListener(null);
        topServiceView = null;
    }
}
