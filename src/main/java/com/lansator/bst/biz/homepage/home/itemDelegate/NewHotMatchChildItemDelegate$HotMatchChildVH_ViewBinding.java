/*
 * Binds the ten views of one NewHotMatchChildItemDelegate.HotMatchChildVH row: league/time and hot
 * texts, home and away team names and images, the two odds texts, a concede text and a product
 * count. The constructor finds them all under the row's view before the holder is used. unbind
 * clears every one so the holder keeps no view after release.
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

public class NewHotMatchChildItemDelegate$HotMatchChildVH_ViewBinding implements Unbinder {
    private NewHotMatchChildItemDelegate.HotMatchChildVH target;

    @UiThread
    public NewHotMatchChildItemDelegate$HotMatchChildVH_ViewBinding(NewHotMatchChildItemDelegate.HotMatchChildVH target, View source) {
        this.target = target;

        // The lookups run in this order, and a missing id stops the sequence with
        // IllegalStateException naming the field.
        target.leagueTimeTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_league_time_tv, "field 'leagueTimeTv'", TextView.class);
        target.isHotTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_is_hot_tv, "field 'isHotTv'", TextView.class);
        target.homeTeamTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_home_team_tv, "field 'homeTeamTv'", TextView.class);
        target.homeOddsTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_home_odds_tv, "field 'homeOddsTv'", TextView.class);
        target.concedeTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_concede_tv, "field 'concedeTv'", TextView.class);
        target.awayOddsTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_away_odds_tv, "field 'awayOddsTv'", TextView.class);
        // Unlike its neighbours, this id has no billboard segment, so it must match the layout's
        // home_product_count_tv exactly.
        target.productCountTv = Utils.findRequiredViewAsType(source, R.id.home_product_count_tv, "field 'productCountTv'", TextView.class);
        target.awayTeamTv = Utils.findRequiredViewAsType(source, R.id.home_billboard_away_team_tv, "field 'awayTeamTv'", TextView.class);
        // The two team images are checked as ImageView; every other field here is a TextView.
        target.homeTeamIv = Utils.findRequiredViewAsType(source, R.id.home_billboard_home_team_iv, "field 'homeTeamIv'", ImageView.class);
        target.awayTeamIv = Utils.findRequiredViewAsType(source, R.id.home_billboard_away_team_iv, "field 'awayTeamIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotMatchChildItemDelegate.HotMatchChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A field added to the holder needs a line in both the constructor and the list below.
        // Without the second line, the view stays referenced after unbind.
        this.target = null;

        target.leagueTimeTv = null;
        target.isHotTv = null;
        target.homeTeamTv = null;
        target.homeOddsTv = null;
        target.concedeTv = null;
        target.awayOddsTv = null;
        target.productCountTv = null;
        target.awayTeamTv = null;
        target.homeTeamIv = null;
        target.awayTeamIv = null;
    }
}
