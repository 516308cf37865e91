/*
 * Binds the red-packet message row of the chat room: the packet container, the sender header and
 * two description lines, then clears them on unbind.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DKChatRoomAdapter$RedPacketHolder_ViewBinding implements Unbinder {
    private DKChatRoomAdapter.RedPacketHolder target;

    @UiThread
    public DKChatRoomAdapter$RedPacketHolder_ViewBinding(DKChatRoomAdapter.RedPacketHolder target, View source) {
        this.target = target;

        // The sender header ids (avatar, name and the three labels) are the same ids the chat-room
        // ChatHolder binding uses, so both row layouts must define them; a missing one throws at
        // bind time with the field name.
        target.redLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_packet_layout, "field 'redLayout'", RelativeLayout.class);
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_name_tv, "field 'userNameTv'", TextView.class);
        target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
        target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_expert_label_tv, "field 'expertLabelTv'", TextView.class);
        target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_smart_label_tv, "field 'smartLabelTv'", TextView.class);
        target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_packet_desc1_tv, "field 'redDesc1Tv'", TextView.class);
        target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_red_packet_desc2_tv, "field 'redDesc2Tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKChatRoomAdapter.RedPacketHolder target = this.target;
        // Once target is cleared, any later unbind throws, which catches a holder being released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the same order they were bound. The order has no effect; only
        // completeness matters, since every bound field must be released.
        target.redLayout = null;
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.anchorLabelTv = null;
        target.expertLabelTv = null;
        target.smartLabelTv = null;
        target.redDesc1Tv = null;
        target.redDesc2Tv = null;
    }
}
