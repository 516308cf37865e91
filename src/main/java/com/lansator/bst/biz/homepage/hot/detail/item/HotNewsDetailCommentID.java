/*
 * Shows one comment row in the hot-news detail list. isForViewType claims
 * HotNewsDetailCommentItem. onCreateViewHolder2 inflates the row and ButterKnife-binds a
 * CommentHolder. onBindViewHolder forwards to bindComment, which fills in the avatar, name, reply
 * target, date, message, reply count and praise, and chooses a colour scheme. Last, it hands the
 * item and the delegate's current listener to the holder. Taps on the row or the praise view then
 * go through CommentHolder.onClick to the CommentActionListener.
 */
package com.lansator.bst.biz.homepage.hot.detail.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.hot.HotNewsDetailCommentItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.widget.CircleImageView;

import java.util.List;

public class HotNewsDetailCommentID extends ItemViewDelegate {

    /**
     * One listener is shared by every row this delegate binds. It is copied into each holder at
     * bind time, so setListener reaches only rows bound after the call.
     */
    private CommentActionListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createCommentHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List payloads, @NonNull Object viewData, @NonNull RecyclerView.Adapter adapter, @NonNull RecyclerView.ViewHolder holder, int position) {
        bindComment(payloads, (HotNewsDetailCommentItem) viewData, adapter, (CommentHolder) holder, position);
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    public CommentHolder createCommentHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hot_news_detail_comment, parent, false);
        return new CommentHolder(view);
    }

    public void bindComment(@NonNull List<?> payloads, @NonNull HotNewsDetailCommentItem viewData, @NonNull RecyclerView.Adapter adapter, @NonNull CommentHolder holder, int position) {
        ImageLoader.loadCircle(viewData.getAvatarUrl(), holder.mAvatarIv, R.drawable.bg_default_header_small);

        holder.mNameTv.setText(viewData.getUsername());

        // TextUtils.isEmpty treats null as empty. The visibility is set in both branches because
        // the holder may have shown another comment before.
        if (TextUtils.isEmpty(viewData.getToUserName())) {
            holder.mReplyUserTv.setVisibility(View.GONE);
        } else {
            holder.mReplyUserTv.setVisibility(View.VISIBLE);
            String str = String.format("回复: %s", viewData.getToUserName());
            holder.mReplyUserTv.setText(str);
        }

        holder.mDateTv.setText(viewData.getDate());
        holder.mMessageTv.setText(viewData.getMessage());

        // The reply count arrives as a string. For example, "" or "0" hides the label, while "12"
        // shows it with 12 put into the format.
        if (TextUtils.isEmpty(viewData.getReplyCount())
                || NumberUtil.toInt(viewData.getReplyCount()) == 0) {
            holder.mReplyCountTv.setVisibility(View.GONE);
        } else {
            holder.mReplyCountTv.setVisibility(View.VISIBLE);
            String str = String.format("共 %s 条回复>", viewData.getReplyCount());
            holder.mReplyCountTv.setText(str);
        }

        holder.mPraiseTv.setText(viewData.getPraise());
        // The selected state follows hasPrainse on every bind, so a reused row never keeps an
        // earlier comment's praise state.
        holder.mPraiseTv.setSelected(viewData.hasPrainse());

        Context context = holder.itemView.getContext();
        // Checked in order, so a comment that is both essence and hot gets the essence scheme. Hot
        // comments use red_bounced for the name, the reply count and the avatar border. Plain
        // comments use text_color_2 with a white border.
        if (viewData.isEssence()) {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_light_red_gray);

            int mainColor = ContextCompat.getColor(context, R.color.main_color);
            holder.mReplyCountTv.setTextColor(mainColor);
            holder.mAvatarIv.setBorderColor(Color.WHITE);
        } else if (viewData.isHot()) {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_light_red_gray);

            int redColor = ContextCompat.getColor(context, R.color.red_bounced);
            holder.mNameTv.setTextColor(redColor);
            holder.mReplyCountTv.setTextColor(redColor);
            holder.mAvatarIv.setBorderColor(redColor);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.selector_solid_white_gray);

            int color = ContextCompat.getColor(context, R.color.text_color_2);
            holder.mNameTv.setTextColor(color);
            holder.mReplyCountTv.setTextColor(color);
            holder.mAvatarIv.setBorderColor(Color.WHITE);
        }

        // Set on every bind so the click handler acts on the comment this row currently shows, not
        // one from an earlier position.
        holder.item = viewData;
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HotNewsDetailCommentItem;
    }

    /**
     * Holds the row's views, found by ButterKnife through the matching binding class, plus the
     * bound item and listener that onClick reads.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView mAvatarIv;
        @BindView(R.id.name_tv)
        TextView mNameTv;
        @BindView(R.id.date_tv)
        TextView mDateTv;
        @BindView(R.id.message_tv)
        TextView mMessageTv;
        @BindView(R.id.reply_count_tv)
        TextView mReplyCountTv;
        @BindView(R.id.praise_tv)
        TextView mPraiseTv;
        @BindView(R.id.reply_user_tv)
        TextView mReplyUserTv;

        HotNewsDetailCommentItem item;
        CommentActionListener listener;

        public CommentHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * Both ids share this handler. A click before the first bind does nothing, and without a
         * listener clicks are ignored.
         */
        @OnClick({R.id.item_ll, R.id.praise_tv})
        public void onClick(View view) {
            if (item == null) return;

            switch (view.getId()) {
                case R.id.item_ll:
                    if (listener != null) listener.onItemClick(item);
                    break;

                case R.id.praise_tv:
                    if (listener != null) listener.onPraiseClick(item);
                    break;
            }
        }
    }

    /**
     * Both callbacks receive the comment bound to the tapped row.
     */
    public interface CommentActionListener {
        void onItemClick(@NonNull HotNewsDetailCommentItem item);

        void onPraiseClick(@NonNull HotNewsDetailCommentItem item);
    }
}
