/*
 * Binds StrategyBkNewsAdapter.ViewHolder's user text and red text, and clears both on unbind. The
 * user text must be the custom WeightWrapTextView, because the required lookup casts mUserTv to
 * that class.
 */
package com.lansator.sportsapp.biz.promotionpage.raiderstab.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.WeightWrapTextView;

public class StrategyBkNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StrategyBkNewsAdapter.ViewHolder target;

    @UiThread
    public StrategyBkNewsAdapter$ViewHolder_ViewBinding(StrategyBkNewsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mUserTv = Utils.findRequiredViewAsType(source, R.id.mUserTv, "field 'mUserTv'", WeightWrapTextView.class);
        target.mRedTv = Utils.findRequiredViewAsType(source, R.id.mRedTv, "field 'mRedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyBkNewsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only the first unbind succeeds; the null check rejects any later call.
        this.target = null;

        target.mUserTv = null;
        target.mRedTv = null;
    }
}
