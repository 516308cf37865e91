/*
 * Binds the reward row holder's amount text view from its item view, and unbind clears that
 * reference again. The binding keeps the holder until unbind, which may run only once.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RedPoolRewardAdapter$RedPoolRewardVH_ViewBinding implements Unbinder {
    private RedPoolRewardAdapter.RedPoolRewardVH target;

    @UiThread
    public RedPoolRewardAdapter$RedPoolRewardVH_ViewBinding(RedPoolRewardAdapter.RedPoolRewardVH target, View source) {
        this.target = target;

        // Throws if the item view has no amount_tv or it is not a TextView; the quoted field name
        // appears in that error.
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPoolRewardAdapter.RedPoolRewardVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.amountTv = null;
    }
}
