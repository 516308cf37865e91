/*
 * Looks up the views of an OddsAdapter.MainTitleVH row inside the given source view and stores
 * them on the holder's fields, then unbind sets them back to null. The constructor does every
 * lookup at once, so a layout that lacks one of these ids, or holds one as the wrong widget type,
 * fails right there with an IllegalStateException naming the field. unbind may run only once per
 * binding.
 */
package com.lansator.sportsapp.biz.actuarypage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class OddsAdapter$MainTitleVH_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private OddsAdapter.MainTitleVH target;

    @UiThread
    public OddsAdapter$MainTitleVH_ViewBinding(OddsAdapter.MainTitleVH target, View source) {
        this.target = target;

        // leftDividerView uses the untyped lookup, so any View subclass under this id is accepted.
        target.leftDividerView = Utils.findRequiredView(source, R.id.left_divider_view, "field 'leftDividerView'");
        target.leagueTv = Utils.findRequiredViewAsType(source, R.id.league_tv, "field 'leagueTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.recommendIv = Utils.findRequiredViewAsType(source, R.id.recommend_iv, "field 'recommendIv'", ImageView.class);
        target.homeTeamNameTv = Utils.findRequiredViewAsType(source, R.id.home_team_name_tv, "field 'homeTeamNameTv'", TextView.class);
        target.zlTv = Utils.findRequiredViewAsType(source, R.id.zl_tv, "field 'zlTv'", TextView.class);
        target.awayTeamNameTv = Utils.findRequiredViewAsType(source, R.id.away_team_name_tv, "field 'awayTeamNameTv'", TextView.class);
        target.rightLl = Utils.findRequiredViewAsType(source, R.id.right_ll, "field 'rightLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OddsAdapter.MainTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftDividerView = null;
        target.leagueTv = null;
        target.timeTv = null;
        target.recommendIv = null;
        target.homeTeamNameTv = null;
        target.zlTv = null;
        target.awayTeamNameTv = null;
        target.rightLl = null;
    }
}
