/*
 * Binds a LiveChildVH to twenty-three views of one list item. These are plain images and text
 * views, two CircularImageView team icons, a RoundedImageView cover, and two LinearLayout groups
 * that each have their own image and text. The constructor resolves every id from source in a
 * fixed order on the UI thread. unbind nulls exactly the same set of fields, so the holder keeps
 * no item views after release. Calling unbind twice throws IllegalStateException.
 */
package com.lansator.bst.biz.discovery.index.item;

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

public class DiscoveryShowDkSingleItemDelegate$LiveChildVH_ViewBinding implements Unbinder {
    private DiscoveryShowDkSingleItemDelegate.LiveChildVH target;

    @UiThread
    public DiscoveryShowDkSingleItemDelegate$LiveChildVH_ViewBinding(DiscoveryShowDkSingleItemDelegate.LiveChildVH target, View source) {
        this.target = target;

        target.lableIv = Utils.findRequiredViewAsType(source, R.id.lable_iv, "field 'lableIv'", ImageView.class);
        target.ballGrabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.ball_grab_red_package_iv, "field 'ballGrabRedPackageIv'", ImageView.class);
        target.grabRedPackageIv = Utils.findRequiredViewAsType(source, R.id.grab_red_package_iv, "field 'grabRedPackageIv'", ImageView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
        target.audienceTv = Utils.findRequiredViewAsType(source, R.id.audience_tv, "field 'audienceTv'", TextView.class);
        // TitleView and titleTv are separate fields bound to different ids, TitleView and
        // title_tv, so the layout must contain both.
        target.TitleView = Utils.findRequiredViewAsType(source, R.id.TitleView, "field 'TitleView'", TextView.class);
        // Fields such as rich_text_tv carry the layout id's name directly. The quoted name in each
        // call only labels the error message if the lookup fails.
        target.rich_text_tv = Utils.findRequiredViewAsType(source, R.id.rich_text_tv, "field 'rich_text_tv'", TextView.class);
        target.dk_live_vs_tv = Utils.findRequiredViewAsType(source, R.id.dk_live_vs_tv, "field 'dk_live_vs_tv'", TextView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // The team icons and the cover are requested as CircularImageView and RoundedImageView, so
        // a plain ImageView under these ids fails the lookup.
        target.hTeamIv = Utils.findRequiredViewAsType(source, R.id.h_team_iv, "field 'hTeamIv'", CircularImageView.class);
        target.hTeamTv = Utils.findRequiredViewAsType(source, R.id.h_team_tv, "field 'hTeamTv'", TextView.class);
        target.aTeamIv = Utils.findRequiredViewAsType(source, R.id.a_team_iv, "field 'aTeamIv'", CircularImageView.class);
        target.aTeamTv = Utils.findRequiredViewAsType(source, R.id.a_team_tv, "field 'aTeamTv'", TextView.class);
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.expertLogoIv = Utils.findRequiredViewAsType(source, R.id.expert_logo_iv, "field 'expertLogoIv'", ImageView.class);
        // The two groups are bound as container, icon and label triples. Each id must exist in the
        // layout even if the item later hides a group.
        target.liveFunLl1 = Utils.findRequiredViewAsType(source, R.id.live_fun_ll1, "field 'liveFunLl1'", LinearLayout.class);
        target.liveFunIv1 = Utils.findRequiredViewAsType(source, R.id.live_fun_iv1, "field 'liveFunIv1'", ImageView.class);
        target.liveFunTv1 = Utils.findRequiredViewAsType(source, R.id.live_fun_tv1, "field 'liveFunTv1'", TextView.class);
        target.liveFunLl2 = Utils.findRequiredViewAsType(source, R.id.live_fun_ll2, "field 'liveFunLl2'", LinearLayout.class);
        target.liveFunIv2 = Utils.findRequiredViewAsType(source, R.id.live_fun_iv2, "field 'liveFunIv2'", ImageView.class);
        target.liveFunTv2 = Utils.findRequiredViewAsType(source, R.id.live_fun_tv2, "field 'liveFunTv2'", TextView.class);
        target.is_hot_image = Utils.findRequiredViewAsType(source, R.id.is_hot_image, "field 'is_hot_image'", ImageView.class);
        target.info_tv_view = Utils.findRequiredViewAsType(source, R.id.info_tv_view, "field 'info_tv_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the stored reference be cleared first. A second call then stops at
        // the null check, while this call still finishes nulling the fields.
        DiscoveryShowDkSingleItemDelegate.LiveChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is cleared here. A field added to one list but
        // not the other would either stay bound after release or never be set.
        target.lableIv = null;
        target.ballGrabRedPackageIv = null;
        target.grabRedPackageIv = null;
        target.dateTv = null;
        target.audienceTv = null;
        target.TitleView = null;
        target.rich_text_tv = null;
        target.dk_live_vs_tv = null;
        target.titleTv = null;
        target.hTeamIv = null;
        target.hTeamTv = null;
        target.aTeamIv = null;
        target.aTeamTv = null;
        target.coverIcon = null;
        target.expertLogoIv = null;
        target.liveFunLl1 = null;
        target.liveFunIv1 = null;
        target.liveFunTv1 = null;
        target.liveFunLl2 = null;
        target.liveFunIv2 = null;
        target.liveFunTv2 = null;
        target.is_hot_image = null;
        target.info_tv_view = null;
    }
}
