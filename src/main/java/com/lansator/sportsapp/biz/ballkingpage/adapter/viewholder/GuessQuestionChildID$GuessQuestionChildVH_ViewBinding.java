/*
 * Binds an answer text, odds and price texts and a ProgressBar into a
 * GuessQuestionChildID.GuessQuestionChildVH from its item view. unbind clears all four and must
 * not run twice.
 */
package com.lansator.sportsapp.biz.ballkingpage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessQuestionChildID$GuessQuestionChildVH_ViewBinding implements Unbinder {
    private GuessQuestionChildID.GuessQuestionChildVH target;

    @UiThread
    public GuessQuestionChildID$GuessQuestionChildVH_ViewBinding(GuessQuestionChildID.GuessQuestionChildVH target, View source) {
        this.target = target;

        // answer_tv is the first lookup, so a layout missing every id fails here before any field
        // is set.
        target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
        target.oddsTv = Utils.findRequiredViewAsType(source, R.id.odds_tv, "field 'oddsTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        // betRateProgress must be a ProgressBar or a subclass of one; otherwise the type check
        // throws IllegalStateException naming the field.
        target.betRateProgress = Utils.findRequiredViewAsType(source, R.id.bet_rate_progress, "field 'betRateProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessQuestionChildID.GuessQuestionChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's reference first makes the check above reject any later call.
        this.target = null;

        target.answerTv = null;
        target.oddsTv = null;
        target.priceTv = null;
        target.betRateProgress = null;
    }
}
