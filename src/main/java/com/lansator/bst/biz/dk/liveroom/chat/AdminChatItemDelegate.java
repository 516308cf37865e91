/*
 * Renders chat rows for messages whose view type is 20, inside a RecyclerView built from adapter
 * delegates. The adapter calls isForViewType to route an item here, then onCreateViewHolder2
 * inflates the admin layout into a ChatHolder, and onBindViewHolder2 casts the item and passes it
 * to bindMessage. Binding fills in avatar, name and time, and decides which of the text, image,
 * red packet, audio and video parts are visible. It then stores the message and the delegate's
 * listener on the holder, and the holder turns taps and play requests into ChatItemListener calls
 * using that stored message.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.ImageBrowserActivity;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.widget.NormalAudioPlayButton;
import com.lansator.bst.widget.VideoPlayLayout;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.EmojiUtil;

import java.util.List;

/**
 * <p>
 * 管理员聊天条目adapter delegate
 */

public class AdminChatItemDelegate extends ItemViewDelegate {
    /**
     * Used to load avatars and to build emoji spans for the message text.
     */
    private Context context;
    /**
     * Copied into each holder on every bind, so a listener set here reaches existing rows the next
     * time they are bound; while it is null, holders skip every listener callback.
     */
    private ChatItemListener listener;

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    public AdminChatItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having matched, so the item is a MessageData and the
        // holder came from createHolder.
        bindMessage(items, (MessageData) item, adapter, (ChatHolder) holder, position);
    }

    public ChatHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View itemView = inflater.inflate(R.layout.item_dk_chat_admin, parent, false);
        return new ChatHolder(itemView);
    }

    /**
     * Holders are recycled, so every part's visibility is set in both branches; otherwise views
     * from the previously bound message would remain. Later steps override contentTv: the text
     * step may show it, then red packet, audio or video hide it. For a message with text and an
     * audio URL, the text is made visible and then hidden again, leaving the play button.
     */
    public void bindMessage(List<?> items, MessageData item, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        ExtData extData = item.getExtData();
        ImageLoader.loadWithPlaceholder(context, extData.getAvatar(), holder.avatarIv, R.drawable.bg_default_header_small);
        holder.nameTv.setText(extData.getNickname());
        holder.timeTv.setText(ChatTimeUtil.formatTimestamp(item.getTimestamp()));

        // TextUtils.isEmpty treats null and an empty string alike, so a message without text
        // collapses its text view.
        if (TextUtils.isEmpty(item.getMsg())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(EmojiUtil.addEmojiSpans(context, item.getMsg()));
        }

        if (TextUtils.isEmpty(extData.getImgUrl())) {
            holder.imgIv.setVisibility(View.GONE);
        } else {
            holder.imgIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(extData.getImgUrl(),holder.imgIv);
        }
        // Kind 1 marks a red packet, whose two description lines replace the text bubble. Setting
        // the holder as click handler sends taps to the red_packet_layout branch of onClick.
        if (extData.getKind() == 1) { // 红包
            holder.redPacketLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);

            holder.redDesc1Tv.setText(extData.getRedDesc1());
            holder.redDesc2Tv.setText(extData.getRedDesc2());
            holder.redPacketLayout.setOnClickListener(holder);

        } else {
            holder.redPacketLayout.setVisibility(View.GONE);
        }

        // A non-empty audio URL shows the play button in place of the text, and the button reports
        // play requests back through ChatHolder.
        if (TextUtils.isEmpty(extData.getAudioUrl())) {
            holder.audioPlayBtn.setVisibility(View.GONE);
        } else {
            holder.audioPlayBtn.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.audioPlayBtn.setMediaUrl(extData.getAudioUrl());
        }

        // Video takes precedence over the image: imgIv is hidden even if the previous step showed
        // it, and the image URL goes to the video layout along with the video URL.
        if (TextUtils.isEmpty(extData.getVideoUrl())) {
            holder.videoLayout.setVisibility(View.GONE);
        } else {
            holder.videoLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);
            holder.imgIv.setVisibility(View.GONE);
            holder.videoLayout.setVideo(extData.getVideoUrl(), extData.getImgUrl());
        }

        // Stored so onClick can read the image URL and listener callbacks can report which message
        // was tapped.
        holder.setMessage(item);


        holder.setListener(listener);
    }

    /**
     * Matches MessageData whose view type is 20; other items are left for other delegates.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // 管理员消息类型
        return item instanceof MessageData && ((MessageData) item).getViewType() == 20;
    }

    /**
     * Holds the row's bound views plus the current message and listener, and serves as the click,
     * audio and video callback target for its row.
     */
    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener, NormalAudioPlayButton.OnAudioPlayListener, VideoPlayLayout.OnVideoPlayListener {
        private MessageData message;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.red_desc1_tv)
        TextView redDesc1Tv;
        @BindView(R.id.red_desc2_tv)
        TextView redDesc2Tv;
        @BindView(R.id.red_packet_layout)
        LinearLayout redPacketLayout;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.img_iv)
        ImageView imgIv;
        @BindView(R.id.audio_play_btn)
        NormalAudioPlayButton audioPlayBtn;
        @BindView(R.id.video_layout)
        VideoPlayLayout videoLayout;
        private ChatItemListener listener;

        public ChatHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here, so listeners can be attached only after
            // this call.
            ButterKnife.bind(this, itemView);
            // Handlers are attached once per holder, and onClick distinguishes the source by view
            // id.
            imgIv.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
            redPacketLayout.setOnClickListener(this);
            videoLayout.setOnVideoPlayListener(this);
            audioPlayBtn.setOnAudioPlayListener(this);
        }

        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        /**
         * Image taps open the image browser without needing a listener. Red packet taps are
         * reported through onMessageLongClick and content taps through onMessageClick, but only
         * when a listener is set.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_iv) {
                // The new activity scales up from the tapped view's bounds, from its top-left
                // corner to its measured width and height.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(
                        v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                Intent i2 = ImageBrowserActivity.createIntent(v.getContext(), message.getExtData().getImgUrl());
                ActivityCompat.startActivity(v.getContext(), i2, options.toBundle());
            } else if (id == R.id.red_packet_layout) {
                if (listener != null) {
                    listener.onMessageLongClick(message);
                }
            } else if (id == R.id.content_layout) {
                if (listener != null) {
                    listener.onMessageClick(v, message);
                }
            }
        }

        public void setMessage(MessageData message) {
            this.message = message;
        }

        /**
         * Passes video play taps to the listener when one is set.
         */
        @Override
        public void onVideoPlay(VideoPlayLayout view) {
            if (listener != null) {
                listener.onVideoPlayClick(view);
            }
        }

        @Override
        public void onPlayRequest(NormalAudioPlayButton view) {
            if (listener != null) {
                listener.onAudioPlayClick(view);
            }
        }

        @Override
        public void onPlaying(NormalAudioPlayButton view) {

        }

        @Override
        public void onPlayStop(NormalAudioPlayButton view) {

        }

        @Override
        public void onReset(NormalAudioPlayButton view) {

        }

        @Override
        public void onPlayError(NormalAudioPlayButton view) {

        }
    }
}
