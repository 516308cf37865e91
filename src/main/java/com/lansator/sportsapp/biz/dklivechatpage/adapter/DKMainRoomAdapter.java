/*
 * Feeds a RecyclerView list of live chat messages through LoadMoreAdapter, choosing a red packet
 * row when a message's ExtData kind is 1 and a chat row otherwise. Chat rows show avatar, name,
 * time and role labels, then either an audio bubble or text, image or video plus a quoted reply;
 * red packet rows show the same header with two description lines. Taps go through a per-row
 * ChatClickListener or the shared redPacketClickListener and reach the host through
 * ItemActionListener. Playback is tracked in currentAudioHolder and currentVideoHolder, and
 * starting one kind of playback first resets the other, so audio and inline video do not run
 * together.
 */
package com.lansator.sportsapp.biz.dklivechatpage.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.EmojiUtil;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.mediaplayer.DKVideoView;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.mediaplayer.SimpleVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Package: com.lansator.sportsapp.biz.dklivechatpage.adapter
 * ClassName: DKMainRoomAdapter
 */

public class DKMainRoomAdapter extends LoadMoreAdapter<MessageData, RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getViewType and switched on in onCreateItemViewHolder and
     * onBindItemViewHolder; only an ExtData kind of 1 maps to TYPE_RED_PACKET.
     */
    public static final int TYPE_CHAT = 0;
    public static final int TYPE_RED_PACKET = 1;

    /**
     * Optional host callback; every use checks it for null, so rows still bind and play media when
     * none is set.
     */
    private ItemActionListener actionListener;

    /**
     * 当前正在播放的视频 Holder 对象
     */
    private ChatHolder currentVideoHolder;
    /**
     * 当前正在播放的音频 Holder
     */
    private ChatHolder currentAudioHolder;
    /**
     * 音频播放动画
     */
    private AnimationDrawable audioAnimation;

    /**
     * One listener shared by all red packet rows; it reads the message back from the view tag that
     * bindRedPacketHolder sets, and ignores a click on a view whose tag is missing or not a
     * MessageData.
     */
    private View.OnClickListener redPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null == v.getTag() || !(v.getTag() instanceof MessageData)) {
                return;
            }
            if (null != actionListener) {
                actionListener.onRedPacketClick((MessageData) v.getTag());
            }
        }
    };


    private ImageLoader imageLoader;
    /**
     * Built once in the constructor with the same placeholder drawable for its three image slots
     * and reused by every loadImage call.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    /**
     * 音频播放器
     */
    private IjkVideoPlayer audioPlayer;
    /**
     * 音频播放器播放中动画资源，需保证存在动画列表
     */
    private int audioPlayingIcon = R.drawable.anim_icon_question_audio;
    /**
     * 音频播放器空闲时的显示
     */
    private int audioIdleIcon = R.drawable.icon_question_audio;

    /**
     * The audio player comes from IjkVideoPlayer.getInstance(), so every chat row, and anything
     * else using that instance, shares one player.
     */
    public DKMainRoomAdapter(Context context) {
        super(context);
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageLoader.getInstance().buildOptions(R.drawable.pic_chat_room_edit_default,R.drawable.pic_chat_room_edit_default,R.drawable.pic_chat_room_edit_default,0);
        audioPlayer = IjkVideoPlayer.getInstance();
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Example: a message whose ExtData kind is 1 becomes TYPE_RED_PACKET; kinds 0, 2 or any other
     * value fall back to TYPE_CHAT.
     */
    @Override
    public int getViewType(int position) {
        MessageData messageData = getItem(position);
        ExtData extData = messageData.getExtData();
        if (extData.getKind() == 1) {
            return TYPE_RED_PACKET;
        } else {
            return TYPE_CHAT;
        }
    }

    /**
     * Inflates a different layout per view type and binds its views through the matching holder's
     * ButterKnife constructor.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CHAT:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_dk_main_room, parent, false);
                return new ChatHolder(view1);
            case TYPE_RED_PACKET:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_dk_main_room_red_packet, parent, false);
                return new RedPacketHolder(view2);
        }
        return null;
    }

    /**
     * The holder cast must match the type chosen in onCreateItemViewHolder, because a ChatHolder
     * and a RedPacketHolder bind different views.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageData messageData = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_CHAT:
                bindChatHolder((ChatHolder) holder, messageData, position);
                break;
            case TYPE_RED_PACKET:
                bindRedPacketHolder((RedPacketHolder) holder, messageData, position);
                break;
        }
    }

    /**
     * Every shown view is reset on each bind, because a recycled holder keeps whatever visibility
     * and text it had for its previous message.
     */
    private void bindChatHolder(final ChatHolder holder, MessageData messageData, final int position) {
        // A new listener per bind captures this holder, message and position, so a later click
        // acts on the message bound most recently.
        final ChatClickListener clickListener = new ChatClickListener(holder, messageData, position);

        ExtData extData = messageData.getExtData();
        // 加载头像
        loadAvatar(extData.getAvatar(), holder.userAvatarIv);
        holder.userNameTv.setText(extData.getNickname());
        // The timestamp is in seconds and is scaled to milliseconds in long arithmetic; a value of
        // 60 becomes 60000L before formatting.
        holder.timeTv.setText(DateUtil.formatTime(messageData.getTimestamp() * 1000L));

        // 主持、球员需要单独的标签
        if (TextUtils.equals(extData.getLevel(), String.valueOf(2)) || TextUtils.equals(extData.getLevel(), String.valueOf(1))
                || TextUtils.equals(extData.getLevel(), String.valueOf(3))) {
            // Example: level "3" shows the anchor label with the player role text, while the
            // expert and smart labels stay hidden; a level outside "1" to "5" hides all three
            // labels.
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            int levelInt = NumberUtil.parseInt(extData.getLevel());
            String anchorRole = "直播员";
            switch (levelInt) {
                case 1:
                    // 管理员
                    anchorRole = "管理员";
                    break;
                case 2:
                    // 直播员
                    anchorRole = "直播员";
                    break;
                case 3:
                    // 球员
                    anchorRole = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(anchorRole);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }
        // 专家需要单独的标签
        boolean isExpert = TextUtils.equals(extData.getLevel(), String.valueOf(4));
        holder.expertLabelTv.setVisibility(isExpert ? View.VISIBLE : View.GONE);
        // 智能推荐需要单独的标签
        boolean isSmartRecommend = TextUtils.equals(extData.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isSmartRecommend ? View.VISIBLE : View.GONE);

        // 音频模块
        if (!TextUtils.isEmpty(extData.getAudioUrl())) {
            holder.audioTv.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.chatImgIv.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.GONE);
            // Restores the playing icon and animation when this row's URL is the one the shared
            // player is playing, so scrolling back to it keeps its state.
            updateAudioState(holder,extData);
            holder.audioTv.setOnClickListener(clickListener);
            holder.userAvatarIv.setTag(messageData);
            holder.userAvatarIv.setOnClickListener(clickListener);
            // The audio branch returns here, so audio messages skip the content, video, reply and
            // the content layout setup below. The views hidden above stay hidden even when the
            // holder was last bound to another kind of message.
            return;
        } else {
            holder.audioTv.setVisibility(View.GONE);
        }

        // 聊天内容
        if (TextUtils.isEmpty(messageData.getMsg())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            // The message text passes through EmojiUtil so emoji codes render as spans instead of
            // raw text.
            holder.contentTv.setText(EmojiUtil.addEmojiSpans(context, messageData.getMsg()));
        }
        // 视频
        if (TextUtils.isEmpty(extData.getVideoUrl())) {
            holder.videoLayout.setVisibility(View.GONE);
            // 图片
            if (TextUtils.isEmpty(extData.getImgUrl())) {
                holder.chatImgIv.setVisibility(View.GONE);
            } else {
                // A plain image shows only when there is no video URL; with a video, the image URL
                // is used as the cover instead.
                loadImage(extData.getImgUrl(), holder.chatImgIv);
                holder.chatImgIv.setVisibility(View.VISIBLE);
            }
        } else {
            // 视频封面图
            holder.chatImgIv.setVisibility(View.GONE);
            // Binding a video message always releases that row's player and returns it to the
            // cover with the play button, so a recycled row never keeps playing an old video.
            holder.videoView.setVisibility(View.GONE);
            holder.videoView.getVideoPlayerControl().release();
            holder.videoLoadingPb.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.videoPlayBtn.setVisibility(View.VISIBLE);
            holder.videoPlayBtn.setOnClickListener(clickListener);
            holder.videoPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
            holder.videoCoverIv.setVisibility(View.VISIBLE);
            loadImage(extData.getImgUrl(), holder.videoCoverIv);
        }
        // 回复区域
        if (TextUtils.isEmpty(extData.getMsg()) && TextUtils.isEmpty(extData.getContent())) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            // The reply block shows when either the quoted text or the quoted image URL is
            // present, and each part is then hidden or shown on its own.
            holder.replyUserNameTv.setText(extData.getFnickname());
            // 回复文字内容
            if (TextUtils.isEmpty(extData.getMsg())) {
                holder.replyContentTv.setVisibility(View.GONE);
            } else {
                holder.replyContentTv.setVisibility(View.VISIBLE);
                holder.replyContentTv.setText(EmojiUtil.addEmojiSpans(context, extData.getMsg()));
            }
            // 回复图片内容
            if (TextUtils.isEmpty(extData.getContent())) {
                holder.replyImgIv.setVisibility(View.GONE);
            } else {
                holder.replyImgIv.setVisibility(View.VISIBLE);
                loadImage(extData.getContent(), holder.replyImgIv);
            }
        }

        // The avatar tag holds the bound message; toggleVideo reads it later to reload the cover
        // of the previously playing row.
        holder.userAvatarIv.setTag(messageData);
        holder.userAvatarIv.setOnClickListener(clickListener);

        // The content layout is clickable only for non-audio messages, because the audio branch
        // returns before reaching here.
        holder.mChatContentLayout.setTag(messageData);
        holder.mChatContentLayout.setOnClickListener(clickListener);
    }

    /**
     * All message, reply and cover images go through the shared displayOptions; avatars use
     * loadAvatar instead.
     */
    private void loadImage(String url, ImageView imageView) {
        imageLoader.display(url, imageView, displayOptions, true);
    }

    /**
     * 更新语音状态
     */
    private void updateAudioState(final ChatHolder holder, ExtData extData) {
        // The shared player's display name holds the URL passed in toggleAudio, so comparing it
        // with this row's audio URL tells whether this row is the one playing.
        String audioUrl = extData.getAudioUrl();
        if (audioPlayer.isPlaying() && TextUtils.equals(audioUrl, audioPlayer.getDisplayName())) {
            startAudioAnimation(holder);
            holder.audioTv.setText("");
            currentAudioHolder = holder;
        } else {
            // Idle state: the static icon and the "tap to play" text replace any playing animation
            // left from a recycled holder.
            holder.audioTv.clearAnimation();
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
            holder.audioTv.setText("点击播放");
        }
    }

    /**
     * Swaps the left compound drawable to the animated icon and starts it; the instanceof check
     * means a non-animated resource simply shows as a still icon.
     */
    private void startAudioAnimation(final ChatHolder holder) {
        holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioPlayingIcon, 0, 0, 0);
        // 注意这里加载动画，当setCompoundDrawablesWithIntrinsicBounds的时候
        // 必定有4个Drawable, 即便没被设置为null
        final Drawable[] drawables = holder.audioTv.getCompoundDrawables();
        // Index 0 of getCompoundDrawables is the left drawable, the one set just above.
        if (drawables[0] instanceof AnimationDrawable) {
            // Starting is posted to the calling thread's Looper so it runs after the current work
            // finishes; any running animation is stopped and restarted so it starts from its first
            // frame.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawable drawable = (AnimationDrawable) drawables[0];
                    if (drawable.isRunning()) {
                        drawable.stop();
                    }
                    drawable.start();
                    // Kept so toggleAudio can stop the animation when playback changes.
                    audioAnimation = drawable;
                }
            });
        }
    }

    /**
     * 切换视频播放或暂停
     */
    private void toggleVideo(final ChatHolder holder, final MessageData messageData, int position) {
        // 先停止音频，每次点击视频都停止音频
        if (null != currentAudioHolder) {
            // Tapping a video always stops audio first, through resetAudioHolder on the last audio
            // row.
            resetAudioHolder(currentAudioHolder);
        }

        ExtData extData = messageData.getExtData();
        // 播放其他视频
        if (null != currentVideoHolder && currentVideoHolder != holder) {
            // Switching to a different row: the old row's player is released and put back to its
            // cover, using the MessageData stored in its avatar tag to reload the image.
            currentVideoHolder.videoView.getVideoPlayerControl().release();
            currentVideoHolder.chatImgIv.setVisibility(View.GONE);
            currentVideoHolder.videoView.setVisibility(View.GONE);
            currentVideoHolder.videoLoadingPb.setVisibility(View.GONE);
            currentVideoHolder.videoLayout.setVisibility(View.VISIBLE);
            currentVideoHolder.videoPlayBtn.setVisibility(View.VISIBLE);
            currentVideoHolder.videoCoverIv.setVisibility(View.VISIBLE);
            loadImage(((MessageData) currentVideoHolder.userAvatarIv.getTag()).getExtData().getImgUrl(), currentVideoHolder.videoCoverIv);
            if (null != actionListener) {
                actionListener.onVideoStateChanged(false, holder, messageData);
            }
        }

        // 播放当前视频
        if (null != currentVideoHolder && currentVideoHolder == holder) {
            // Same row tapped again: if its player is still in a playback state it resumes instead
            // of reloading, and the method returns early.
            SimpleVideoPlayer videoPlayerControl = currentVideoHolder.videoView.getVideoPlayerControl();
            if (videoPlayerControl.isInPlaybackState()) {
                videoPlayerControl.start();
                holder.videoPlayBtn.setVisibility(View.GONE);
                if (null != actionListener) {
                    actionListener.onVideoStateChanged(false, holder, messageData);
                }
                return;
            }
        }

        // Recorded before loading so the next tap can tell whether it hits the same row or a
        // different one; nothing in this class sets it back to null.
        currentVideoHolder = holder;

        // 正常加载视频
        final SimpleVideoPlayer videoPlayerControl = holder.videoView.getVideoPlayerControl();
        holder.videoView.setVisibility(View.VISIBLE);
        // Full load path: show the video view, hide cover and play button, and show the progress
        // bar while it prepares.
        holder.videoView.setVideoPath(extData.getVideoUrl());
        holder.videoPlayBtn.setVisibility(View.GONE);
        holder.videoCoverIv.setVisibility(View.GONE);
        holder.videoLoadingPb.setVisibility(View.VISIBLE);
        // The same progress bar also serves as the buffering indicator while playing.
        holder.videoView.setMediaBufferingIndicator(holder.videoLoadingPb);

        // 视频监听
        videoPlayerControl.setStateListener(new SimpleVideoPlayer.StateListener() {
            @Override
            public void onStateChanged(int state) {
                // The play button comes back when the player reports state 4.
                if(state == 4){
                    holder.videoPlayBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the playing video pauses it and shows the play button; the next play tap then
        // takes the resume path above.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayerControl.pause();
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
            }
        });
        holder.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                holder.videoLoadingPb.setVisibility(View.GONE);
            }
        });
        holder.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // On error or completion the row goes back to its cover with a play button, and
                // returning true marks the error as handled.
                resetVideoHolder(holder);
                return true;
            }
        });
        holder.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // 播放完成
                resetVideoHolder(holder);
            }
        });
        // Surface 被销毁时重置视频布局
        holder.videoView.setOnSurfaceDestroyListener(new DKVideoView.OnSurfaceDestroyListener() {
            @Override
            public void onSurfaceDestroy() {
                // When the surface is destroyed, the row is reset too, so the cover state matches
                // a player that can no longer draw.
                resetVideoHolder(holder);
            }
        });

        // The host hears true only when a video starts loading through this full path.
        if (null != actionListener) {
            actionListener.onVideoStateChanged(true, holder, messageData);
        }
    }

    /**
     * 恢复视频需要初始的状态
     */
    private void resetVideoHolder(ChatHolder holder) {
        // Accepts null so callers may pass a holder that has not been set yet.
        if (null == holder) {
            return;
        }
        // Same end state as a freshly bound video row: player released, cover and play button
        // shown, loading bar hidden.
        holder.chatImgIv.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.GONE);
        holder.videoView.getVideoPlayerControl().release();
        holder.videoCoverIv.setVisibility(View.VISIBLE);
        holder.videoLoadingPb.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.VISIBLE);
        holder.videoPlayBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Acts as a toggle over the one shared player: a tap on the playing URL stops it, and a tap on
     * any other row stops the current audio and starts the new one.
     */
    private void toggleAudio(final ChatHolder holder, MessageData messageData, int position) {
        // 开始播放音频,需要先停止视频
        if (null != currentVideoHolder) {
            // Starting audio always resets the current video row first.
            resetVideoHolder(currentVideoHolder);
        }

        final ExtData extData = messageData.getExtData();

        // The URL is read before stopping so it can be compared after the playing row has been
        // reset.
        if(audioPlayer.isPlaying()){
            String currentUrl = audioPlayer.getDisplayName();
            audioPlayer.stopPlayback();

            if (null != audioAnimation) {
                if (audioAnimation.isRunning()) {
                    audioAnimation.stop();
                }
            }

            if (null != currentAudioHolder) {
                currentAudioHolder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
                resetAudioHolder(currentAudioHolder);
            }
            // 点击的是同一个音频
            if (TextUtils.equals(currentUrl, extData.getAudioUrl())) {
                // Example: row A plays URL a; tapping A again stops a, resets A and returns here,
                // while tapping row B with URL b falls through and loads b.
                return;
            }
        }

        audioPlayer.setVideoPath(extData.getAudioUrl());
        // The URL is also stored as the display name, which updateAudioState and the comparison
        // above rely on.
        audioPlayer.setDisplayName(extData.getAudioUrl());
        holder.audioTv.setText("请稍候...");
        // Each start replaces the shared player's listeners with ones bound to this holder;
        // "please wait" stays until onPrepared clears it and starts the animation.
        audioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                holder.audioTv.setText("");
                startAudioAnimation(holder);
            }
        });
        // On completion both this holder and currentAudioHolder are reset, so the bubble returns
        // to idle even if currentAudioHolder has since been set to another row.
        audioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                resetAudioHolder(holder);
                if (null != currentAudioHolder) {
                    resetAudioHolder(currentAudioHolder);
                }
            }
        });
        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // 播放失败了
                resetAudioHolder(holder);
                return true;
            }
        });

        // Set after the listeners so stopPlayback and the next toggle know which row to reset.
        currentAudioHolder = holder;
    }

    /**
     * 恢复音频需要的初始状态
     */
    private void resetAudioHolder(ChatHolder holder) {
        // Stops the shared player only if it is playing, then returns the given row to its idle
        // text and icon; a null holder only stops playback.
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopPlayback();
        }
        if (null != holder) {
            holder.audioTv.setText("点击播放");
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
        }
    }

    /**
     * 停止所有的视频，音频播放
     */
    public void stopPlayback() {
        // Public entry for the host to halt both audio and video; each reset runs only when a
        // holder has been recorded.
        if (null != currentAudioHolder) {
            resetAudioHolder(currentAudioHolder);
        }
        if (null != currentVideoHolder) {
            resetVideoHolder(currentVideoHolder);
        }
    }

    /**
     * Reads the item again by position; it is the same message onBindItemViewHolder passes in.
     */
    private void bindRedPacketHolder(RedPacketHolder holder, MessageData messageData, int position) {
        MessageData item = getItem(position);
        ExtData extData = item.getExtData();

        loadAvatar(extData.getAvatar(), holder.userLogoIv);
        holder.userNameTv.setText(extData.getNickname());

        // 主持、球员需要单独的标签
        if (TextUtils.equals(extData.getLevel(), String.valueOf(2)) || TextUtils.equals(extData.getLevel(), String.valueOf(1))
                || TextUtils.equals(extData.getLevel(), String.valueOf(3))) {
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            int levelInt = NumberUtil.parseInt(extData.getLevel());
            String anchorRole = "直播员";
            switch (levelInt) {
                case 1:
                    // 管理员
                    anchorRole = "管理员";
                    break;
                case 2:
                    // 直播员
                    anchorRole = "直播员";
                    break;
                case 3:
                    // 球员
                    anchorRole = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(anchorRole);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }
        // 专家需要单独的标签
        boolean isExpert = TextUtils.equals(extData.getLevel(), String.valueOf(4));
        holder.expertLabelTv.setVisibility(isExpert ? View.VISIBLE : View.GONE);
        // 智能推荐需要单独的标签
        boolean isSmartRecommend = TextUtils.equals(extData.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isSmartRecommend ? View.VISIBLE : View.GONE);

        // The two description lines come straight from ExtData and are set on every bind, so
        // recycled rows never show old text.
        holder.redDesc1Tv.setText(extData.getRedDesc1());
        holder.redDesc2Tv.setText(extData.getRedDesc2());

        // The tag set here is what the shared redPacketClickListener reads.
        holder.redLayout.setTag(messageData);
        holder.redLayout.setOnClickListener(redPacketClickListener);
    }

    private void loadAvatar(String avatar, ImageView imageView) {
        // Avatars load through a CircleDisplayer given 26dp converted to pixels, with a small
        // default header image as placeholder.
        imageLoader.displaySizedWithListener(avatar, imageView, R.drawable.bg_default_header_small, new ImageLoader.CircleDisplayer(AbViewUtil.dip2px(context, 26.0F)));
    }

    /**
     * Host callbacks: video state from toggleVideo, red packet taps, avatar taps from non-media
     * messages by other users, and content-area taps.
     */
    public interface ItemActionListener {
        void onVideoStateChanged(boolean isPlaying, ChatHolder holder, MessageData messageData);

        void onRedPacketClick(MessageData messageData);

        void onAvatarClick(View view, MessageData data);


        void onContentClick(View view, MessageData data);
    }

    /**
     * Views of a red packet row; the header ids match ChatHolder's, so both types share the label
     * and avatar setup.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dk_main_chat_user_logo_iv)
        ImageView userLogoIv;
        @BindView(R.id.dk_main_chat_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_main_chat_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_main_chat_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_main_chat_smart_recommend_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.red_packet_iv)
        ImageView redPacketIv;
        @BindView(R.id.dk_main_chat_red_desc_1_tv)
        TextView redDesc1Tv;
        @BindView(R.id.dk_main_chat_red_desc_2_tv)
        TextView redDesc2Tv;
        @BindView(R.id.dk_main_chat_red_packet_layout)
        RelativeLayout redLayout;

        RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Public because ItemActionListener.onVideoStateChanged passes it out; videoView is the one
     * field open to the host.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dk_main_chat_user_logo_iv)
        ImageView userAvatarIv;
        @BindView(R.id.dk_main_chat_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_main_chat_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_main_chat_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_main_chat_smart_recommend_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.dk_main_chat_content_tv)
        TextView contentTv;
        @BindView(R.id.dk_main_chat_time_tv)
        TextView timeTv;
        @BindView(R.id.dk_main_chat_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R.id.dk_main_chat_video_cover_iv)
        ImageView videoCoverIv;
        @BindView(R.id.dk_main_chat_video_view)
        public DKVideoView videoView;
        @BindView(R.id.dk_main_chat_video_loading_pb)
        ProgressBar videoLoadingPb;
        @BindView(R.id.dk_main_chat_video_layout)
        FrameLayout videoLayout;
        @BindView(R.id.dk_main_chat_reply_layout)
        LinearLayout replyLayout;
        @BindView(R.id.dk_main_chat_reply_tv)
        TextView replyContentTv;
        @BindView(R.id.dk_main_chat_reply_img_iv)
        ImageView replyImgIv;
        @BindView(R.id.dk_main_chat_chat_img_iv)
        ImageView chatImgIv;
        @BindView(R.id.dk_main_chat_reply_user_name_tv)
        TextView replyUserNameTv;
        @BindView(R.id.dk_main_chat_audio_tv)
        TextView audioTv;
        @BindView(R.id.chat_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.chat_content_view2)
        LinearLayout mChatContentLayout;

        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Routes every clickable view of a chat row by view id to avatar, video, audio or content
     * handling.
     */
    private class ChatClickListener implements View.OnClickListener {

        private ChatHolder holder;
        private MessageData data;
        private int position;

        public ChatClickListener(ChatHolder holder, MessageData data, int position) {
            this.holder = holder;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.dk_main_chat_user_logo_iv) {
                ExtData extData = data.getExtData();
                // 自己的头像
                if (extData.getUid().equals(String.valueOf(AppState.getCurrentUserId()))) {
                    // Taps on one's own avatar are ignored by comparing the message uid string
                    // with the current user id.
                    return;
                }
                // 视频、音频消息不响应头像点击
                if (!TextUtils.isEmpty(extData.getVideoUrl()) || !TextUtils.isEmpty(extData.getAudioUrl())) {
                    // Avatar taps on video or audio messages are ignored as well, so only plain
                    // messages from other users reach onAvatarClick.
                    return;
                }
                if (null != actionListener) {
                    actionListener.onAvatarClick(v, data);
                }
            } else if (i == R.id.dk_main_chat_video_play_btn) {
                // Video and audio taps go to the toggles, which use the holder and message
                // captured at bind time.
                toggleVideo(holder, data, position);
            } else if (i == R.id.dk_main_chat_audio_tv) {
                toggleAudio(holder, data, position);
            } else if (i == R.id.chat_content_view2) {
                if (null != actionListener) {
                    actionListener.onContentClick(v, data);
                }
            }
        }
    }
}
