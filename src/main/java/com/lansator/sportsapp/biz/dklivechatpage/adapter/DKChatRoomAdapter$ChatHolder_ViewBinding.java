/*
 * Wires nineteen views of a chat-room message row into the ChatHolder: sender avatar, name and
 * role labels, time, text, image, quoted reply, video player parts and audio text. The constructor
 * looks each one up in the row view and assigns it straight onto the holder's fields, so the
 * holder can use them as soon as construction returns. unbind reverses this by nulling every
 * field, and it runs only once: the stored target is cleared first, so a second call throws.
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

public class DKChatRoomAdapter$ChatHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it is the only record of which holder to clear.
     */
    private DKChatRoomAdapter.ChatHolder target;

    @UiThread
    public DKChatRoomAdapter$ChatHolder_ViewBinding(DKChatRoomAdapter.ChatHolder target, View source) {
        this.target = target;

        // Every lookup is required. If the row layout lacks any of these ids, or a view has
        // another type, construction throws IllegalStateException naming the field, so one layout
        // must hold the views for text, image, reply, video and audio messages together.
        target.userAvatarIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_avatar_iv, "field 'userAvatarIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_user_name_tv, "field 'userNameTv'", TextView.class);
        target.anchorLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_anchor_label_tv, "field 'anchorLabelTv'", TextView.class);
        target.expertLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_expert_label_tv, "field 'expertLabelTv'", TextView.class);
        target.smartLabelTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_smart_label_tv, "field 'smartLabelTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_time_tv, "field 'timeTv'", TextView.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_content_layout, "field 'contentLayout'", LinearLayout.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_content_tv, "field 'contentTv'", TextView.class);
        target.imgIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_img_iv, "field 'imgIv'", ImageView.class);
        target.replyUserNameTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_user_name_tv, "field 'replyUserNameTv'", TextView.class);
        target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_content_tv, "field 'replyContentTv'", TextView.class);
        target.replyImgIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_img_iv, "field 'replyImgIv'", ImageView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_reply_layout, "field 'replyLayout'", LinearLayout.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        target.videoPlayBtn = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_play_btn, "field 'videoPlayBtn'", ImageButton.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_layout, "field 'videoLayout'", FrameLayout.class);
        target.videoLoadingPb = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_loading_pb, "field 'videoLoadingPb'", ProgressBar.class);
        // videoView must be the mediaplayer DKVideoView, not a generic view, or the type check
        // throws.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_video_player_view, "field 'videoView'", DKVideoView.class);
        target.audioTv = Utils.findRequiredViewAsType(source, R.id.dk_chat_room_audio_tv, "field 'audioTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DKChatRoomAdapter.ChatHolder target = this.target;
        // Reading into a local and nulling this.target before clearing the fields makes a repeated
        // unbind throw instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the holder's view fields are all null, so holder code touching them
        // after unbind would hit a NullPointerException.
        target.userAvatarIv = null;
        target.userNameTv = null;
        target.anchorLabelTv = null;
        target.expertLabelTv = null;
        target.smartLabelTv = null;
        target.timeTv = null;
        target.contentLayout = null;
        target.contentTv = null;
        target.imgIv = null;
        target.replyUserNameTv = null;
        target.replyContentTv = null;
        target.replyImgIv = null;
        target.replyLayout = null;
        target.videoCoverIv = null;
        target.videoPlayBtn = null;
        target.videoLayout = null;
        target.videoLoadingPb = null;
        target.videoView = null;
        target.audioTv = null;
    }
}
