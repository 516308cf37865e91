/*
 * Binds one question row that holds its own nested list of answers. Each holder builds a
 * DiffDelegateAdapter with a GuessQuestionChildID delegate, and its nested list shares the outer
 * RecyclerView's recycled view pool. The expand state lives in the question model: bindQuestion
 * loads either the answers or an empty list, and a tap on the expand view flips the flag and swaps
 * the nested list in place without rebinding the row.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.selectMedia.widget.DividerDecoration;
import com.lansator.bst.model.ballking.GuessAnswer;
import com.lansator.bst.model.ballking.GuessQuestion;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.util.Collections;
import java.util.List;

public class GuessQuestionID extends ItemViewDelegate<GuessQuestion, RecyclerView.ViewHolder> {
    /**
     * Pushed into each holder's child delegate on bind, so a change reaches a row only when that
     * row is next bound.
     */
    private GuessQuestionChildID.OnAnswerClickListener childListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent,
                                                       int viewType) {
        return createQuestionViewHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> list,
                               @NonNull GuessQuestion guessQuestion,
                               RecyclerView.Adapter adapter,
                               @NonNull RecyclerView.ViewHolder holder,
                               int position) {
        bindQuestion(list, guessQuestion, adapter, (GuessQuestionVH) holder, position);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof GuessQuestion;
    }

    public void setChildListener(GuessQuestionChildID.OnAnswerClickListener childListener) {
        this.childListener = childListener;
    }


    public GuessQuestionVH createQuestionViewHolder(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent,
                                                    int viewType) {
        View view = inflater.inflate(R.layout.item_guess_question, parent, false);
        // The cast requires parent to be a RecyclerView. Its pool is shared, so answer views can
        // move between questions' nested lists.
        return new GuessQuestionVH(view, ((RecyclerView) parent).getRecycledViewPool());
    }

    public void bindQuestion(@NonNull List<?> list,
                             GuessQuestion question,
                             RecyclerView.Adapter adapter,
                             @NonNull GuessQuestionVH holder,
                             int position) {
        holder.questionTv.setText(question.getTitle());
        // The arrow state and the answer list are both restored on bind from the model.
        holder.expandTv.setSelected(question.isExpand());
        // Both paths go through replaceItemsWithDiff, so a recycled holder that showed another
        // question's answers is brought to this question's list.
        if (question.isExpand()) {
            List<GuessAnswer> answerList = question.getAnswerList();
            holder.adapter.replaceItemsWithDiff(answerList);
        } else {
            holder.adapter.replaceItemsWithDiff(Collections.<Object>emptyList());
        }

        holder.itemView.setTag(true);

        // These must be set on every bind, because onClick reads question and a recycled holder
        // still points at its previous question until this call.
        holder.setChildListener(childListener);
        holder.setQuestion(question);
        holder.expandTv.setOnClickListener(holder);
    }


    static class GuessQuestionVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.expand_tv)
        TextView expandTv;
        @BindView(R.id.answer_rv)
        RecyclerView answerRv;

        DiffDelegateAdapter adapter;

        private GuessQuestion question;
        private GuessQuestionChildID childDelegate;

        public GuessQuestionVH(View itemView, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            Context context = itemView.getContext();
            // One adapter and one child delegate per holder. They are made once here and reused
            // across binds.
            adapter = new DiffDelegateAdapter(false, null);
            childDelegate = new GuessQuestionChildID();
            adapter.delegateManager.addDelegate(110, childDelegate);

            answerRv.setLayoutManager(new LinearLayoutManager(context));
            // Shares the outer list's pool, so answer views from all questions are drawn from and
            // returned to one pool.
            answerRv.setRecycledViewPool(viewPool);
            // The 0.5dp divider thickness is rounded to whole pixels.
            int lineHeight = Math.round(ScreenUtil.dip2px(context, 0.5f));
            int color = ContextCompat.getColor(context, R.color.light_gray);
            answerRv.addItemDecoration(new DividerDecoration(RecyclerView.VERTICAL, lineHeight, color, true));
            answerRv.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // Does nothing until bindQuestion has set a question.
            if (this.question == null) return;

            boolean isExpand = this.question.isExpand();

            // Decides on the flag before flipping it: an expanded row gets an empty list and a
            // collapsed row gets its answers. The flipped flag is written to the model so the next
            // bind restores the same state. The outer adapter is not notified; only the nested
            // list changes.
            if (isExpand) {
                adapter.replaceItemsWithDiff(Collections.<Object>emptyList());
            } else {
                List<GuessAnswer> answerList = this.question.getAnswerList();
                adapter.replaceItemsWithDiff(answerList);
            }
            this.question.setExpand(!isExpand);
            expandTv.setSelected(this.question.isExpand());
        }

        public void setQuestion(GuessQuestion question) {
            this.question = question;
        }

        public void setChildListener(GuessQuestionChildID.OnAnswerClickListener listener) {
            childDelegate.setListener(listener);
        }
    }
}
