/*
 * Butter Knife binding for the child question holder. It binds the answer, odds and rate text
 * views and the true image view from the item view, and clears all four in unbind().
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionChildItemDelegate$GuessQuestionChildVH_ViewBinding implements Unbinder {
    private GuessQuestionChildItemDelegate.GuessQuestionChildVH target;

    @UiThread
    public GuessQuestionChildItemDelegate$GuessQuestionChildVH_ViewBinding(GuessQuestionChildItemDelegate.GuessQuestionChildVH target, View source) {
        this.target = target;

        // Lookups run in field order; the first missing or mistyped view throws and leaves the
        // later fields unset.
        target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
        target.trueIv = Utils.findRequiredViewAsType(source, R.id.true_iv, "field 'trueIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionChildItemDelegate.GuessQuestionChildVH target = this.target;
        // Guards against a second unbind(): the target is nulled on the first call, so a repeat
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerTv = null;
        target.oddsTv = null;
        target.rateTv = null;
        target.trueIv = null;
    }
}
