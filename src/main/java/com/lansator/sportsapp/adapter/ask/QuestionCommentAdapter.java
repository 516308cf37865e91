/*
 * Binds comment rows for a question's detail list, with the name and the content in separate text
 * views, a like counter and a card background chosen by row position. Like taps go through
 * AskDetailCommentAdapter's listener type with the row's comment and position. Each holder records
 * the vertical padding its layout was inflated with. Every bind rebuilds top and bottom padding
 * from those saved values, so a recycled row does not keep another position's shape.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.util.ScreenUtil;

public class QuestionCommentAdapter extends LoadMoreAdapter<AskDetailComment.CommentsEntity, RecyclerView.ViewHolder> {
    /**
     * Same listener type as AskDetailCommentAdapter, so one handler can serve both adapters.
     */
    private AskDetailCommentAdapter.AskDetailCommentLikeListener likeListener;

    public QuestionCommentAdapter(Context context) {
        super(context);
    }

    public void setOnLikeClickListener(AskDetailCommentAdapter.AskDetailCommentLikeListener listener) {
        this.likeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_question_detail_comment, parent, false);
        return new ContentHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContentHolder holder = (ContentHolder) viewHolder;
        final AskDetailComment.CommentsEntity comment = getItem(position);
        holder.nameTv.setText(comment.getReplyerInfo().getName() + ":");
        holder.commentTv.setText(comment.getContent());
        // Appending "" turns the count into its decimal text.
        holder.commentLikeTv.setText(comment.getLikedCount() + "");
        holder.commentLikeTv.setSelected(comment.iHasLike());
        // Only the single and top rows keep their inflated top padding, and only the single and
        // bottom rows keep their inflated bottom padding. Every other edge is set to 0.
        int padding = 0;
        int paddingTop = 0,paddingBottom = 0;
        // The single-card case applies only when the count is exactly 2; any other count goes to
        // the position checks. With 4 items, position 1 is top (top padding only), 3 is bottom
        // (bottom padding only) and 2 is middle (neither).
        if (getItemCount() == 2) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_single);
            holder.lineView.setVisibility(View.GONE);
            paddingTop = holder.originalPaddingTop;
            paddingBottom = holder.originalPaddingBottom;
        } else if (position == 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_top);
            holder.lineView.setVisibility(View.VISIBLE);
            paddingTop = holder.originalPaddingTop;
        } else if (position == getItemCount() - 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_bottom);
            holder.lineView.setVisibility(View.GONE);
            paddingBottom = holder.originalPaddingBottom;
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_middle);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        padding = (int) ScreenUtil.dp2px(context, 16.0F);
        // setPadding replaces all four sides. Top and bottom therefore come from the saved
        // originals, not from the view's current padding, which an earlier bind may already have
        // changed on a recycled holder.
        holder.rootLayout.setPadding(padding, paddingTop, padding, paddingBottom);
        // Logs the computed padding on every bind.
        Logger.info("adapter","position:"+position+" \npadding:"+padding+" \npaddingTop:"+paddingTop+"\npaddingBottom:"+paddingBottom);

        holder.commentLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (likeListener != null) {
                    // The position handed on is the value captured at bind time.
                    likeListener.onLikeClick(comment, position);
                }
            }
        });
    }

    public interface QuestionCommentLikeListener {
        void onLikeClick(AskDetailComment.CommentsEntity comment, int position);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.question_comment_like_tv)
        TextView commentLikeTv;
        @BindView(R.id.question_comment_tv)
        TextView commentTv;
        @BindView(R.id.question_comment_name_tv)
        TextView nameTv;
        @BindView(R.id.question_comment_line_view)
        View lineView;
        @BindView(R.id.question_comment_layout)
        LinearLayout rootLayout;
        /**
         * Captured once in the constructor, before any bind changes the padding, and reused on
         * every later bind.
         */
        int originalPaddingTop;
        int originalPaddingBottom;

        ContentHolder(View itemView) {
            super(itemView);
            // Has to run before the padding reads below, since rootLayout is null until bound.
            ButterKnife.bind(this, itemView);
            originalPaddingTop = rootLayout.getPaddingTop();
            originalPaddingBottom = rootLayout.getPaddingBottom();
        }
    }
}
