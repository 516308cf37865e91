/*
 * Binds the lottery_tv TextView of a LotteryVH item view into lotteryTv and clears it on unbind.
 */
package com.lansator.sportsapp.adapter.financial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldFinancialMultiItemAdapter$LotteryVH_ViewBinding implements Unbinder {
    private GoldFinancialMultiItemAdapter.LotteryVH target;

    @UiThread
    public GoldFinancialMultiItemAdapter$LotteryVH_ViewBinding(GoldFinancialMultiItemAdapter.LotteryVH target, View source) {
        this.target = target;

        // If lottery_tv is missing or is not a TextView, ButterKnife throws IllegalStateException
        // quoting field 'lotteryTv', and no binding is made.
        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lottery_tv, "field 'lotteryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldFinancialMultiItemAdapter.LotteryVH target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This is the only view the binding set, so the holder is fully released after this line.
        target.lotteryTv = null;
    }
}
