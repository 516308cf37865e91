/*
 * Renders a guess question row that holds its own nested two-column grid of answers.
 * createViewHolder gives each holder the outer RecyclerView's recycled-view pool. The holder
 * builds a private DiffDelegateAdapter with a GuessQuestionChildItemDelegate and attaches the same
 * pool to the inner list. On each bind, the outer delegate copies its answer listener into the
 * holder's child delegate, then diffs the question's answers into the inner adapter.
 */
package com.lansator.bst.biz.ballking.guess;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestion;
import com.lansator.bstapplib.R;

import java.util.List;

public class GuessQuestionItemDelegate extends ItemViewDelegate<GuessQuestion, GuessQuestionItemDelegate.GuessQuestionVH> {

    /**
     * Held here and pushed into each holder on bind, because every holder owns its own child
     * delegate.
     */
    private GuessQuestionChildItemDelegate.OnAnswerClickListener answerListener;


    @Override
    public GuessQuestionVH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_crazy_guess_question, parent, false);
        // The cast requires the parent to be a RecyclerView. Passing its pool lets the inner
        // answer grids take holders from the same pool as the outer list.
        return new GuessQuestionVH(itemView, ((RecyclerView) parent).getRecycledViewPool());
    }

    @Override
    public void bindViewHolder(List<?> items, GuessQuestion item, RecyclerView.Adapter adapter, GuessQuestionVH holder, int position) {
        holder.questionTv.setText(item.getTitle());
        holder.timeTv.setText(item.getEndTime());

        // An empty or null count hides the participants label; a count of "12" shows "12人参与".
        if (TextUtils.isEmpty(item.getCount())) {
            holder.countTv.setVisibility(View.GONE);
        } else {
            holder.countTv.setVisibility(View.VISIBLE);
            holder.countTv.setText(String.format("%s人参与", item.getCount()));
        }

        // Question rows always carry a true tag, unlike child cells, where the last one gets
        // false.
        holder.itemView.setTag(true);

        // Copied on every bind, so a later setAnswerListener call reaches an existing holder only
        // when that holder is bound again.
        holder.setAnswerListener(answerListener);

        holder.setQuestion(item);

        List<GuessAnswer> answers = item.getAnswerList();
        // Diffing against the answers the holder showed last lets a recycled holder switch to
        // another question's answers with item-level updates.
        holder.adapter.replaceItemsWithDiff(answers);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessQuestion;
    }

    public void setAnswerListener(GuessQuestionChildItemDelegate.OnAnswerClickListener answerListener) {
        this.answerListener = answerListener;
    }

    static class GuessQuestionVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.answer_rv)
        RecyclerView answerRv;

        /**
         * One adapter per holder, so each question row keeps its own answer list state.
         */
        DiffDelegateAdapter adapter;

        private GuessQuestion question;

        private GuessQuestionChildItemDelegate childDelegate;

        public GuessQuestionVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();

            adapter = new DiffDelegateAdapter(false, null);
            childDelegate = new GuessQuestionChildItemDelegate();
            adapter.delegateManager.addDelegate(110, childDelegate);

            // Answers are laid out two per row; the pool is attached before the adapter, so the
            // first layout already draws from the shared pool.
            answerRv.setLayoutManager(new GridLayoutManager(context, 2));
            answerRv.setRecycledViewPool(viewPool);
            answerRv.setAdapter(adapter);
        }

        public void setQuestion(GuessQuestion question) {
            this.question = question;
        }

        public void setAnswerListener(GuessQuestionChildItemDelegate.OnAnswerClickListener answerListener) {
            this.childDelegate.setListener(answerListener);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
