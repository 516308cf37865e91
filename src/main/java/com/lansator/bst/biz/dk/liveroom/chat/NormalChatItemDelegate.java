/*
 * Draws a plain user chat message: sender avatar, nickname, time, a chat-level badge, emoji text,
 * an optional image and an optional red-packet box. bindItem fills a ChatHolder and gives it the
 * current MessageData and listener. The holder's click handler can then open the image browser,
 * report a red-packet tap as onMessageLongClick, or report a content tap as onMessageClick with
 * the tapped view as anchor.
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
 * 聊天列表的普通消息item
 */

public class NormalChatItemDelegate extends ItemViewDelegate<MessageData, NormalChatItemDelegate.ChatHolder> {
    /**
     * Used for image loading and emoji spans; the owning fragment passes its own context.
     */
    private Context context;
    private ChatItemListener listener;

    @Override
    public ChatHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    public NormalChatItemDelegate(Context context) {
        this.context = context;
    }

    public ChatHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_dk_chat_normal, parent, false);
        return new ChatHolder(v);
    }

    @Override
    public void bindItem(List<?> items, MessageData item, RecyclerView.Adapter adapter, ChatHolder holder, int position) {
        // ExtData is read without a null check, so every message routed here must carry it.
        ExtData data = item.getExtData();

        ImageLoader.loadImage(context, data.getAvatar(), holder.avatarIv, R.drawable.bg_default_header_small);

        holder.nameTv.setText(data.getNickname());

        // 时间
        holder.timeTv.setText(ChatTimeUtil.formatTimestamp(item.getTimestamp()));
        holder.topRowLl.requestLayout();

        // 等级
        holder.gradeTv.setText(data.getChatLevel());
        // Badge by parsed level: below 11 gets v1, 11 to 30 gets v2, 31 to 60 gets v3, and 61 and
        // up gets v4. Example: level 30 gives v2, and level 31 gives v3.
        int level = NumberUtil.parseLevel(data.getChatLevel());
        if (level < 11) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v1);
        } else if (level < 31) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v2);
        } else if (level < 61) {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v3);
        } else {
            holder.gradeTv.setBackgroundResource(R.drawable.icon_dk_grade_v4);
        }

        // 消息
        if (TextUtils.isEmpty(item.getMsg())) {
            holder.contentTv.setVisibility(View.GONE);
        } else {
            holder.contentTv.setVisibility(View.VISIBLE);
            holder.contentTv.setText(EmojiUtil.addEmojiSpans(context, item.getMsg()));
        }

        if (TextUtils.isEmpty(data.getImgUrl())) {
            holder.imgIv.setVisibility(View.GONE);
        } else {
            holder.imgIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().display(data.getImgUrl(), holder.imgIv);
        }

        // Kind 1 is a red packet. Its box replaces the text even when a message is present, and
        // only then does it get the click handler.
        if (data.getKind() == 1) {
            holder.redPacketLayout.setVisibility(View.VISIBLE);
            holder.contentTv.setVisibility(View.GONE);

            holder.redDesc1Tv.setText(data.getRedDesc1());
            holder.redDesc2Tv.setText(data.getRedDesc2());
            holder.redPacketLayout.setOnClickListener(holder);
        } else {
            holder.redPacketLayout.setVisibility(View.GONE);
        }
        // The message and listener are stored on every bind, so clicks on a recycled holder act on
        // the row it now shows.
        holder.setMessage(item);
        holder.imgIv.setOnClickListener(holder);
        holder.setListener(listener);
    }


    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only MessageData whose view type is 17 is drawn by this delegate.
        return item instanceof MessageData && ((MessageData) item).getViewType() == 17;
    }

    static class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.avatar_iv)
        ImageView avatarIv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.content_tv)
        TextView contentTv;

        @BindView(R.id.img_iv)
        ImageView imgIv;

        @BindView(R.id.grade_tv)
        TextView gradeTv;

        @BindView(R.id.time_tv)
        TextView timeTv;

        @BindView(R.id.top_row_ll)
        LinearLayout topRowLl;

        @BindView(R.id.red_packet_layout)
        LinearLayout redPacketLayout;

        @BindView(R.id.red_desc1_tv)
        TextView redDesc1Tv;

        @BindView(R.id.red_desc2_tv)
        TextView redDesc2Tv;

        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        private ChatItemListener listener;

        private MessageData message;

        /**
         * ButterKnife binds the views before the listeners are attached; the red-packet box gets
         * its listener in bindItem instead.
         */
        public ChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imgIv.setOnClickListener(this);
            contentLayout.setOnClickListener(this);
        }

        public void setListener(ChatItemListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.img_iv) {
                // The browser opens with a scale-up animation from the tapped image's bounds and
                // uses the image URL of the bound message.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                Intent intent = ImageBrowserActivity.createIntent(v.getContext(), message.getExtData().getImgUrl());
                ActivityCompat.startActivity(v.getContext(), intent, compat.toBundle());
            } else if (i == R.id.red_packet_layout) {
                if (listener != null) {
                    listener.onMessageLongClick(message);
                }
            } else if (i == R.id.content_layout) {
                if (listener != null) {
                    listener.onMessageClick(v, message);
                }
            }
        }

        public void setMessage(MessageData message) {
            this.message = message;
        }
    }
}
