/*
 * Binds a question text, an expand text and a nested RecyclerView into a
 * GuessQuestionID.GuessQuestionVH, and releases them in unbind.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionID$GuessQuestionVH_ViewBinding implements Unbinder {
    private GuessQuestionID.GuessQuestionVH target;

    @UiThread
    public GuessQuestionID$GuessQuestionVH_ViewBinding(GuessQuestionID.GuessQuestionVH target, View source) {
        this.target = target;

        target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
        target.expandTv = Utils.findRequiredViewAsType(source, R.id.expand_tv, "field 'expandTv'", TextView.class);
        // answerRv is a RecyclerView under the row view; it must exist as answer_rv, or binding
        // the row throws IllegalStateException.
        target.answerRv = Utils.findRequiredViewAsType(source, R.id.answer_rv, "field 'answerRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionID.GuessQuestionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields, so a second unbind throws at the check above rather than
        // repeating.
        this.target = null;

        target.questionTv = null;
        target.expandTv = null;
        target.answerRv = null;
    }
}
