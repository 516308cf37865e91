/*
 * Binds the main-room chat row's twenty views into DKMainRoomAdapter.ChatHolder: sender avatar and
 * name, the anchor, expert and smart labels, text, time, video cover, play button, player, loading
 * bar, reply block, image, audio text and two content containers. Lookups happen once, in the
 * constructor, against the row view the holder was made for, and the results go straight into the
 * holder's package-visible fields. unbind takes the holder back, nulls every field and leaves the
 * binding empty, so it may run only once.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;

public class DKMainRoomAdapter$ChatHolder_ViewBinding implements Unbinder {
    private DKMainRoomAdapter.ChatHolder target;

    @UiThread
    public DKMainRoomAdapter$ChatHolder_ViewBinding(DKMainRoomAdapter.ChatHolder target, View source) {
        this.target = target;

        // All lookups are required, so the row layout must carry every id below. The first missing
        // or mistyped one throws IllegalStateException with the quoted field name and stops the
        // rest.
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_logo_iv, "field 'userAvatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_user_name_tv, "field 'userNameTv'", TextView.class);
        target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
        target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_expert_label_tv, "field 'expertLabelTv'", TextView.class);
        // smartLabelTv comes from the id named smart_recommend_label_tv, so the field name and the
        // id name differ here.
        target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_smart_recommend_label_tv, "field 'smartLabelTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_content_tv, "field 'contentTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_time_tv, "field 'timeTv'", TextView.class);
        target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        // The player must be the mediaplayer DKVideoView; the cover, play button and loading bar
        // beside it are ordinary widgets.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_view, "field 'videoView'", DKVideoView.class);
        target.videoLoadingPb = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_loading_pb, "field 'videoLoadingPb'", ProgressBar.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_video_layout, "field 'videoLayout'", FrameLayout.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_tv, "field 'replyContentTv'", TextView.class);
        target.replyImgIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_img_iv, "field 'replyImgIv'", ImageView.class);
        target.chatImgIv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_chat_img_iv, "field 'chatImgIv'", ImageView.class);
        target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_reply_user_name_tv, "field 'replyUserNameTv'", TextView.class);
        target.audioTv = Utils.findRequiredViewAsType(source, R.id.dk_main_chat_audio_tv, "field 'audioTv'", TextView.class);
        // These two containers use ids without the dk_main_chat_ prefix, chat_content_layout and
        // chat_content_view2, so renaming them in the layout must follow those names.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.chat_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.mChatContentLayout = Utils.findRequiredViewAsType(source, R.id.chat_content_view2, "field 'mChatContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKMainRoomAdapter.ChatHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first turns a second unbind into an IllegalStateException.
        this.target = null;

        // Every bound field is nulled here; a field added to the constructor needs a matching line
        // in this block.
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.anchorLabelTv = null;
        target.expertLabelTv = null;
        target.smartLabelTv = null;
        target.contentTv = null;
        target.timeTv = null;
        target.videoPlayBtn = null;
        target.videoCoverIv = null;
        target.videoView = null;
        target.videoLoadingPb = null;
        target.videoLayout = null;
        target.replyLayout = null;
        target.replyContentTv = null;
        target.replyImgIv = null;
        target.chatImgIv = null;
        target.replyUserNameTv = null;
        target.audioTv = null;
        target.contentLayout = null;
        target.mChatContentLayout = null;
    }
}
