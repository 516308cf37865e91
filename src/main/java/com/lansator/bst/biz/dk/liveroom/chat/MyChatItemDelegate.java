/*
 * Renders chat rows for messages whose view type is 18, adding a level badge next to avatar, name
 * and time. The adapter routes items through isForViewType, onCreateViewHolder2 inflates the
 * my-chat layout into a ChatHolder, and bindMessage fills it in. Binding picks the badge
 * background from the level and shows the text, image and red packet parts the message carries.
 * The content area's click handler is attached when the holder is created, while the image and red
 * packet handlers are attached on every bind. Taps use the message and listener stored on the
 * holder at bind time.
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
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.EmojiUtil;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * <p>
 * 我的聊天条目adapter delegate
 */

public class MyChatItemDelegate extends ItemViewDelegate {
    /**
     * Used for avatar loading and emoji spans.
     */
    private Context context;
    /**
     * Handed to each holder on every bind; while it is null, red packet and content taps have no
     * effect.
     */
    private ChatItemListener listener;

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    public MyChatItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Valid casts depend on isForViewType having matched and on the holder coming from
        // createHolder.
        bindMessage(items, (MessageData) item, adapter, (ChatHolder) holder, position);
    }

    public ChatHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        View itemView = inflater.inflate(R.layout.item_dk_chat_my, parent, false);
        return new ChatHolder(itemView);
    }

    public void bindMessage(List<?> items, MessageData item, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        ExtData extData = item.getExtData();
        ImageLoader.loadWithPlaceholder(context, extData.getAvatar(), holder.avatarIv, R.drawable.bg_default_header_small);
        holder.nameTv.setText(extData.getNickname());
        holder.timeTv.setText(ChatTimeUtil.formatTimestamp(item.getTimestamp()));
        // 等级
        holder.gradeTv.setText(extData.getChatLevel());
        // The level text is shown unchanged and also parsed to choose the badge: below 11 gives
        // v1, 11 to 30 gives v2, 31 to 60 gives v3, and 61 or more gives v4. For example, level
        // "25" parses to 25, fails grade < 11 and passes grade < 31, so v2 is used.
        int grade = NumberUtil.toInt(extData.getChatLevel());
        if (grade < 11) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
        } else if (grade < 31) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v2);
        } else if (grade < 61) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v3);
        } else {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v4);
        }


        // Both branches set visibility because the holder may have shown another message before.
        if (TextUtils.isEmpty(item.getMsg())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(EmojiUtil.addEmojiSpans(context, item.getMsg()));
        }

        // The image view is shown only for a non-empty image URL, and tapping it opens the browser
        // on that URL.
        if (TextUtils.isEmpty(extData.getImgUrl())) {
            holder.imgIv.setVisibility(View.GONE);
        } else {
            holder.imgIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(extData.getImgUrl(), holder.imgIv);
        }

        // Kind 1 marks a red packet. The text view keeps the visibility chosen above, so a red
        // packet message that also has text shows both.
        if (extData.getKind() == 1) { // 红包
            holder.redPacketLayout.setVisibility(View.VISIBLE);

            holder.redDesc1Tv.setText(extData.getRedDesc1());
            holder.redDesc2Tv.setText(extData.getRedDesc2());
            holder.redPacketLayout.setOnClickListener(holder);
        } else {
            holder.redPacketLayout.setVisibility(View.GONE);
        }

        holder.setMessage(item);
        // The image and red packet handlers are registered here on every bind rather than in the
        // constructor, and each registration sets the same holder again.
        holder.imgIv.setOnClickListener(holder);
        holder.redPacketLayout.setOnClickListener(holder);
        holder.setListener(listener);
    }

    /**
     * Matches MessageData whose view type is 18.
     */
    @Override
    public boolean isForViewType(@NonNull Object item) {
        // 我的消息类型
        return item instanceof MessageData && ((MessageData) item).getViewType() == 18;
    }

    /**
     * This holder has no audio or video views; its click handler covers image, red packet and
     * content taps.
     */
    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private MessageData message;
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.grade_tv)
        TextView gradeTv;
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
        private ChatItemListener listener;

        public ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the content area is wired at creation; the image and red packet handlers are
            // added in bindMessage.
            contentLayout.setOnClickListener(this);
        }

        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        /**
         * An image tap opens the image browser even without a listener. A red packet tap goes to
         * onMessageLongClick and a content tap to onMessageClick when a listener is set.
         */
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_iv) {
                // The new activity scales up from the tapped view's full measured bounds.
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

        /**
         * Must be set during binding because onClick reads the image URL from this message.
         */
        public void setMessage(MessageData message) {
            this.message = message;
        }
    }
}
