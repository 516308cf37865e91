/*
 * Binds the thirteen views of one BallKingItemDelegate.BallKingVH match row: live, time and league
 * texts, the host and against team images and names, and two groups of concede and odds texts, one
 * prefixed bs and one prefixed asia. The constructor runs once on the row's view. unbind nulls
 * every field so no view stays reachable through the holder.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class BallKingItemDelegate$BallKingVH_ViewBinding implements Unbinder {
    private BallKingItemDelegate.BallKingVH target;

    @UiThread
    public BallKingItemDelegate$BallKingVH_ViewBinding(BallKingItemDelegate.BallKingVH target, View source) {
        this.target = target;

        // Lookups run in this order, and the first missing or mistyped id throws
        // IllegalStateException naming its field.
        target.liveTv = Utils.findRequiredViewAsType(source, R.id.live_tv, "field 'liveTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        // Both team images are checked as CircleImageView, so the layout must use that widget at
        // host_team_iv and against_team_iv.
        target.hostTeamIv = Utils.findRequiredViewAsType(source, R.id.host_team_iv, "field 'hostTeamIv'", CircleImageView.class);
        target.hostTeamTv = Utils.findRequiredViewAsType(source, R.id.host_team_tv, "field 'hostTeamTv'", TextView.class);
        // The bs group holds a concede text with big and small odds.
        target.bsConcedeTv = Utils.findRequiredViewAsType(source, R.id.bs_concede_tv, "field 'bsConcedeTv'", TextView.class);
        target.bsBigOddsTv = Utils.findRequiredViewAsType(source, R.id.bs_big_odds_tv, "field 'bsBigOddsTv'", TextView.class);
        target.bsSmallOddsTv = Utils.findRequiredViewAsType(source, R.id.bs_small_odds_tv, "field 'bsSmallOddsTv'", TextView.class);
        target.againstTeamIv = Utils.findRequiredViewAsType(source, R.id.against_team_iv, "field 'againstTeamIv'", CircleImageView.class);
        target.againstTeamTv = Utils.findRequiredViewAsType(source, R.id.against_team_tv, "field 'againstTeamTv'", TextView.class);
        // The asia group holds a concede text with host and against odds.
        target.asiaConcedeTv = Utils.findRequiredViewAsType(source, R.id.asia_concede_tv, "field 'asiaConcedeTv'", TextView.class);
        target.asiaHostOddsTv = Utils.findRequiredViewAsType(source, R.id.asia_host_odds_tv, "field 'asiaHostOddsTv'", TextView.class);
        target.asiaAgainstOddsTv = Utils.findRequiredViewAsType(source, R.id.asia_against_odds_tv, "field 'asiaAgainstOddsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingItemDelegate.BallKingVH target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // A field added to the holder needs a line both in the constructor and in this list, or
        // its view stays referenced after unbind.
        target.liveTv = null;
        target.timeTv = null;
        target.leagueTv = null;
        target.hostTeamIv = null;
        target.hostTeamTv = null;
        target.bsConcedeTv = null;
        target.bsBigOddsTv = null;
        target.bsSmallOddsTv = null;
        target.againstTeamIv = null;
        target.againstTeamTv = null;
        target.asiaConcedeTv = null;
        target.asiaHostOddsTv = null;
        target.asiaAgainstOddsTv = null;
    }
}
