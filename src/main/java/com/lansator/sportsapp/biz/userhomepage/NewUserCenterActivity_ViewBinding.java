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

import com.lansator.sportsapp.widget.CircleImageView;
import com.lansator.sportsapp.widget.LoadMoreRecyclerView;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.RefreshLayout;

public class NewUserCenterActivity_ViewBinding implements Unbinder {
    private NewUserCenterActivity target;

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
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserCenterActivity_ViewBinding(final NewUserCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131427388, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.menu_ll = Utils.findRequiredViewAsType(source, 2131430162, "field 'menu_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, 2131430164, "field 'menu_tv' and method 'onClick'");
        target.menu_tv = Utils.castView(view, 2131430164, "field 'menu_tv'", TextView.class);
        view2131430164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ProfitWeek_tv = Utils.findRequiredViewAsType(source, 2131427382, "field 'ProfitWeek_tv'", TextView.class);
        target.mCircleImageView = Utils.findRequiredViewAsType(source, 2131432648, "field 'mCircleImageView'", CircleImageView.class);
        target.LevelImg = Utils.findRequiredViewAsType(source, 2131427366, "field 'LevelImg'", ImageView.class);
        target.mUserCenterName = Utils.findRequiredViewAsType(source, 2131432652, "field 'mUserCenterName'", TextView.class);
        target.mUserCenterMoneyNumber = Utils.findRequiredViewAsType(source, 2131432650, "field 'mUserCenterMoneyNumber'", TextView.class);
        target.mUserCenterIncome = Utils.findRequiredViewAsType(source, 2131432649, "field 'mUserCenterIncome'", TextView.class);
        target.mUserCenterMonthRanking = Utils.findRequiredViewAsType(source, 2131432651, "field 'mUserCenterMonthRanking'", TextView.class);
        target.Win10Log = Utils.findRequiredViewAsType(source, 2131427406, "field 'Win10Log'", TextView.class);
        target.start_ll = Utils.findRequiredViewAsType(source, 2131431663, "field 'start_ll'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, 2131431225, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, 2131427375, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.ButMultipleStatusView = Utils.findRequiredViewAsType(source, 2131427336, "field 'ButMultipleStatusView'", MultipleStatusView.class);
        view = Utils.findRequiredView(source, 2131427542, "field 'all_tv' and method 'onClick'");
        target.all_tv = Utils.castView(view, 2131427542, "field 'all_tv'", TextView.class);
        view2131427542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.profit_tv = Utils.findRequiredViewAsType(source, 2131430750, "field 'profit_tv'", TextView.class);
        view = Utils.findRequiredView(source, 2131428065, "field 'competition_tv' and method 'onClick'");
        target.competition_tv = Utils.castView(view, 2131428065, "field 'competition_tv'", TextView.class);
        view2131428065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131427728, "field 'ball_tv' and method 'onClick'");
        target.ball_tv = Utils.castView(view, 2131427728, "field 'ball_tv'", TextView.class);
        view2131427728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131427619, "field 'asian_plate_tv' and method 'onClick'");
        target.asian_plate_tv = Utils.castView(view, 2131427619, "field 'asian_plate_tv'", TextView.class);
        view2131427619 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131431685, "field 'storeTv' and method 'onClick'");
        target.storeTv = Utils.castView(view, 2131431685, "field 'storeTv'", TextView.class);
        view2131431685 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ball_king_bar_layout = Utils.findRequiredViewAsType(source, 2131427708, "field 'ball_king_bar_layout'", AppBarLayout.class);
        view = Utils.findRequiredView(source, 2131432644, "field 'user_achievement_tv' and method 'onClick'");
        target.user_achievement_tv = Utils.castView(view, 2131432644, "field 'user_achievement_tv'", TextView.class);
        view2131432644 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131430666, "method 'onClick'");
        view2131430666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131427981, "method 'onClick'");
        view2131427981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, 2131428847, "method 'onClick'");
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
