/*
 * Binds the six views of a hot expert child cell, namely the circular avatar, red dot text, GIF
 * badge, name, description and win info, from its item view, and clears them in unbind. The fields
 * are valid only between construction and unbind.
 */
package com.lansator.bst.biz.lotteryStore.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

import pl.droidsonroids.gif.GifImageView;

public class HotExpertChildID$HotExpertChildVH_ViewBinding implements Unbinder {
    private HotExpertChildID.HotExpertChildVH target;

    @UiThread
    public HotExpertChildID$HotExpertChildVH_ViewBinding(HotExpertChildID.HotExpertChildVH target, View source) {
        this.target = target;

        // The avatar must be a CircularImageView from the shapeimageview library; a plain
        // ImageView under this id fails the cast and throws IllegalStateException.
        target.expertHeaderIv = Utils.findRequiredViewAsType(source, R.id.expert_header_iv, "field 'expertHeaderIv'", CircularImageView.class);
        // redDotTv is a TextView, so the dot can carry text.
        target.redDotTv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'redDotTv'", TextView.class);
        // Requires a GifImageView under new_gif_view.
        target.newGifView = Utils.findRequiredViewAsType(source, R.id.new_gif_view, "field 'newGifView'", GifImageView.class);
        target.expertNameTv = Utils.findRequiredViewAsType(source, R.id.expert_name_tv, "field 'expertNameTv'", TextView.class);
        target.expertDescTv = Utils.findRequiredViewAsType(source, R.id.expert_desc_tv, "field 'expertDescTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotExpertChildID.HotExpertChildVH target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are nulled.
        target.expertHeaderIv = null;
        target.redDotTv = null;
        target.newGifView = null;
        target.expertNameTv = null;
        target.expertDescTv = null;
        target.winInfoTv = null;
    }
}
