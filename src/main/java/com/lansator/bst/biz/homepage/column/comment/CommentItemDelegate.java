/*
 * Renders one comment row in a delegate-based RecyclerView adapter: avatar, user, date, praise
 * count and state, message, and an optional block quoting the comment it replies to. Each row
 * stores its comment as the tag of the like view and the whole row. A shared click listener reads
 * that tag back and forwards like taps and row taps to the listener set with setListener.
 */
package com.lansator.bst.biz.homepage.column.comment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.home.column.NewsCommentInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class CommentItemDelegate extends ItemViewDelegate<NewsCommentInfo, CommentItemDelegate.CommentHolder> {

    private Context context;

    private CommentItemListener listener;

    /**
     * One instance serves every row, so it identifies the comment from the tag set in
     * bindViewHolder rather than holding per-row state.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Taps on views without a comment tag, or taps made before setListener is called, are
            // ignored.
            if (!(tag instanceof NewsCommentInfo)) return;
            if (null == listener) return;
            NewsCommentInfo commentInfo = (NewsCommentInfo) tag;
            switch (v.getId()) {
                case R.id.item_column_comment_list_comment_like_tv:
                    listener.onLikeClick(commentInfo);
                    break;
                // Any id other than the like view, including the row itself, is treated as a reply
                // request.
                case R.id.item_column_comment_list_reply_tv:
                default:
                    listener.onReplyClick(commentInfo);
                    break;
            }
        }
    };

    static class CommentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_column_comment_list_logo_iv)
        ImageView logoIv;
        @BindView(R.id.item_column_comment_list_user_tv)
        TextView userTv;
        @BindView(R.id.item_column_comment_list_date_tv)
        TextView dateTv;
        @BindView(R.id.item_column_comment_list_comment_like_tv)
        TextView likeTv;
        @BindView(R.id.item_column_comment_list_content_tv)
        TextView contentTv;
        @BindView(R.id.item_column_comment_list_reply_user_tv)
        TextView replyUserTv;
        @BindView(R.id.item_column_comment_list_reply_content_tv)
        TextView replyContentTv;
        @BindView(R.id.item_column_comment_list_reply_layout)
        LinearLayout replyLayout;

        CommentHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, so the layout must contain every
            // bound id.
            ButterKnife.bind(this, itemView);
        }
    }

    public CommentItemDelegate(Context context) {
        this.context = context;
    }

    public void setListener(CommentItemListener listener) {
        this.listener = listener;
    }

    @Override
    public CommentHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_column_comment_list, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof NewsCommentInfo;
    }

    @Override
    public void bindViewHolder(List<?> items, NewsCommentInfo commentInfo, RecyclerView.Adapter adapter, CommentHolder holder, int position) {
        // Loads the avatar with a border and falls back to the default small header drawable.
        ImageLoader.loadBorderedImage(context, commentInfo.getAvatar_url(), holder.logoIv, 18,
                R.drawable.bg_default_header_small);
        holder.userTv.setText(commentInfo.getUsername());
        holder.dateTv.setText(commentInfo.getDate());
        holder.likeTv.setText(commentInfo.getPraise());
        // The selected state shows whether the current user has already praised this comment.
        holder.likeTv.setSelected(commentInfo.hadPraise());
        NewsCommentInfo.ParentEntity parent = commentInfo.getParent();
        // Rows are recycled, so the reply block must be hidden explicitly when this comment has no
        // parent, or it would keep a previous row's quote.
        if (null == parent) {
            holder.replyLayout.setVisibility(View.GONE);
        } else {
            holder.replyLayout.setVisibility(View.VISIBLE);
            holder.replyUserTv.setText(parent.getUsername());
            holder.replyContentTv.setText(parent.getMessage());
        }

        holder.contentTv.setText(commentInfo.getMessage());

        // Tags are reset on every bind so a recycled view reports the comment now shown, not the
        // one it showed before.
        holder.likeTv.setTag(commentInfo);
        holder.likeTv.setOnClickListener(clickListener);
        holder.itemView.setTag(commentInfo);
        holder.itemView.setOnClickListener(clickListener);
    }

    public interface CommentItemListener {
        void onReplyClick(NewsCommentInfo replyComment);

        void onLikeClick(NewsCommentInfo newsCommentInfo);
    }
}
