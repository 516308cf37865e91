/*
 * A RecyclerView adapter that renders chat messages as one of two row kinds: full chat rows, and
 * compact rows for messages whose ext data kind is 1. Chat rows show an avatar, role labels, a
 * colored bubble and one of several bodies: audio, or text plus image or video plus a quoted
 * reply. Clicks on those rows go through a per-bind ChatItemClickListener, which either starts
 * media inside the adapter or forwards to the OnChatItemListener. One shared audio player plus the
 * currentAudioHolder and currentVideoHolder fields keep a single medium playing at a time.
 * Starting video stops audio, and starting audio resets video.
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
 * <p>直播间聊天adapter</p>
 */

public class DKChatRoomAdapter extends LoadMoreAdapter<MessageData, RecyclerView.ViewHolder> {
    /**
     * View type used for every message whose ext data kind is anything other than 1.
     */
    public static final int TYPE_CHAT = 0;

    /**
     * View type chosen by getViewType when the ext data kind equals 1.
     */
    public static final int TYPE_RED_PACKET = 1;

    /**
     * Receives clicks and video state changes from the host. It may stay null, and every call site
     * checks for that before calling it.
     */
    private OnChatItemListener listener;


    /**
     * Maps kind 1 to the red packet row and any other kind (for example 0 or 2) to the chat row.
     * It reads getExtData() without a null check, so every item must carry ext data.
     */
    @Override
    public int getViewType(int position) {
        if (getItem(position).getExtData().getKind() == 1) {
            return TYPE_RED_PACKET;
        } else {
            return TYPE_CHAT;
        }
    }

