/*
 * Binds StrategyExpertAdapter.ExpertHolder's RoundedImageView avatar, name, description,
 * new-marker layout and text, and win count, and unbind clears all six. The ids mix two styles:
 * name_tv and desc_tv are snake_case, while the rest match their field names.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class StrategyExpertAdapter$ExpertHolder_ViewBinding implements Unbinder {
    private StrategyExpertAdapter.ExpertHolder target;

    @UiThread
    public StrategyExpertAdapter$ExpertHolder_ViewBinding(StrategyExpertAdapter.ExpertHolder target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view that is not the given class (a
        // RoundedImageView for the avatar), throws here, naming the field.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", RoundedImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
        target.winCountTv = Utils.findRequiredViewAsType(source, R.id.winCountTv, "field 'winCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyExpertAdapter.ExpertHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference goes first, so a repeated unbind finds null and throws
        // IllegalStateException.
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.descTv = null;
        target.newLayout = null;
        target.newTv = null;
        target.winCountTv = null;
    }
}
