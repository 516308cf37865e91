/*
 * Butter Knife binding for the question holder. It takes the count, question and time text views
 * and the nested answer RecyclerView from the item view, and nulls all four in unbind().
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionItemDelegate$GuessQuestionVH_ViewBinding implements Unbinder {
    private GuessQuestionItemDelegate.GuessQuestionVH target;

    @UiThread
    public GuessQuestionItemDelegate$GuessQuestionVH_ViewBinding(GuessQuestionItemDelegate.GuessQuestionVH target, View source) {
        this.target = target;

        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        // The answer list is typed as RecyclerView, and castView fails if the layout uses another
        // class under answer_rv.
        target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionItemDelegate.GuessQuestionVH target = this.target;
        // One-shot: the first unbind() drops the target, so calling it again throws
        // IllegalStateException rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countTv = null;
        target.questionTv = null;
        target.timeTv = null;
        target.answerRv = null;
    }
}
