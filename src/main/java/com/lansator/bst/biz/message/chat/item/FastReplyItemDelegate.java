/*
 * Renders a chat message whose extra data carries a fast reply as one text bubble, with the title
 * on the first line in a larger size and the content below it. isForViewType claims a message only
 * when the base check passes, the extra data exists, the show type matches 7 and the fast reply is
 * present. The holder inflates the text stub once, and onBindViewHolder2 lets the base class bind
 * first before it fills in the text.
 */
package com.lansator.bst.biz.message.chat.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.MessageDataFastReply;

import java.util.List;

/**
 * 快捷回复
 */
public class FastReplyItemDelegate extends BaseChatDelegate<FastReplyItemDelegate.FastReplyHolder> {

    public FastReplyItemDelegate(boolean isLeft) {
        super(isLeft);
    }

    @Override
    public FastReplyHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new FastReplyHolder(view);
    }

    @Override
    public void onBindViewHolder2(List<?> items, MessageData item, RecyclerView.Adapter adapter, FastReplyHolder holder, int position) {
        super.onBindViewHolder2(items, item, adapter, holder, position);
        MessageDataFastReply fastData = item.getExtData().getFastReply();
        // Clears the text when the reply is absent, so a recycled holder does not keep the
        // previous message's text.
        if(null==fastData){
            holder.textView.setText("");
        }else {
            CharSequence charSequence=buildText(fastData);
            holder.textView.setText(charSequence);
        }
    }

    private CharSequence buildText(MessageDataFastReply fastReply){
        // The title is followed by a space and a line break, so title "Hi" and content "ok" give
        // the text "Hi \nok".
        String resolvedText=String.format("%s \n%s",fastReply.getTitle(),fastReply.getContent());
        SpannableStringBuilder builder=new SpannableStringBuilder();
        String title=fastReply.getTitle();
        // The span set next covers index 0 up to the title length, which is 0 to 2 in that
        // example, so only the title is drawn at 17 density-independent pixels.
        builder.append(resolvedText);
        //设置标题样式
        builder.setSpan(new AbsoluteSizeSpan(17,true),0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    static class FastReplyHolder extends ChatMessageHolder {

        private TextView textView;

        /**
         * Inflates the text stub first and then looks up msg_tv, once per holder rather than on
         * every bind.
         */
        FastReplyHolder(View itemView) {
            super(itemView);
            ((ViewStub) itemView.findViewById(R.id.text_vs)).inflate();
            this.textView=itemView.findViewById(R.id.msg_tv);
        }

        @Override
        public void bind(MessageData item) {
            super.bind(item);
        }
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return super.isForViewType(item) && getExtData(item) != null && matchesShowType(item,7) && getExtData(item).getFastReply()!=null;
    }
}
