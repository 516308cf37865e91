/*
 * Butter Knife binding that fills the header holder's three text views, the change-score
 * LinearLayout and the news ViewFlipper from the source view, and nulls those five fields in
 * unbind().
 */
package com.lansator.bst.biz.ballking.guess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GuessDetailHeaderItemDelegate$HeaderHolder_ViewBinding implements Unbinder {
    private GuessDetailHeaderItemDelegate.HeaderHolder target;

    @UiThread
    public GuessDetailHeaderItemDelegate$HeaderHolder_ViewBinding(GuessDetailHeaderItemDelegate.HeaderHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another class, so a layout that drops or retypes one of these views fails at bind time
        // rather than later.
        target.mPineappleTv = Utils.findRequiredViewAsType(source, R.id.pineapple_tv, "field 'mPineappleTv'", TextView.class);
        target.mStoreTv = Utils.findRequiredViewAsType(source, R.id.store_tv, "field 'mStoreTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'mRankTv'", TextView.class);
        target.mChangeScoreLl = Utils.findRequiredViewAsType(source, R.id.change_score_ll, "field 'mChangeScoreLl'", LinearLayout.class);
        target.mNewsVf = Utils.findRequiredViewAsType(source, R.id.news_vf, "field 'mNewsVf'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken into a local and cleared before its fields, so a second unbind()
        // throws instead of nulling again.
        GuessDetailHeaderItemDelegate.HeaderHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPineappleTv = null;
        target.mStoreTv = null;
        target.mRankTv = null;
        target.mChangeScoreLl = null;
        target.mNewsVf = null;
    }
}
