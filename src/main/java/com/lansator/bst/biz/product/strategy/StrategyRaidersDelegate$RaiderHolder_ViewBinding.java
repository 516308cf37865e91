/*
 * Ties the raider row of StrategyRaidersDelegate to its icon, title, summary and new-marker views,
 * and later unties them. The constructor resolves each id within the row view passed in; unbind
 * releases them and can be called only once.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyRaidersDelegate$RaiderHolder_ViewBinding implements Unbinder {
    private StrategyRaidersDelegate.RaiderHolder target;

    @UiThread
    public StrategyRaidersDelegate$RaiderHolder_ViewBinding(StrategyRaidersDelegate.RaiderHolder target, View source) {
        this.target = target;

        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summaryTv, "field 'summaryTv'", TextView.class);
        // newTv and newLayout are both bound, so the row layout must contain the text view as well
        // as the newLayout LinearLayout, or binding fails.
        target.newTv = Utils.findRequiredViewAsType(source, R.id.newTv, "field 'newTv'", TextView.class);
        target.newLayout = Utils.findRequiredViewAsType(source, R.id.newLayout, "field 'newLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyRaidersDelegate.RaiderHolder target = this.target;
        // A null target means unbind already ran; this throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconIv = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.newTv = null;
        target.newLayout = null;
    }
}
