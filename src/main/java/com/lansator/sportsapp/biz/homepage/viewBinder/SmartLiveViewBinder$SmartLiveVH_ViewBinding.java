/*
 * Binds seven view fields of SmartLiveViewBinder.SmartLiveVH to views under a root view and
 * releases them on unbind. The fields are a rounded cover, a result image, a time text, and an h
 * team and an a team pair. Every lookup runs in the constructor, so any missing id or wrong widget
 * class fails at once with the field named. unbind may run only once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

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

public class SmartLiveViewBinder$SmartLiveVH_ViewBinding implements Unbinder {
    private SmartLiveViewBinder.SmartLiveVH target;

    @UiThread
    public SmartLiveViewBinder$SmartLiveVH_ViewBinding(SmartLiveViewBinder.SmartLiveVH target, View source) {
        this.target = target;

        // Apart from the shared cover_icon, these ids are mixed case, such as hTeam_iv and
        // matchTime_tv, unlike the h_team_iv style used by LiveChildVH. coverIcon must be a
        // RoundedImageView, and both team images must be CircularImageView.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.liveResultIv = Utils.findRequiredViewAsType(source, R.id.liveResult_iv, "field 'liveResultIv'", ImageView.class);
        target.matchTimeTv = Utils.findRequiredViewAsType(source, R.id.matchTime_tv, "field 'matchTimeTv'", TextView.class);
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.hTeam_iv, "field 'hTeamIv'", CircularImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.hTeam_tv, "field 'hTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.aTeam_iv, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.aTeam_tv, "field 'aTeamTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartLiveViewBinder.SmartLiveVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.coverIcon = null;
        target.liveResultIv = null;
        target.matchTimeTv = null;
        target.hTeamIv = null;
        target.hTeamTv = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
    }
}
