/*
 * Binds the 24 views of a live match row into LiveChildVH and clears all of them in unbind. The
 * row holds a cover, two team badges with names, title, time and audience texts, several state
 * images, a price, and two function slots. Each lookup reads the same source view in a fixed
 * order, and unbind releases the same set.
 */
package com.lansator.bst.biz.dk.dkOnline.itemDelegate;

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

public class DkOnlineItemDelegate$LiveChildVH_ViewBinding implements Unbinder {
    private DkOnlineItemDelegate.LiveChildVH target;

    @UiThread
    public DkOnlineItemDelegate$LiveChildVH_ViewBinding(DkOnlineItemDelegate.LiveChildVH target, View source) {
        this.target = target;

        // TitleView comes from R.id.tv_title, while titleTv further down comes from
        // R.id.dk_online_title. They are two separate TextViews, and code that sets a title must
        // pick the right one.
        target.TitleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'TitleView'", TextView.class);
        // The team badges are CircularImageView from the shapeimageview library, so an ImageView
        // of any other class at these ids fails the cast check and throws.
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.iv_ATeam, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.tv_ATeam, "field 'aTeamTv'", TextView.class);
        // audienceTv reads R.id.tv_num and dateTv reads R.id.tv_time, so field and id names
        // differ. Renaming either side needs the other kept in step.
        target.audienceTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'audienceTv'", TextView.class);
        target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
        // coverIcon must be a RoundedImageView, not a plain ImageView.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'coverIcon'", RoundedImageView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'dateTv'", TextView.class);
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.iv_HTeam, "field 'hTeamIv'", CircularImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.tv_HTeam, "field 'hTeamTv'", TextView.class);
        target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.dk_online_title, "field 'titleTv'", TextView.class);
        // is_hot_image is bound from R.id.dk_is_net_pic. The field and id names differ, and both
        // must stay in step.
        target.is_hot_image = Utils.findRequiredViewAsType(source, R.id.dk_is_net_pic, "field 'is_hot_image'", ImageView.class);
        target.dk_live_vs_tv = Utils.findRequiredViewAsType(source, R.id.dk_live_vs_tv, "field 'dk_live_vs_tv'", TextView.class);
        target.lableIv = Utils.findRequiredViewAsType(source, R.id.dk_live_lable_iv, "field 'lableIv'", ImageView.class);
        target.info_tv_view = Utils.findRequiredViewAsType(source, R.id.dk_info_tv_view, "field 'info_tv_view'", TextView.class);
        target.rich_text_tv = Utils.findRequiredViewAsType(source, R.id.dk_rich_text_tv, "field 'rich_text_tv'", TextView.class);
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.dk_expert_iv, "field 'expertLogoIv'", ImageView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.dk_price_tv, "field 'priceTv'", TextView.class);
        // The two function slots each bind an icon, a text and a LinearLayout container, numbered
        // 1 and 2. The containers are bound last.
        target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_iv1, "field 'liveFunIv1'", ImageView.class);
        target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_tv1, "field 'liveFunTv1'", TextView.class);
        target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_iv2, "field 'liveFunIv2'", ImageView.class);
        target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_tv2, "field 'liveFunTv2'", TextView.class);
        // Any failed lookup throws IllegalStateException and leaves every field after it null, so
        // a layout missing one slot container loses only the fields from there on.
        target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_ll1, "field 'liveFunLl1'", LinearLayout.class);
        target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.dk_live_fun_ll2, "field 'liveFunLl2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DkOnlineItemDelegate.LiveChildVH target = this.target;
        // Nulling this.target first means a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every one of the 24 bound fields is nulled, so a holder kept after unbind sees no views
        // from the old row.
        target.TitleView = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
        target.audienceTv = null;
        target.ballGrabRedPackageIv = null;
        target.coverIcon = null;
        target.dateTv = null;
        target.hTeamIv = null;
        target.hTeamTv = null;
        target.grabRedPackageIv = null;
        target.titleTv = null;
        target.is_hot_image = null;
        target.dk_live_vs_tv = null;
        target.lableIv = null;
        target.info_tv_view = null;
        target.rich_text_tv = null;
        target.expertLogoIv = null;
        target.priceTv = null;
        target.liveFunIv1 = null;
        target.liveFunTv1 = null;
        target.liveFunIv2 = null;
        target.liveFunTv2 = null;
        target.liveFunLl1 = null;
        target.liveFunLl2 = null;
    }
}
