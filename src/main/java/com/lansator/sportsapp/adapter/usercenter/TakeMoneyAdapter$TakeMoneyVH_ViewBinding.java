/*
 * Binds the money text view of one TakeMoneyAdapter row to its holder and nulls it on unbind, so a
 * recycled or dropped holder stops referring to the row.
 */
package com.lansator.sportsapp.adapter.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class TakeMoneyAdapter$TakeMoneyVH_ViewBinding implements Unbinder {
    private TakeMoneyAdapter.TakeMoneyVH target;

    @UiThread
    public TakeMoneyAdapter$TakeMoneyVH_ViewBinding(TakeMoneyAdapter.TakeMoneyVH target, View source) {
        this.target = target;

        // The quoted description only appears in the exception thrown when money_tv is missing or
        // is not a TextView.
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeMoneyAdapter.TakeMoneyVH target = this.target;
        // Unbinding twice throws here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moneyTv = null;
    }
}
