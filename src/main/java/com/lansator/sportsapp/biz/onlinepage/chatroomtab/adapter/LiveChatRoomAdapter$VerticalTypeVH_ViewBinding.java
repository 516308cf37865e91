/*
 * Binds sixteen views of a LiveChatRoomAdapter.VerticalTypeVH from its item view, covering a cover
 * area, the match date, home and away teams, an expert logo and two repeated icon-and-label
 * groups, and nulls every one on unbind. All lookups are required, so any item layout used with
 * this holder must hold each ID with the expected view type.
 */
package com.lansator.sportsapp.biz.onlinepage.chatroomtab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class LiveChatRoomAdapter$VerticalTypeVH_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are written here; kept only so unbind can clear them and detect a second
     * call.
     */
    private LiveChatRoomAdapter.VerticalTypeVH target;

    @UiThread
    public LiveChatRoomAdapter$VerticalTypeVH_ViewBinding(LiveChatRoomAdapter.VerticalTypeVH target, View source) {
        this.target = target;

        // coverIcon must be a RoundedImageView and the team images CircularImageView, both from
        // the shapeimageview library; a plain ImageView under these IDs makes construction throw.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
        target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
        // cover_ll must be a RelativeLayout in the layout; any other container type fails the type
        // check.
        target.coverLl = Utils.findRequiredViewAsType(source, R.id.cover_ll, "field 'coverLl'", RelativeLayout.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
        // The expertLogoIv field reads the ID expert_logo, without the _iv used by its neighbours.
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo, "field 'expertLogoIv'", ImageView.class);
        // The two live_fun groups are bound as parallel triples, icon, text and container for 1
        // and then for 2, and the layout must contain both groups.
        target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.live_fun_iv_1, "field 'liveFunIv1'", ImageView.class);
        target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.live_fun_tv_1, "field 'liveFunTv1'", TextView.class);
        target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.live_fun_ll_1, "field 'liveFunLl1'", LinearLayout.class);
        target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.live_fun_iv_2, "field 'liveFunIv2'", ImageView.class);
        target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.live_fun_tv_2, "field 'liveFunTv2'", TextView.class);
        target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.live_fun_ll_2, "field 'liveFunLl2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChatRoomAdapter.VerticalTypeVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated unbind fails here instead of running
        // twice.
        this.target = null;

        target.coverIcon = null;
        target.grabRedPackageIv = null;
        target.ballGrabRedPackageIv = null;
        target.coverLl = null;
        target.dateTv = null;
        target.hTeamIv = null;
        target.hTeamTv = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
        target.expertLogoIv = null;
        target.liveFunIv1 = null;
        target.liveFunTv1 = null;
        target.liveFunLl1 = null;
        target.liveFunIv2 = null;
        target.liveFunTv2 = null;
        target.liveFunLl2 = null;
    }
}
