/*
 * Binds an odds row's lottery label and its three odds text views, hOdds, cOdds and aOdds, to the
 * holder, and clears them on unbind.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ColumnDetailFragment$OddsHolder_ViewBinding implements Unbinder {
    private ColumnDetailFragment.OddsHolder target;

    /**
     * All four lookups require a TextView in source; an absent lottery_tv or odds id throws
     * IllegalStateException naming the field, so the row never renders with an unbound odds view.
     */
    @UiThread
    public ColumnDetailFragment$OddsHolder_ViewBinding(ColumnDetailFragment.OddsHolder target, View source) {
        this.target = target;

        target.lotteryTv = Utils.findRequiredViewAsType(source, R.id.lottery_tv, "field 'lotteryTv'", TextView.class);
        target.hOddsTv = Utils.findRequiredViewAsType(source, R.id.h_odds_tv, "field 'hOddsTv'", TextView.class);
        target.cOddsTv = Utils.findRequiredViewAsType(source, R.id.c_odds_tv, "field 'cOddsTv'", TextView.class);
        target.aOddsTv = Utils.findRequiredViewAsType(source, R.id.a_odds_tv, "field 'aOddsTv'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind throws; the four odds fields are
     * then nulled.
     */
    @Override
    @CallSuper
    public void unbind() {
        ColumnDetailFragment.OddsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lotteryTv = null;
        target.hOddsTv = null;
        target.cOddsTv = null;
        target.aOddsTv = null;
    }
}
