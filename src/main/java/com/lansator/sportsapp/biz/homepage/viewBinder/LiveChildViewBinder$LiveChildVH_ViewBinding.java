/*
 * Binds fifteen view fields of LiveChildViewBinder.LiveChildVH to views under a root view and
 * releases them on unbind. Lookups run eagerly in the constructor, and any missing id or widget of
 * an unexpected class throws there with the field named. The views come in groups: two standalone
 * image views, an h team and an a team pair (each a circular image plus a text), a date text, a
 * rounded cover image, an expert logo, and two numbered triples of image, text and linear layout.
 * unbind runs once and nulls all fifteen fields.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class LiveChildViewBinder$LiveChildVH_ViewBinding implements Unbinder {
    private LiveChildViewBinder.LiveChildVH target;

    @UiThread
    public LiveChildViewBinder$LiveChildVH_ViewBinding(LiveChildViewBinder.LiveChildVH target, View source) {
        this.target = target;

        target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
        target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
        // hTeamIv and aTeamIv are typed as CircularImageView, and coverIcon as RoundedImageView,
        // from the shapeimageview library. The layout must declare those widgets or subclasses of
        // them for the casts to pass.
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", ImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
        // The numbered ids liveFunIv1 through liveFunLl2 are camel case, unlike the snake-case ids
        // above, and the layout must declare them with exactly this spelling.
        target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.liveFunIv1, "field 'liveFunIv1'", ImageView.class);
        target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.liveFunTv1, "field 'liveFunTv1'", TextView.class);
        target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.liveFunLl1, "field 'liveFunLl1'", LinearLayout.class);
        target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.liveFunIv2, "field 'liveFunIv2'", ImageView.class);
        target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.liveFunTv2, "field 'liveFunTv2'", TextView.class);
        target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.liveFunLl2, "field 'liveFunLl2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveChildViewBinder.LiveChildVH target = this.target;
        // A second unbind finds target null and throws instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grabRedPackageIv = null;
        target.ballGrabRedPackageIv = null;
        target.hTeamIv = null;
        target.dateTv = null;
        target.coverIcon = null;
        target.expertLogoIv = null;
        target.hTeamTv = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
        target.liveFunIv1 = null;
        target.liveFunTv1 = null;
        target.liveFunLl1 = null;
        target.liveFunIv2 = null;
        target.liveFunTv2 = null;
        target.liveFunLl2 = null;
    }
}
