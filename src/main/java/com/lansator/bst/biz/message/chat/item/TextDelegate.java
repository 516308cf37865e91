/*
 * Plain text chat messages (show type 0) are drawn on the side chosen by the base class. The text
 * is taken from MessageData.getMsg() with emoji spans added. The bubble background is yellow on
 * the current user's side and white on the other side.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.EmojiUtil;

import java.util.List;

/**
 * 纯文字消息
 */
public class TextDelegate extends BaseChatDelegate<TextDelegate.TextHolder> {

    public TextDelegate(boolean isMine) {
        super(isMine);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public TextHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new TextHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item,
                                  @NonNull RecyclerView.Adapter adapter, @NonNull TextHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);


        // The text comes from the top-level MessageData message, not from ExtData.
        // EmojiUtil.addEmojiSpans turns it into styled text using the TextView's Context.
        holder.messageText.setText(EmojiUtil.addEmojiSpans(holder.messageText.getContext(), item.getMsg()));

        // The background is set on every bind, so a recycled holder always shows the colour for
        // this delegate's side.
        int backgroundId = isMine() ? R.drawable.shape_solid_yellow_r4 : R.drawable.shape_solid_white_r4;
        holder.messageText.setBackgroundResource(backgroundId);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Show type 0 is required. An ExtData-less message is already rejected by
        // super.isForViewType, and matchesShowType also returns false in that case.
        return super.isForViewType(item)
                && getExtData(item) != null
                && matchesShowType(item, 0)
                ;
    }

    static class TextHolder extends ChatMessageHolder {
        private TextView messageText;

        TextHolder(View itemView) {
            super(itemView);
            ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.text_vs);
            viewStub.inflate();

            messageText = (TextView) itemView.findViewById(R.id.msg_tv);
        }

        /**
         * Adds nothing to the base bind. The message-specific views are filled in by
         * TextDelegate.onBindViewHolder2.
         */
        @Override
        public void bind(MessageData messageData) {
            super.bind(messageData);
        }
    }
}
