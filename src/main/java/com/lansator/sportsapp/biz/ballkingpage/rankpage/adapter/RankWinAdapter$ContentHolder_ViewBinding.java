package com.lansator.sportsapp.biz.ballkingpage.rankpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankWinAdapter$ContentHolder_ViewBinding implements Unbinder {
    private RankWinAdapter.ContentHolder target;

    @UiThread
    public RankWinAdapter$ContentHolder_ViewBinding(RankWinAdapter.ContentHolder target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, 2131430921, "field 'countTv'", TextView.class);
        target.countTvtwo = Utils.findRequiredViewAsType(source, 2131430922, "field 'countTvtwo'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, 2131430923, "field 'descTv'", TextView.class);
        target.historyTv = Utils.findRequiredViewAsType(source, 2131430924, "field 'historyTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, 2131430925, "field 'nameTv'", TextView.class);
        target.noTv = Utils.findRequiredViewAsType(source, 2131430926, "field 'noTv'", TextView.class);
        target.rank_image = Utils.findRequiredViewAsType(source, 2131430929, "field 'rank_image'", ImageView.class);
        target.scoreLayout = Utils.findRequiredViewAsType(source, 2131430927, "field 'scoreLayout'", LinearLayout.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, 2131430928, "field 'scoreTv'", TextView.class);
        target.tank_win_tv = Utils.findRequiredViewAsType(source, 2131431765, "field 'tank_win_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankWinAdapter.ContentHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.countTvtwo = null;
        target.descTv = null;
        target.historyTv = null;
        target.nameTv = null;
        target.noTv = null;
        target.rank_image = null;
        target.scoreLayout = null;
        target.scoreTv = null;
        target.tank_win_tv = null;
    }
}
