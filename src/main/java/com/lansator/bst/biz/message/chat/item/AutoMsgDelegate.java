/*
 * Renders an automatic chat message as one TextView of styled, tappable text built from the
 * message's head lines, content entries and foot lines. The delegate claims items through
 * isForViewType and creates an AutoMsgHolder from the base class's layout. On each bind it runs
 * the base binding, then hands the holder the current TextSender. The title of each content entry
 * becomes a clickable span. Tapping it either sends a text through that sender or opens a page,
 * depending on the entry's type.
 */
package com.lansator.bst.biz.message.chat.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bst.biz.product.detail.BstProductDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.socket.AutoMsgObject;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.util.IntentUtils;

import java.util.List;

/**
 * 自动消息
 */
public class AutoMsgDelegate extends BaseChatDelegate {
    /**
     * Copied into a holder on each bind, so a listener set later reaches an already bound holder
     * only at its next bind.
     */
    private TextSender listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return newHolder(inflater, parent, viewType);
    }

    /**
     * The holder must actually be an AutoMsgHolder, or the cast throws.
     */
    public void bind(List items, MessageData data, RecyclerView.Adapter adapter, ChatMessageHolder holder, int position) {
        bindAutoMsg(items, data, adapter, (AutoMsgHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindAutoMsg(items, (MessageData) item, adapter, (AutoMsgHolder) holder, position);
    }

    public void setActionListener(TextSender listener) {
        this.listener = listener;
    }

    public AutoMsgDelegate(boolean itemMe) {
        super(itemMe);
    }

    public AutoMsgHolder newHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new AutoMsgHolder(view);
    }

    /**
     * The listener is refreshed on every bind because a recycled holder would otherwise keep the
     * one from its earlier bind.
     */
    public void bindAutoMsg(List<?> items, MessageData data, RecyclerView.Adapter adapter, AutoMsgHolder holder, int position) {
        super.onBindViewHolder2(items, data, adapter, holder, position);
        holder.actionListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Show type 5 only. The null check on getExtData must come before getObj() is called on
        // its result.
        return super.isForViewType(item)
                && getExtData(item) != null
                && matchesShowType(item, 5)
                && getExtData(item).getObj() != null;
    }

    static class AutoMsgHolder extends ChatMessageHolder {
        private TextView msgTv;

        private int linkColor;
        private int alertColor;

        TextSender actionListener;

        AutoMsgHolder(View itemView) {
            super(itemView);
            // msg_tv lives in this stub's layout, so the stub must be inflated first, or msgTv
            // would be null.
            ViewStub viewStub = itemView.findViewById(R.id.text_vs);
            viewStub.inflate();
            msgTv = itemView.findViewById(R.id.msg_tv);
            linkColor = Color.parseColor("#0f93ff");
            alertColor = Color.parseColor("#fd3b2f");
        }

        @Override
        public void bind(MessageData data) {
            super.bind(data);
            msgTv.setText(buildText(data));
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
            msgTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * For example, head ["A","B"], one entry with title "T" and desc "!", and foot ["F"] give
         * "A\nB\n\nT!\n\nF", where only "T" is clickable and "!" takes the alert color.
         */
        public CharSequence buildText(MessageData data) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            AutoMsgObject obj = data.getExtData().getObj();
            if (obj == null) {
                builder.append("");
            } else {
                for (String head : obj.getHead()) {
                    builder.append(head);
                    builder.append("\n");
                }

                for (AutoMsgObject.ContentEntity entity : obj.getContent()) {
                    builder.append("\n");
                    String title = entity.getTitle();
                    builder.append(title);
                    // Right after the append, the range from length minus title length up to
                    // length covers exactly the new title. EXCLUSIVE_EXCLUSIVE keeps later appends
                    // out of the span.
                    builder.setSpan(new AutoMsgActionSpan(entity), builder.length() - title.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.setSpan(new ForegroundColorSpan(linkColor), builder.length() - title.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    String desc = entity.getDesc();
                    // An empty desc adds nothing, so the newline follows the title directly.
                    if (!TextUtils.isEmpty(desc)) {
                        builder.append(desc);
                        builder.setSpan(new ForegroundColorSpan(alertColor), builder.length() - desc.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    builder.append("\n");
                }

                for (String foot : obj.getFoot()) {
                    builder.append("\n");
                    builder.append(foot);
                }

            }
            return builder;
        }


        /**
         * The class is inner, not static, so onClick reads the holder's actionListener at tap
         * time, not when the span was built.
         */
        class AutoMsgActionSpan extends ClickableSpan {
            private AutoMsgObject.ContentEntity entity;

            public AutoMsgActionSpan(AutoMsgObject.ContentEntity entity) {
                this.entity = entity;

            }

            @Override
            public void onClick(View widget) {
                Context context = widget.getContext();
                // Types "1" to "4" each map to one action, and any other type does nothing.
                switch (entity.getType()) {
                    case "1":
                        if (actionListener != null) {
                            actionListener.sendText(entity.getId());
                        }
                        break;
                    case "2":
                        IntentUtils.openUrl(context, entity.getUrl());
                        break;
                    case "3":
                        context.startActivity(BstProductDetailActivity.createIntent(context, entity.getOid()));
                        break;
                    case "4":
                        context.startActivity(AnalysisDetailActivity.createIntent(context, entity.getOid()));
                        break;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the span neither underlines nor recolors the text,
                // and the color comes from the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }

        }

    }
}
