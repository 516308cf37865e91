/*
 * Connects the views of a MyChatItemDelegate chat row to its holder: avatar, name, time, grade,
 * text, the red-packet block with two description lines, the content container and an image.
 * Unlike the admin and expert chat bindings, there is no audio button or video layout, but there
 * is a grade view. unbind reverses the constructor field by field.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MyChatItemDelegate$ChatHolder_ViewBinding implements Unbinder {
    private MyChatItemDelegate.ChatHolder target;

    /**
     * Runs on the main thread, and every lookup searches only within source, not the whole screen.
     */
    @UiThread
    public MyChatItemDelegate$ChatHolder_ViewBinding(MyChatItemDelegate.ChatHolder target, View source) {
        this.target = target;

        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        // gradeTv is required here too, so a row layout without grade_tv throws when the holder is
        // bound.
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.red_desc1_tv, "field 'redDesc1Tv'", TextView.class);
        target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.red_desc2_tv, "field 'redDesc2Tv'", TextView.class);
        target.redPacketLayout = Utils.findRequiredViewAsType(source, R.id.red_packet_layout, "field 'redPacketLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyChatItemDelegate.ChatHolder target = this.target;
        // A second unbind throws, so unbind must follow binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.gradeTv = null;
        target.contentTv = null;
        target.redDesc1Tv = null;
        target.redDesc2Tv = null;
        target.redPacketLayout = null;
        target.contentLayout = null;
        target.imgIv = null;
    }
}
