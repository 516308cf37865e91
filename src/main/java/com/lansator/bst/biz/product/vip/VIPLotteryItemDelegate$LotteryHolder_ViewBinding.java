/*
 * Binds the lottery row's title and summary text views to VIPLotteryItemDelegate.LotteryHolder,
 * then clears both on unbind.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VIPLotteryItemDelegate$LotteryHolder_ViewBinding implements Unbinder {
    private VIPLotteryItemDelegate.LotteryHolder target;

    @UiThread
    public VIPLotteryItemDelegate$LotteryHolder_ViewBinding(VIPLotteryItemDelegate.LotteryHolder target, View source) {
        this.target = target;

        // Both lookups search only within source, the row view passed in, and throw if an id is
        // missing or not a TextView.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPLotteryItemDelegate.LotteryHolder target = this.target;
        // Guards against a second unbind; the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.mSummaryTv = null;
    }
}
