/*
 * Binds one answer row inside a question's nested list: the answer text, the price text, and a
 * progress bar filled from the answer's bet rate. Each bind attaches a click listener that passes
 * the bound answer to OnAnswerClickListener, looking the listener up only when the row is tapped.
 * GuessQuestionID creates one instance per question holder and sets its listener on every bind of
 * that holder.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

public class GuessQuestionChildID extends ItemViewDelegate<GuessAnswer, RecyclerView.ViewHolder> {

    public interface OnAnswerClickListener {
        void onAnswerClick(GuessAnswer guessAnswer);
    }

    /**
     * Read at click time, not at bind, so a listener set later still reaches rows already shown.
     * While it is null, taps do nothing.
     */
    private OnAnswerClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent,
                                                       int viewType) {
        return createChildViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> list,
                               @NonNull GuessAnswer guessAnswer,
                               RecyclerView.Adapter adapter,
                               @NonNull RecyclerView.ViewHolder holder,
                               int position) {
        bindAnswer(list, guessAnswer, adapter, (GuessQuestionChildVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessAnswer;
    }

    public void setListener(OnAnswerClickListener listener) {
        this.listener = listener;
    }

    public GuessQuestionChildVH createChildViewHolder(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent,
                                                      int viewType) {
        View view = inflater.inflate(R.layout.item_guess_question_child, parent, false);
        return new GuessQuestionChildVH(view);
    }

    public void bindAnswer(@NonNull List<?> list,
                           final GuessAnswer answer,
                           RecyclerView.Adapter adapter,
                           @NonNull GuessQuestionChildVH holder,
                           int position) {
        holder.answerTv.setText(answer.getDesc());
        holder.priceTv.setText(answer.getOdds());
        holder.betRateProgress.setProgress(NumberUtil.parseNumber(answer.getBetRate()));

        // Compares position with the item count of the adapter passed in. With three answers,
        // positions 0 and 1 get tag true and position 2 gets false.
        boolean isLast = position == adapter.getItemCount() - 1;

        holder.itemView.setTag(!isLast);
        // A new listener on each bind captures this answer, so a recycled view reports the answer
        // it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAnswerClick(answer);
                }
            }
        });
    }

    @Override
    public int getMaxRecycledViews() {
        // Returns 10 for this view type. Answer views of every question share the outer list's
        // pool, which GuessQuestionID sets up.
        return 10;
    }

    static class GuessQuestionChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.answer_tv)
        TextView answerTv;
        @BindView(R.id.odds_tv)
        TextView oddsTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.bet_rate_progress)
        ProgressBar betRateProgress;

        public GuessQuestionChildVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
