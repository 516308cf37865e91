/*
 * Binds a MatchResultTeamAdapter.PlayerVH row that shows a home and an away player side by side:
 * for each side a name and a position TextView, a LinearLayout and two PlayerImageView widgets.
 * The ten lookups mirror each other, home first then away, and unbind() clears them in the same
 * order. Because all are required, a layout that drops either side's views fails at construction.
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PlayerImageView;

public class MatchResultTeamAdapter$PlayerVH_ViewBinding implements Unbinder {
    private MatchResultTeamAdapter.PlayerVH target;

    @UiThread
    public MatchResultTeamAdapter$PlayerVH_ViewBinding(MatchResultTeamAdapter.PlayerVH target, View source) {
        this.target = target;

        target.homePlayerNameTv = Utils.findRequiredViewAsType(source, R.id.home_player_name_tv, "field 'homePlayerNameTv'", TextView.class);
        target.homePlayerPosTv = Utils.findRequiredViewAsType(source, R.id.home_player_pos_tv, "field 'homePlayerPosTv'", TextView.class);
        // home_sub_ll is cast to LinearLayout, so swapping it for another ViewGroup type in the
        // layout means changing the holder field's type as well.
        target.homeSubLl = Utils.findRequiredViewAsType(source, R.id.home_sub_ll, "field 'homeSubLl'", LinearLayout.class);
        // home_main_piv and home_sub_piv must be the app's PlayerImageView; a standard ImageView
        // under these ids fails the cast.
        target.homeMainPiv = Utils.findRequiredViewAsType(source, R.id.home_main_piv, "field 'homeMainPiv'", PlayerImageView.class);
        target.homeSubPiv = Utils.findRequiredViewAsType(source, R.id.home_sub_piv, "field 'homeSubPiv'", PlayerImageView.class);
        // Away-side lookups match the home ones id for id with the prefix swapped; keep both
        // halves in step when editing either.
        target.awayPlayerNameTv = Utils.findRequiredViewAsType(source, R.id.away_player_name_tv, "field 'awayPlayerNameTv'", TextView.class);
        target.awayPlayerPosTv = Utils.findRequiredViewAsType(source, R.id.away_player_pos_tv, "field 'awayPlayerPosTv'", TextView.class);
        target.awaySubLl = Utils.findRequiredViewAsType(source, R.id.away_sub_ll, "field 'awaySubLl'", LinearLayout.class);
        target.awayMainPiv = Utils.findRequiredViewAsType(source, R.id.away_main_piv, "field 'awayMainPiv'", PlayerImageView.class);
        target.awaySubPiv = Utils.findRequiredViewAsType(source, R.id.away_sub_piv, "field 'awaySubPiv'", PlayerImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultTeamAdapter.PlayerVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homePlayerNameTv = null;
        target.homePlayerPosTv = null;
        target.homeSubLl = null;
        target.homeMainPiv = null;
        target.homeSubPiv = null;
        target.awayPlayerNameTv = null;
        target.awayPlayerPosTv = null;
        target.awaySubLl = null;
        target.awayMainPiv = null;
        target.awaySubPiv = null;
    }
}
