/*
 * Binds the ten views of a hot-match cell into HotMatchChildVH and nulls them on unbind: league
 * and time, hot tag, home and away team logos and names, both odds, the concede text and the
 * product count. The holder can use these fields only between construction and unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class HotMatchChildItemDelegate$HotMatchChildVH_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; doubles as the cleared flag.
     */
    private HotMatchChildItemDelegate.HotMatchChildVH target;

    @UiThread
    public HotMatchChildItemDelegate$HotMatchChildVH_ViewBinding(HotMatchChildItemDelegate.HotMatchChildVH target, View source) {
        this.target = target;

        // Lookups run top to bottom, so if one id is missing the exception names that field, and
        // the fields after it stay unset.
        target.leagueTimeTv = Utils.findRequiredViewAsType(source, R.id.league_time_tv, "field 'leagueTimeTv'", TextView.class);
        target.isHotTv = Utils.findRequiredViewAsType(source, R.id.is_hot_tv, "field 'isHotTv'", TextView.class);
        target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_team_iv, "field 'homeTeamIv'", ImageView.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_odds_tv, "field 'homeOddsTv'", TextView.class);
        target.concedeTv = Utils.findRequiredViewAsType(source, R.id.concede_tv, "field 'concedeTv'", TextView.class);
        target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.away_odds_tv, "field 'awayOddsTv'", TextView.class);
        target.awayTeamIv = Utils.findRequiredViewAsType(source, R.id.away_team_iv, "field 'awayTeamIv'", ImageView.class);
        target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.away_team_tv, "field 'awayTeamTv'", TextView.class);
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.product_count_tv, "field 'productCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchChildItemDelegate.HotMatchChildVH target = this.target;
        // Unbinding twice throws IllegalStateException, so each binding is released exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound above is reset, so the holder keeps no view after unbind.
        target.leagueTimeTv = null;
        target.isHotTv = null;
        target.homeTeamIv = null;
        target.homeTeamTv = null;
        target.homeOddsTv = null;
        target.concedeTv = null;
        target.awayOddsTv = null;
        target.awayTeamIv = null;
        target.awayTeamTv = null;
        target.productCountTv = null;
    }
}
