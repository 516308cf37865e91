/*
 * Binds the main-room red-packet row: sender header, packet image, two description lines and the
 * packet container, and clears them again on unbind.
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

public class DKMainRoomAdapter$RedPacketHolder_ViewBinding implements Unbinder {
    private DKMainRoomAdapter.RedPacketHolder target;

    @UiThread
    public DKMainRoomAdapter$RedPacketHolder_ViewBinding(DKMainRoomAdapter.RedPacketHolder target, View source) {
        this.target = target;

        // This id is the one the main-room ChatHolder binds as userAvatarIv; here it lands in
        // userLogoIv, so the two holders share header ids but not field names.
        target.userLogoIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_logo_iv, "field 'userLogoIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_name_tv, "field 'userNameTv'", TextView.class);
        target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
        target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
        target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_recommend_label_tv, "field 'smartLabelTv'", TextView.class);
        // red_packet_iv lacks the dk_main_chat_ prefix, like the chat holder's two content ids.
        // The layout must still define it, or construction throws naming redPacketIv.
        target.redPacketIv = Utils.findRequiredViewAsType(source, R.id.red_packet_iv, "field 'redPacketIv'", ImageView.class);
        target.redDesc1Tv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_red_desc_1_tv, "field 'redDesc1Tv'", TextView.class);
        target.redDesc2Tv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_red_desc_2_tv, "field 'redDesc2Tv'", TextView.class);
        // redLayout must be a RelativeLayout; a view of any other type under this id fails the
        // required type check.
        target.redLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_red_packet_layout, "field 'redLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKMainRoomAdapter.RedPacketHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Any second unbind throws, since the target is already null.
        this.target = null;

        // Nulls all nine bound fields so the holder no longer holds its views.
        target.userLogoIv = null;
        target.userNameTv = null;
        target.anchorLabelTv = null;
        target.expertLabelTv = null;
        target.smartLabelTv = null;
        target.redPacketIv = null;
        target.redDesc1Tv = null;
        target.redDesc2Tv = null;
        target.redLayout = null;
    }
}
