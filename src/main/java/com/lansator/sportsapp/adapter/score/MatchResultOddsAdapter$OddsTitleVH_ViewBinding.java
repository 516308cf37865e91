/*
 * Binds the lone odds_type_tv text view of a MatchResultOddsAdapter.OddsTitleVH row to oddsTypeTv
 * and nulls it on unbind().
 */
package com.lansator.sportsapp.adapter.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class MatchResultOddsAdapter$OddsTitleVH_ViewBinding implements Unbinder {
    private MatchResultOddsAdapter.OddsTitleVH target;

    @UiThread
    public MatchResultOddsAdapter$OddsTitleVH_ViewBinding(MatchResultOddsAdapter.OddsTitleVH target, View source) {
        this.target = target;

        // The string argument only labels the error thrown if odds_type_tv is absent or not a
        // TextView.
        target.oddsTypeTv = Utils.findRequiredViewAsType(source, R.id.odds_type_tv, "field 'oddsTypeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchResultOddsAdapter.OddsTitleVH target = this.target;
        // Throws on a second unbind() call, since the first one sets target to null on the next
        // line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oddsTypeTv = null;
    }
}
