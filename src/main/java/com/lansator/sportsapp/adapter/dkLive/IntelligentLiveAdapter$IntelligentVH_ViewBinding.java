/*
 * Binds seven views of an IntelligentVH item view and clears them all on unbind. The views mix
 * library shape image views with plain TextViews and one ImageView. Construction must come before
 * unbind, and unbind may run only once. The target field is the only state and marks whether the
 * binding is live.
 */
package com.lansator.sportsapp.adapter.dkLive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class IntelligentLiveAdapter$IntelligentVH_ViewBinding implements Unbinder {
    private IntelligentLiveAdapter.IntelligentVH target;

    @UiThread
    public IntelligentLiveAdapter$IntelligentVH_ViewBinding(IntelligentLiveAdapter.IntelligentVH target, View source) {
        this.target = target;

        // The expected class is checked at lookup. cover_icon must be a RoundedImageView, and
        // h_team_iv and a_team_iv must be CircularImageViews, or ButterKnife throws
        // IllegalStateException with the quoted field name.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'matchTimeTv'", TextView.class);
        // Because it is looked up last, liveResultIv is assigned only if all six earlier lookups
        // succeeded.
        target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.live_result_iv, "field 'liveResultIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntelligentLiveAdapter.IntelligentVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverIcon = null;
        target.hTeamIv = null;
        target.hTeamTv = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
        target.matchTimeTv = null;
        target.liveResultIv = null;
    }
}
