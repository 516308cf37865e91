/*
 * Renders one GuessAnswer as a cell in a RecyclerView driven by the delegate adapter.
 * createViewHolder inflates the child layout, and the holder binds its four views through
 * ButterKnife. bindViewHolder copies the answer's selection, description, odds, bet rate and
 * correct-answer marker into those views. Every cell this delegate binds forwards its click to the
 * one listener stored in the delegate.
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessQuestionChildItemDelegate extends ItemViewDelegate<GuessAnswer, GuessQuestionChildItemDelegate.GuessQuestionChildVH>{


    /**
     * Shared by every cell of this delegate and read only when a click happens, so a listener set
     * after binding still receives clicks; while it is null, clicks do nothing.
     */
    private OnAnswerClickListener listener;

    public interface OnAnswerClickListener {
        void onAnswerClick(GuessAnswer answer);
    }

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public GuessQuestionChildVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_crazy_guess_question_child, parent, false);
        return new GuessQuestionChildVH(itemView);
    }

    @Override
    public void bindViewHolder(final List<?> items, final GuessAnswer item, RecyclerView.Adapter adapter, final GuessQuestionChildVH holder, int position) {

        holder.itemView.setSelected(item.isSelect());

        holder.answerTv.setText(item.getDesc());
        holder.oddsTv.setText(item.getOdds());
        // The doubled percent sign emits a literal "%", so a bet rate of "35" shows as "35%".
        holder.rateTv.setText(String.format("%s%%", item.getBetRate()));

        holder.trueIv.setVisibility(item.isTrue() ? View.VISIBLE : View.GONE);

        // The tag is false only for the last adapter position: with 4 items, positions 0 to 2 get
        // true and position 3 gets false.
        boolean isLast = position == adapter.getItemCount() - 1;
        holder.itemView.setTag(!isLast);

        // The anonymous listener captures the item bound at this moment, so a recycled view
        // reports whichever answer it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerClick(item);
                }
            }
        });

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessAnswer;
    }


    @Override
    public int getMaxRecycledViews() {
        return 10;
    }

    /**
     * ButterKnife fills the four view fields in the constructor, so they are set before any
     * bindViewHolder call.
     */
    static class GuessQuestionChildVH extends RecyclerView.ViewHolder {

        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.rate_tv)
        TextView rateTv;
        @BindView(R.id.true_iv)
        ImageView trueIv;

        public GuessQuestionChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
