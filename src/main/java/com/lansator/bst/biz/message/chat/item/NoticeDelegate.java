/*
 * Notice messages (show type 12) are drawn as a single centred text line in their own layout,
 * whatever the sender. The delegate extends ItemViewDelegate directly, so it has no side filter
 * and does not call ChatMessageHolder.bind. Its text is run through SpanUtil.highlight with the
 * app's topcolor.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

/**
 * 通知消息 type == 12
 */

public class NoticeDelegate extends ItemViewDelegate<MessageData, NoticeDelegate.NoticeHolder> {

    public NoticeDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public NoticeHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_message_chat_notice, parent, false);
        return new NoticeHolder(view);
    }

    @Override
    public void onBindViewHolder2(@NonNull List<?> items, @NonNull MessageData item,
                                  @NonNull RecyclerView.Adapter adapter, @NonNull NoticeHolder holder, int position) {

        Context context = holder.itemView.getContext();
        // A one-element colour array taken from the topcolor resource of the row's Context.
        // SpanUtil.highlight receives it together with the notice text from ExtData.
        int[] colors = {ContextCompat.getColor(context, R.color.topcolor)};
        Spanned spanned = SpanUtil.highlight(item.getExtData().getMsg(), colors);
        holder.noticeText.setText(spanned);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // The only checks are the ExtData null check and show type 12. The sender is not examined,
        // so one instance serves notices from anyone.
        return item instanceof MessageData &&
                ((MessageData) item).getExtData() != null && ((MessageData) item).getExtData().getShowType() == 12;
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        TextView noticeText;

        public NoticeHolder(View itemView) {
            super(itemView);
            noticeText = (TextView) itemView.findViewById(R.id.notice_tv);

        }
    }
}
