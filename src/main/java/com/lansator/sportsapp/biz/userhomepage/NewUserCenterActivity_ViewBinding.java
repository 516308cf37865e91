/*
 * Wires the user-center activity to its layout. It assigns 23 view fields and attaches click
 * handlers to ten views, all of which forward to the activity's single onClick. unbind nulls the
 * fields and detaches those handlers. The one-argument constructor binds against the activity's
 * window. Both constructors must finish before unbind, and unbind works once per instance. Any
 * missing id or wrong view type throws during construction, leaving the activity partly bound.
 */
package com.lansator.sportsapp.biz.userhomepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewUserCenterActivity_ViewBinding implements Unbinder {
    private NewUserCenterActivity target;

    /**
     * The ten clickable views are kept here, separate from the activity fields, because unbind has
     * to remove their listeners. Three of them (post_promotion, changeScore, gomeny) have no
     * activity field at all.
     */
    private View view2131430164;
    private View view2131427542;
    private View view2131428065;
    private View view2131427728;
    private View view2131427619;
    private View view2131431685;
    private View view2131432644;
    private View view2131430666;
    private View view2131427981;
    private View view2131428847;

    @UiThread
    public NewUserCenterActivity_ViewBinding(NewUserCenterActivity target) {
        // The decor view is the root of the whole window, so the lookups cover the entire activity
        // layout. This needs setContentView to have run first; otherwise the ids are not found and
        // the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserCenterActivity_ViewBinding(final NewUserCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.menu_ll = Utils.findRequiredViewAsType(source, R.id.menu_ll, "field 'menu_ll'", LinearLayout.class);
        // Views that are both a field and a click target are fetched untyped first, then cast.
        // This lets the same View be kept for listener removal and the typed reference be stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.menu_tv, "field 'menu_tv' and method 'onClick'");
        target.menu_tv = Utils.castView(view, R.id.menu_tv, "field 'menu_tv'", TextView.class);
        view2131430164 = view;
        // DebouncingOnClickListener passes a click on to doClick and filters rapid repeat clicks.
        // This guards the activity's onClick against double taps opening a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view calls the same target.onClick with itself as the argument, so
                // onClick has to tell the views apart by the clicked view, for example by its id.
                target.onClick(p0);
            }
        });
        target.ProfitWeek_tv = Utils.findRequiredViewAsType(source, R.id.ProfitWeek_tv, "field 'ProfitWeek_tv'", TextView.class);
        target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.user_center_haed, "field 'mCircleImageView'", CircleImageView.class);
        target.LevelImg = Utils.findRequiredViewAsType(source, R.id.LevelImg, "field 'LevelImg'", ImageView.class);
        target.mUserCenterName = Utils.findRequiredViewAsType(source, R.id.user_center_name, "field 'mUserCenterName'", TextView.class);
        target.mUserCenterMoneyNumber = Utils.findRequiredViewAsType(source, R.id.user_center_money_number, "field 'mUserCenterMoneyNumber'", TextView.class);
        target.mUserCenterIncome = Utils.findRequiredViewAsType(source, R.id.user_center_income, "field 'mUserCenterIncome'", TextView.class);
        target.mUserCenterMonthRanking = Utils.findRequiredViewAsType(source, R.id.user_center_month_ranking, "field 'mUserCenterMonthRanking'", TextView.class);
        target.Win10Log = Utils.findRequiredViewAsType(source, R.id.Win10Log, "field 'Win10Log'", TextView.class);
        target.start_ll = Utils.findRequiredViewAsType(source, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.MultipleStatusView, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.ButMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.ButMultipleStatusView, "field 'ButMultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, R.id.all_tv, "field 'all_tv' and method 'onClick'");
        target.all_tv = Utils.castView(view, R.id.all_tv, "field 'all_tv'", TextView.class);
        view2131427542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.profit_tv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profit_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.competition_tv, "field 'competition_tv' and method 'onClick'");
        target.competition_tv = Utils.castView(view, R.id.competition_tv, "field 'competition_tv'", TextView.class);
        view2131428065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ball_tv, "field 'ball_tv' and method 'onClick'");
        target.ball_tv = Utils.castView(view, R.id.ball_tv, "field 'ball_tv'", TextView.class);
        view2131427728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.asian_plate_tv, "field 'asian_plate_tv' and method 'onClick'");
        target.asian_plate_tv = Utils.castView(view, R.id.asian_plate_tv, "field 'asian_plate_tv'", TextView.class);
        view2131427619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_tv, "field 'storeTv' and method 'onClick'");
        target.storeTv = Utils.castView(view, R.id.store_tv, "field 'storeTv'", TextView.class);
        view2131431685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ball_king_bar_layout = Utils.findRequiredViewAsType(source, R.id.ball_king_bar_layout, "field 'ball_king_bar_layout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.user_achievement_tv, "field 'user_achievement_tv' and method 'onClick'");
        target.user_achievement_tv = Utils.castView(view, R.id.user_achievement_tv, "field 'user_achievement_tv'", TextView.class);
        view2131432644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // post_promotion, changeScore and gomeny only get a click handler. The activity holds no
        // field for them, so onClick is the only place they are handled.
        view = Utils.findRequiredView(source, R.id.post_promotion, "method 'onClick'");
        view2131430666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.changeScore, "method 'onClick'");
        view2131427981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gomeny, "method 'onClick'");
        view2131428847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind throws instead of running
        // the listener removal again.
        this.target = null;

        target.mRecyclerView = null;
        target.menu_ll = null;
        target.menu_tv = null;
        target.ProfitWeek_tv = null;
        target.mCircleImageView = null;
        target.LevelImg = null;
        target.mUserCenterName = null;
        target.mUserCenterMoneyNumber = null;
        target.mUserCenterIncome = null;
        target.mUserCenterMonthRanking = null;
        target.Win10Log = null;
        target.start_ll = null;
        target.mRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.ButMultipleStatusView = null;
        target.all_tv = null;
        target.profit_tv = null;
        target.competition_tv = null;
        target.ball_tv = null;
        target.asian_plate_tv = null;
        target.storeTv = null;
        target.ball_king_bar_layout = null;
        target.user_achievement_tv = null;

        // Removing each listener matters because the anonymous listeners hold the activity as
        // target. A view that outlives the activity would otherwise keep it reachable and could
        // still call onClick on it.
        view2131430164.setOnClickListener(null);
        view2131430164 = null;
        view2131427542.setOnClickListener(null);
        view2131427542 = null;
        view2131428065.setOnClickListener(null);
        view2131428065 = null;
        view2131427728.setOnClickListener(null);
        view2131427728 = null;
        view2131427619.setOnClickListener(null);
        view2131427619 = null;
        view2131431685.setOnClickListener(null);
        view2131431685 = null;
        view2131432644.setOnClickListener(null);
        view2131432644 = null;
        view2131430666.setOnClickListener(null);
        view2131430666 = null;
        view2131427981.setOnClickListener(null);
        view2131427981 = null;
        view2131428847.setOnClickListener(null);
        view2131428847 = null;
    }
}