    /**
     * Only the two types returned by getViewType reach this switch. The null default is never hit
     * by those.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CHAT:
                return new ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_dk_chat_room, parent, false));
            case TYPE_RED_PACKET:
                return new RedPacketHolder(LayoutInflater.from(context).inflate(R.layout.item_dk_chat_room_red_packet, parent, false));
            default:
                return null;
        }
    }

    public DKChatRoomAdapter(Context context) {
        super(context);
    }

    public void setListener(OnChatItemListener listener) {
        this.listener = listener;
    }

    /**
     * The casts below rely on the holder having been created by onCreateItemViewHolder for the
     * same view type.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        MessageData item = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_CHAT: {
                bindChatHolder((ChatHolder) vh, item, position);
                break;
            }
            case TYPE_RED_PACKET: {
                bindRedPacket((RedPacketHolder) vh, item, position);
                break;
            }
        }
    }

    /**
     * Rows are recycled, so each branch explicitly sets the visibility of every view it may have
     * changed on an earlier bind. A fresh ChatItemClickListener captures this holder, item and
     * position for the click handlers.
     */
    private void bindChatHolder(ChatHolder holder, MessageData item, int position) {
        ChatItemClickListener itemClickListener = new ChatItemClickListener(holder, item, position);
        ExtData data = item.getExtData();
        //头像
        loadAvatar(data.getAvatar(), holder.userAvatarIv);
        //主播标签
        if (TextUtils.equals(data.getLevel(), String.valueOf(2)) ||
                TextUtils.equals(data.getLevel(), String.valueOf(1)) ||
                TextUtils.equals(data.getLevel(), String.valueOf(3))) {
            // Levels "1", "2" and "3" share one label view. Its text comes from the parsed level,
            // and anything unexpected falls back to the level-2 text.
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            int type = NumberUtil.parseLevel(data.getLevel());
            String label;
            switch (type) {
                case 1:
                    label = "管理员";
                    break;
                case 2:
                default:
                    label = "直播员";
                    break;
                case 3:
                    label = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(label);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }
        //专家标签
        boolean isData = TextUtils.equals(data.getLevel(), String.valueOf(4));
        // Levels "4" and "5" each have their own label. Because the level is a single string, at
        // most one of the three label views is visible.
        holder.expertLabelTv.setVisibility(isData ? View.VISIBLE : View.GONE);
        //智囊标签
        boolean isNet = TextUtils.equals(data.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isNet ? View.VISIBLE : View.GONE);
        //内容
        setContentBackground(holder.contentLayout, data.getBgcolor());
        holder.userNameTv.setText(data.getNickname());
        // The timestamp is in seconds. Multiplying by the long 1000L gives milliseconds without
        // int overflow; for example, 1,600,000,000 seconds becomes 1,600,000,000,000 ms.
        holder.timeTv.setText(DateUtil.formatTime(item.getTimestamp() * 1000L, "MM-dd HH:mm"));
        //音频
        if (!TextUtils.isEmpty(data.getAudioUrl())) {
            // An audio message shows only the audio view, hiding text, image, video and the quoted
            // reply even if they are set.
            holder.audioTv.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.imgIv.setVisibility(View.GONE);
            holder.replyLayout.setVisibility(View.GONE);
            bindAudio(holder, data);
            holder.audioTv.setOnClickListener(itemClickListener);
        } else {
            holder.audioTv.setVisibility(View.GONE);
            //聊天内容
            if (TextUtils.isEmpty(item.getMsg())) {
                holder.contentTv.setVisibility(View.GONE);
            } else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentTv.setText(EmojiUtil.addEmojiSpans(context, item.getMsg()));
            }
            //视频
            if (TextUtils.isEmpty(data.getVideoUrl())) {
                // With no video, the image view shows imgUrl when present. With a video, imgUrl is
                // used instead as the cover image behind the play button.
                holder.videoLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(data.getImgUrl())) {
                    holder.imgIv.setVisibility(View.GONE);
                } else {
                    loadImage(data.getImgUrl(), holder.imgIv);
                    holder.imgIv.setVisibility(View.VISIBLE);
                }
            } else {
                holder.imgIv.setVisibility(View.GONE);
                // The row is put back in its idle video state: player view and spinner hidden,
                // cover and play button shown. toggleVideo later reveals the player view.
                holder.videoView.setVisibility(View.GONE);
                holder.videoLoadingPb.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
                holder.videoPlayBtn.setOnClickListener(itemClickListener);
                holder.videoPlayBtn.setImageResource(R.drawable.icon_dk_player_play);
                holder.videoCoverIv.setVisibility(View.VISIBLE);
                loadImage(data.getImgUrl(), holder.videoCoverIv);
            }
            //回复
            if (TextUtils.isEmpty(data.getMsg()) && TextUtils.isEmpty(data.getContent())) {
                // A reply block appears when the quoted text (ext msg) or the quoted image URL
                // (ext content) is present. Each part is then shown or hidden on its own, under
                // the replied user's nickname.
                holder.replyLayout.setVisibility(View.GONE);
            } else {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyUserNameTv.setText(data.getFnickname());
                if (TextUtils.isEmpty(data.getMsg())) {
                    holder.replyContentTv.setVisibility(View.GONE);
                } else {
                    holder.replyContentTv.setVisibility(View.VISIBLE);
                    holder.replyContentTv.setText(EmojiUtil.addEmojiSpans(context, data.getMsg()));
                }
                if (TextUtils.isEmpty(data.getContent())) {
                    holder.replyImgIv.setVisibility(View.GONE);
                } else {
                    holder.replyImgIv.setVisibility(View.VISIBLE);
                    loadImage(data.getContent(), holder.replyImgIv);
                }
            }
        }
        //事件
        holder.userAvatarIv.setTag(item);
        holder.userAvatarIv.setOnClickListener(itemClickListener);
        holder.contentLayout.setTag(item);
        holder.contentLayout.setOnClickListener(itemClickListener);

    }

    /**
     * The values "1" to "4" select blue, green, red and yellow bubbles. Null, empty or any other
     * value gets the white bubble.
     */
    private void setContentBackground(View layout, String type) {
        if (TextUtils.isEmpty(type)) {
            layout.setBackgroundResource(R.drawable.bg_chat_room_content_white);
        } else {
            switch (type) {
                case "1":
                    layout.setBackgroundResource(R.drawable.bg_chat_room_content_blue);
                    break;
                case "2":
                    layout.setBackgroundResource(R.drawable.bg_chat_room_content_green);
                    break;
                case "3":
                    layout.setBackgroundResource(R.drawable.bg_chat_room_content_red);
                    break;
                case "4":
                    layout.setBackgroundResource(R.drawable.bg_chat_room_content_yellow);
                    break;
                default:
                    layout.setBackgroundResource(R.drawable.bg_chat_room_content_white);
                    break;
            }
        }
    }

    /**
     * Shares imageOptions, so failed or empty URLs show the default chat picture.
     */
    private void loadImage(String url, ImageView iv) {
        imageLoader.display(url, iv, imageOptions, true);
    }

    //音频播放
    private ChatHolder currentAudioHolder;
    /**
     * Last started frame animation, stopped by playAudio before playback switches.
     */
    private AnimationDrawable currentAnimation;

    /**
     * playAudio stores the URL as the player's display name. A recycled row whose URL matches the
     * playing one gets its animation back and becomes currentAudioHolder again, while all other
     * rows get the idle icon and "tap to play" text.
     */
    private void bindAudio(ChatHolder holder, ExtData data) {
        String audioUrl = data.getAudioUrl();
        if (audioPlayer.isPlaying() && TextUtils.equals(audioUrl, audioPlayer.getDisplayName())) {
            startAudioAnimation(holder);
            holder.audioTv.setText("");
            currentAudioHolder = holder;
        } else {
            holder.audioTv.clearAnimation();
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
            holder.audioTv.setText("点击播放");
        }
    }

    /**
     * The animated drawable is started in a runnable posted to the looper of the calling thread,
     * so it runs after the current bind or callback returns. Stopping first makes an already
     * running animation restart from its first frame.
     */
    private void startAudioAnimation(final ChatHolder holder) {
        holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioPlayingIcon, 0, 0, 0);
        final Drawable[] drawables = holder.audioTv.getCompoundDrawables();
        if (drawables[0] instanceof AnimationDrawable) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AnimationDrawable animationDrawable = (AnimationDrawable) (drawables[0]);
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    animationDrawable.start();

                    currentAnimation = animationDrawable;
                }
            });
        }
    }

    //视频播放
    private ChatHolder currentVideoHolder;

    /**
     * Stops audio first, then one of three paths runs. If another row owned the video, its player
     * is released and its cover is restored. If this row owns it and the player is in a playback
     * state, it resumes. Otherwise a fresh playback is set up on this row.
     */
    private void toggleVideo(final ChatHolder holder, final MessageData item, int position) {
        if (audioPlayer.isPlaying()) {
            stopAudio(currentAudioHolder);
        }
        final ExtData data = item.getExtData();
        if (currentVideoHolder != null && currentVideoHolder != holder) {
            currentVideoHolder.videoView.getVideoPlayerControl().release();
            currentVideoHolder.imgIv.setVisibility(View.GONE);
            currentVideoHolder.videoView.setVisibility(View.GONE);
            currentVideoHolder.videoLoadingPb.setVisibility(View.GONE);
            currentVideoHolder.videoLayout.setVisibility(View.VISIBLE);
            currentVideoHolder.videoPlayBtn.setVisibility(View.VISIBLE);
            currentVideoHolder.videoCoverIv.setVisibility(View.VISIBLE);
            loadImage(((MessageData) currentVideoHolder.userAvatarIv.getTag()).getExtData().getImgUrl(), currentVideoHolder.videoCoverIv);
        }
        // Resume path, reached after the video tap listener below paused playback. The listener is
        // told false so the host can tell a resume from a new start.
        if (currentVideoHolder != null && currentVideoHolder == holder) {
            SimpleVideoPlayer videoPlayer = currentVideoHolder.videoView.getVideoPlayerControl();
            if (videoPlayer.isInPlaybackState()) {
                videoPlayer.start();
                holder.videoPlayBtn.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onVideoStateChanged(false, holder, item);
                }
                return;
            }
        }
        // Fresh start: this row takes ownership, loads the URL and shows the spinner until
        // onPrepared hides it. The buffering indicator reuses the same spinner.
        currentVideoHolder = holder;
        final SimpleVideoPlayer videoPlayer = holder.videoView.getVideoPlayerControl();
        holder.videoView.setVisibility(View.VISIBLE);
        holder.videoView.setVideoPath(data.getVideoUrl());
        holder.videoPlayBtn.setVisibility(View.GONE);
        holder.videoCoverIv.setVisibility(View.GONE);
        holder.videoLoadingPb.setVisibility(View.VISIBLE);
        holder.videoView.setMediaBufferingIndicator(holder.videoLoadingPb);
        videoPlayer.setStateListener(new SimpleVideoPlayer.StateListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == 4) {
                    holder.videoPlayBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        // Tapping the playing video pauses it and shows the play button. The next tap on that
        // button takes the resume path above.
        holder.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.pause();
                holder.videoPlayBtn.setVisibility(View.VISIBLE);
            }
        });
        holder.videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                holder.videoLoadingPb.setVisibility(View.GONE);
            }
        });
        // Error, completion and surface destruction all return the row to its cover state.
        // Returning true reports the error as handled.
        holder.videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                resetVideo(holder);
                return true;
            }
        });
        holder.videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                resetVideo(holder);
            }
        });
        holder.videoView.setOnSurfaceDestroyListener(new DKVideoView.OnSurfaceDestroyListener() {
            @Override
            public void onSurfaceDestroy() {
                resetVideo(holder);
            }
        });

        // Tells the host that a new video playback was set up (true), as opposed to a resume
        // (false).
        if (listener != null) {
            listener.onVideoStateChanged(true, holder, item);
        }
    }

    /**
     * Releases the player and restores the cover and play button. currentVideoHolder is left
     * pointing at this row.
     */
    private void resetVideo(ChatHolder holder) {
        holder.imgIv.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.GONE);
        holder.videoView.getVideoPlayerControl().release();
        holder.videoCoverIv.setVisibility(View.VISIBLE);
        holder.videoLoadingPb.setVisibility(View.GONE);
        holder.videoLayout.setVisibility(View.VISIBLE);
        holder.videoPlayBtn.setVisibility(View.VISIBLE);
    }

    //播放
    private void playAudio(final ChatHolder holder, MessageData item, int position) {
        if (currentVideoHolder != null) {
            resetVideo(currentVideoHolder);
        }
        ExtData data = item.getExtData();
        if (audioPlayer.isPlaying()) {
            String displayName = audioPlayer.getDisplayName();
            audioPlayer.stopPlayback();
            if (currentAnimation != null && currentAnimation.isRunning()) {
                currentAnimation.stop();
            }
            if (currentAudioHolder != null) {
                currentAudioHolder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
                stopAudio(currentAudioHolder);
            }

            if (TextUtils.equals(displayName, data.getAudioUrl())) {
                return;
            }
        }


        audioPlayer.setVideoPath(data.getAudioUrl());
        // The URL doubles as the display name so bindAudio can recognise the playing row after
        // recycling.
        audioPlayer.setDisplayName(data.getAudioUrl());

        // A waiting text is shown until onPrepared clears it and starts the animation.
        holder.audioTv.setText("请稍候...");
        audioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                holder.audioTv.setText("");
                startAudioAnimation(holder);
            }
        });

        audioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Resets both the row that started playback and currentAudioHolder, because
                // bindAudio may have moved currentAudioHolder to a recycled row showing the same
                // URL.
                stopAudio(holder);
                if (currentAudioHolder != null) {
                    stopAudio(currentAudioHolder);
                }
            }
        });
        audioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                stopAudio(holder);
                return true;
            }
        });
        // Set before preparation finishes, so a quick tap on another row can still reset this one.
        currentAudioHolder = holder;
    }

    /**
     * The holder may be null: the player is still stopped if playing, and only the row UI reset is
     * skipped.
     */
    private void stopAudio(ChatHolder holder) {
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopPlayback();
        }

        if (holder != null) {
            holder.audioTv.setText("点击播放");
            holder.audioTv.setCompoundDrawablesWithIntrinsicBounds(audioIdleIcon, 0, 0, 0);
        }
    }

    /**
     * Public entry for callers outside the adapter to stop audio and return any video row to its
     * cover.
     */
    public void stopAll() {
        if (currentAudioHolder != null) {
            stopAudio(currentAudioHolder);
        }
        if (currentVideoHolder != null) {
            resetVideo(currentVideoHolder);
        }
    }


    /**
     * Fills avatar, name, the same level labels as chat rows and two description lines. The
     * message is stored as a tag for the shared click listener.
     */
    private void bindRedPacket(RedPacketHolder holder, MessageData item, int position) {
        MessageData data = getItem(position);
        ExtData extData = data.getExtData();
        loadAvatar(extData.getAvatar(), holder.userAvatarIv);
        holder.userNameTv.setText(extData.getNickname());
        holder.redLayout.setTag(data);
        holder.redLayout.setOnClickListener(redPacketClickListener);
        //主播标签
        if (TextUtils.equals(extData.getLevel(), String.valueOf(2)) ||
                TextUtils.equals(extData.getLevel(), String.valueOf(1)) ||
                TextUtils.equals(extData.getLevel(), String.valueOf(3))) {
            holder.anchorLabelTv.setVisibility(View.VISIBLE);
            int type = NumberUtil.parseLevel(extData.getLevel());
            String label;
            switch (type) {
                case 1:
                    label = "管理员";
                    break;
                case 2:
                default:
                    label = "直播员";
                    break;
                case 3:
                    label = "球员";
                    break;
            }
            holder.anchorLabelTv.setText(label);
        } else {
            holder.anchorLabelTv.setVisibility(View.GONE);
        }
        //专家标签
        boolean isData = TextUtils.equals(extData.getLevel(), String.valueOf(4));
        holder.expertLabelTv.setVisibility(isData ? View.VISIBLE : View.GONE);
        //智囊标签
        boolean isNet = TextUtils.equals(extData.getLevel(), String.valueOf(5));
        holder.smartLabelTv.setVisibility(isNet ? View.VISIBLE : View.GONE);
        //内容
        holder.redDesc1Tv.setText(extData.getRedDesc1());
        holder.redDesc2Tv.setText(extData.getRedDesc2());
    }

    /**
     * One listener serves all red packet rows by reading the message from the clicked view's tag.
     * It ignores views without a MessageData tag and does nothing if no listener is set.
     */
    private View.OnClickListener redPacketClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getTag() != null && v.getTag() instanceof MessageData && listener != null) {
                listener.onRedPacketClick((MessageData) v.getTag());
            }
        }
    };

    //use image loader
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * The same default drawable is passed for all three image states.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions = ImageLoader.getInstance().buildOptions(
            R.drawable.pic_chat_room_edit_default,
            R.drawable.pic_chat_room_edit_default,
            R.drawable.pic_chat_room_edit_default,
            0);
    //shared audio player
    private IjkVideoPlayer audioPlayer = IjkVideoPlayer.getInstance();

    /**
     * Compound drawable used while playing. startAudioAnimation only animates it when it resolves
     * to an AnimationDrawable.
     */
    private int audioPlayingIcon = R.drawable.anim_icon_question_audio;
    /**
     * Static icon shown on every row that is not playing.
     */
    private int audioIdleIcon = R.drawable.icon_question_audio;

    /**
     * The 26 dp radius is converted to pixels for the circle displayer, and the small default
     * header is shown when the avatar cannot be loaded.
     */
    private void loadAvatar(String url, final ImageView iv) {
        int radius = AbViewUtil.dip2px(context, 26);
        imageLoader.displaySizedWithListener(url, iv, R.drawable.bg_default_header_small, new ImageLoader.CircleDisplayer(radius));
    }


    /**
     * Views are bound by ButterKnife from the chat layout in the constructor. The class and
     * videoView are public because the holder is passed out through onVideoStateChanged.
     */
    public static class ChatHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dk_chat_room_user_avatar_iv)
        ImageView userAvatarIv;
        @BindView(R.id.dk_chat_room_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_chat_room_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_chat_room_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_chat_room_smart_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.dk_chat_room_time_tv)
        TextView timeTv;
        @BindView(R.id.dk_chat_room_content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.dk_chat_room_content_tv)
        TextView contentTv;
        @BindView(R.id.dk_chat_room_img_iv)
        ImageView imgIv;
        @BindView(R.id.dk_chat_room_reply_user_name_tv)
        TextView replyUserNameTv;
        @BindView(R.id.dk_chat_room_reply_content_tv)
        TextView replyContentTv;
        @BindView(R.id.dk_chat_room_reply_img_iv)
        ImageView replyImgIv;
        @BindView(R.id.dk_chat_room_reply_layout)
        LinearLayout replyLayout;
        @BindView(R.id.dk_chat_room_video_cover_iv)
        ImageView videoCoverIv;
        @BindView(R.id.dk_chat_room_video_play_btn)
        ImageButton videoPlayBtn;
        @BindView(R.id.dk_chat_room_video_layout)
        FrameLayout videoLayout;
        @BindView(R.id.dk_chat_room_video_loading_pb)
        ProgressBar videoLoadingPb;
        @BindView(R.id.dk_chat_room_video_player_view)
        public DKVideoView videoView;
        @BindView(R.id.dk_chat_room_audio_tv)
        TextView audioTv;


        ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Uses the same ids as the chat layout for the shared avatar, name and label views, so
     * bindRedPacket fills them the same way as bindChatHolder does.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dk_chat_room_red_packet_layout)
        RelativeLayout redLayout;
        @BindView(R.id.dk_chat_room_user_avatar_iv)
        ImageView userAvatarIv;
        @BindView(R.id.dk_chat_room_user_name_tv)
        TextView userNameTv;
        @BindView(R.id.dk_chat_room_anchor_label_tv)
        TextView anchorLabelTv;
        @BindView(R.id.dk_chat_room_expert_label_tv)
        TextView expertLabelTv;
        @BindView(R.id.dk_chat_room_smart_label_tv)
        TextView smartLabelTv;
        @BindView(R.id.dk_chat_room_red_packet_desc1_tv)
        TextView redDesc1Tv;
        @BindView(R.id.dk_chat_room_red_packet_desc2_tv)
        TextView redDesc2Tv;

        RedPacketHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Host callbacks. Avatar and content clicks on chat rows, red packet clicks, and video start
     * or resume.
     */
    public interface OnChatItemListener {
        void onRedPacketClick(MessageData data);

        void onContentClick(View view, MessageData data);

        void onAvatarClick(View view, MessageData data);

        /**
         * resetState is true when a new playback was set up on the holder and false when a paused
         * one resumed.
         */
        void onVideoStateChanged(boolean resetState, ChatHolder holder, MessageData data);
    }

    /**
     * Created on each chat bind and attached to the avatar, bubble, play button and audio view.
     * onClick dispatches on the clicked view's id.
     */
    private class ChatItemClickListener implements View.OnClickListener {

        private ChatHolder holder;
        private MessageData data;
        private int position;

        ChatItemClickListener(ChatHolder holder, MessageData data, int position) {
            this.holder = holder;
            this.data = data;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dk_chat_room_user_avatar_iv) {
                // Avatar clicks on the current user's own messages are ignored. The uid is
                // compared as a string against the current user id.
                if (data.getExtData().getUid().equals(String.valueOf(AppState.getCurrentUserId())))
                    return;
                //视频带头像不处理了,交给video holder click
                if (!TextUtils.isEmpty(data.getExtData().getVideoUrl()))
                    return;
                if (listener != null) {
                    listener.onAvatarClick(v, data);
                }
            } else if (id == R.id.dk_chat_room_video_play_btn) { //视频播放
                // Play button: start, switch or resume video on this row.
                toggleVideo(holder, data, position);
            } else if (id == R.id.dk_chat_room_audio_tv) { //音频
                // Audio view: start, switch or stop audio playback.
                playAudio(holder, data, position);
            } else if (id == R.id.dk_chat_room_content_layout) {
                // Bubble click is forwarded to the host together with the message.
                if (listener != null) {
                    listener.onContentClick(v, data);
                }
            }
        }
    }
}
