/*
 * Binds the two image views and one text view of LotterySmallInvestAdapter.HeaderVH to the views
 * with ids ad_iv, follow_iv and follow_tv under a root view. Lookups happen eagerly in the
 * constructor and throw on a missing or mistyped view. unbind nulls the fields once and throws on
 * a repeat call.
 */
package com.lansator.sportsapp.biz.lottery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class LotterySmallInvestAdapter$HeaderVH_ViewBinding implements Unbinder {
    private LotterySmallInvestAdapter.HeaderVH target;

    @UiThread
    public LotterySmallInvestAdapter$HeaderVH_ViewBinding(LotterySmallInvestAdapter.HeaderVH target, View source) {
        this.target = target;

        target.adIv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'adIv'", ImageView.class);
        target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after target itself has been set to null.
        LotterySmallInvestAdapter.HeaderVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adIv = null;
        target.followIv = null;
        target.followTv = null;
    }
}
