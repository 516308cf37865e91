/*
 * Renders each comment in an ask-detail list as one styled text line. The commenter name gets its
 * own colour and size, and a praise icon goes in front when an expert liked the comment. Each row
 * also has a like counter whose selected state reflects the user's own like, and a card background
 * chosen from the row position. Rows come from getItem inside the LoadMoreAdapter hooks. Like taps
 * are not handled here; they go, with the row's comment and position, to whatever listener
 * setOnLikeClickListener stored last.
 */
package com.lansator.sportsapp.adapter.ask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.LoadMoreAdapter;
import com.lansator.sportsapp.model.ask.AskDetailComment;
import com.lansator.sportsapp.util.ScreenUtil;

public class AskDetailCommentAdapter extends LoadMoreAdapter<AskDetailComment.CommentsEntity, RecyclerView.ViewHolder> {
    /**
     * Null until setOnLikeClickListener is called; like taps made while it is null do nothing.
     */
    private AskDetailCommentLikeListener likeListener;

    public AskDetailCommentAdapter(Context context) {
        super(context);
    }

    public void setOnLikeClickListener(AskDetailCommentLikeListener listener) {
        this.likeListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_ask_detail_comment, parent, false);
        return new ContentHolder(contentView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ContentHolder holder = (ContentHolder) viewHolder;
        final AskDetailComment.CommentsEntity comment = getItem(position);
        SpannableStringBuilder spannableStringBuilder;
        StringBuffer sb = new StringBuffer("");
        // Offset of the name inside the built text, so the colour and size spans land on the name
        // whether or not the icon prefix is present.
        int start = 0;
        if (comment.isLikedByExpert()) {
            // The first two characters are placeholders that the ImageSpan below draws over, and
            // the space keeps the icon apart from the name; start becomes 3 to skip all three.
            sb.append(":. ");
            start = 3;
        }
        String name = comment.getReplyerInfo().getName();

        sb.append(name)
          .append(": ").append(comment.getContent());
        spannableStringBuilder = new SpannableStringBuilder(sb.toString());

        if (comment.isLikedByExpert()) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_question_comment_praise);
            // ImageSpan draws the drawable at its bounds, so they are set to the intrinsic size
            // first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The span 0..2 covers exactly the two placeholder characters.
            spannableStringBuilder.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Example: a liked comment by "Li" with content "ok" builds ":. Li: ok" and the name spans
        // cover 3..5; unliked, it builds "Li: ok" and they cover 0..2. The ": " separator and the
        // content stay unstyled.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#0970B3")), start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan((int) ScreenUtil.sp2px(context, 13.0F)), start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.commentTv.setText(spannableStringBuilder);
        holder.commentLikeTv.setText(String.valueOf(comment.getLikedCount()));
        // Selected state mirrors whether the current user has liked this comment.
        holder.commentLikeTv.setSelected(comment.iHasLike());
        holder.commentLikeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (likeListener != null) {
                    // The position handed on is the value captured when this row was bound.
                    likeListener.onLikeClick(comment, position);
                }
            }
        });
        // With two items or fewer the row is a standalone card with no divider. Otherwise position
        // 1 gets the top card, the last position gets the bottom card with no divider, and every
        // other row gets a middle card. With 5 items, 1 is top, 4 is bottom, and 2 and 3 are
        // middle.
        if (getItemCount() <= 2) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_single);
            holder.divider.setVisibility(View.GONE);

        } else if (position == 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_top);
            holder.divider.setVisibility(View.VISIBLE);
        } else if (position == getItemCount() - 1) {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_bottom);
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.rootLayout.setBackgroundResource(R.drawable.bg_question_comment_middle);
            holder.divider.setVisibility(View.VISIBLE);
        }
        int padding = (int) ScreenUtil.dp2px(context, 12.0F);
        // Applied after the background because a background with its own padding can replace the
        // view's padding; only left and right are forced to 12dp, and top and bottom keep their
        // current values.
        holder.rootLayout.setPadding(padding, holder.rootLayout.getPaddingTop(), padding, holder.rootLayout.getPaddingBottom());
    }

    /**
     * Like-tap callback; QuestionCommentAdapter takes this same type in its setter.
     */
    public interface AskDetailCommentLikeListener {
        void onLikeClick(AskDetailComment.CommentsEntity comment, int position);
    }

    static class ContentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ask_detail_comment_like_tv)
        TextView commentLikeTv;
        @BindView(R.id.ask_detail_comment_tv)
        TextView commentTv;
        @BindView(R.id.ask_detail_comment_line_view)
        View divider;
        @BindView(R.id.ask_detail_comment_layout)
        RelativeLayout rootLayout;

        public ContentHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
