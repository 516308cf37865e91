/*
 * Binds the single BuyDataActuaryLayout of a MatchResultOddsAdapter.ChangeMatchOddsBuyVH row to
 * buyLl and clears it on unbind().
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.BuyDataActuaryLayout;

public class MatchResultOddsAdapter$ChangeMatchOddsBuyVH_ViewBinding implements Unbinder {
    private MatchResultOddsAdapter.ChangeMatchOddsBuyVH target;

    @UiThread
    public MatchResultOddsAdapter$ChangeMatchOddsBuyVH_ViewBinding(MatchResultOddsAdapter.ChangeMatchOddsBuyVH target, View source) {
        this.target = target;

        // If buy_ll is missing or is not a BuyDataActuaryLayout, the lookup throws
        // IllegalStateException quoting field 'buyLl', so construction never completes with buyLl
        // null.
        target.buyLl = Utils.findRequiredViewAsType(source, R.id.buy_ll, "field 'buyLl'", BuyDataActuaryLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultOddsAdapter.ChangeMatchOddsBuyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buyLl = null;
    }
}
