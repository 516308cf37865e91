/*
 * Binds the five views of a grade row in the three-part real-win list: three
 * FinancialMenuCircleText counters, a completion image and a times label. unbind clears them
 * again. All ids must resolve to the stated types when the holder is built. unbind runs once per
 * instance.
 */
package com.lansator.sportsapp.biz.realwin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.FinancialMenuCircleText;

public class RealWinThreeAdapter$GradeVH_ViewBinding implements Unbinder {
    private RealWinThreeAdapter.GradeVH target;

    @UiThread
    public RealWinThreeAdapter$GradeVH_ViewBinding(RealWinThreeAdapter.GradeVH target, View source) {
        this.target = target;

        // The three counters must be FinancialMenuCircleText in the row layout. A plain TextView
        // under success_count_tv, failure_count_tv or real_success_tv makes the typed lookup
        // throw.
        target.successCountTv = Utils.findRequiredViewAsType(source, R.id.success_count_tv, "field 'successCountTv'", FinancialMenuCircleText.class);
        target.failureCountTv = Utils.findRequiredViewAsType(source, R.id.failure_count_tv, "field 'failureCountTv'", FinancialMenuCircleText.class);
        target.realSuccessTv = Utils.findRequiredViewAsType(source, R.id.real_success_tv, "field 'realSuccessTv'", FinancialMenuCircleText.class);
        target.completeIv = Utils.findRequiredViewAsType(source, R.id.complete_iv, "field 'completeIv'", ImageView.class);
        target.timesTv = Utils.findRequiredViewAsType(source, R.id.times_tv, "field 'timesTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealWinThreeAdapter.GradeVH target = this.target;
        // Throwing on null keeps a holder from being unbound twice. The target is cleared before
        // the fields so the check holds on every later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successCountTv = null;
        target.failureCountTv = null;
        target.realSuccessTv = null;
        target.completeIv = null;
        target.timesTv = null;
    }
}
