/*
 * Fills the nine view fields of a TeamScheduleAdapter.MatchHolder by looking each one up by id in
 * the holder's item view. unbind then nulls them all so the holder stops referencing those views.
 * All lookups run together in the constructor on the UI thread. unbind works only once per binding
 * object, and after it the holder's view fields are null.
 */
package com.lansator.sportsapp.adapter.ballTeam;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TeamScheduleAdapter$MatchHolder_ViewBinding implements Unbinder {
    private TeamScheduleAdapter.MatchHolder target;

    @UiThread
    public TeamScheduleAdapter$MatchHolder_ViewBinding(TeamScheduleAdapter.MatchHolder target, View source) {
        this.target = target;

        // Each lookup searches source by id and casts the view to the given class. ButterKnife
        // throws IllegalStateException if the id is absent or the view has another type, and the
        // quoted field string names the field in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
        target.ivXingxing = Utils.findRequiredViewAsType(source, R.id.iv_xingxing, "field 'ivXingxing'", ImageView.class);
        target.liXingxing = Utils.findRequiredViewAsType(source, R.id.li_xingxing, "field 'liXingxing'", LinearLayout.class);
        target.tvTeamAName = Utils.findRequiredViewAsType(source, R.id.tv_team_a_name, "field 'tvTeamAName'", TextView.class);
        target.tvTeamHName = Utils.findRequiredViewAsType(source, R.id.tv_team_h_name, "field 'tvTeamHName'", TextView.class);
        target.ivTeamAImg = Utils.findRequiredViewAsType(source, R.id.iv_team_a_img, "field 'ivTeamAImg'", ImageView.class);
        target.ivTeamHImg = Utils.findRequiredViewAsType(source, R.id.iv_team_h_img, "field 'ivTeamHImg'", ImageView.class);
        // viewBottomLine is bound as a plain View, so no type cast is checked for it.
        target.viewBottomLine = Utils.findRequiredView(source, R.id.viewBottomLine, "field 'viewBottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamScheduleAdapter.MatchHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is cleared before the fields, a repeated unbind fails at the null check
        // above instead of touching the holder again.
        this.target = null;

        target.tvDate = null;
        target.tvMatchName = null;
        target.ivXingxing = null;
        target.liXingxing = null;
        target.tvTeamAName = null;
        target.tvTeamHName = null;
        target.ivTeamAImg = null;
        target.ivTeamHImg = null;
        target.viewBottomLine = null;
    }
}
