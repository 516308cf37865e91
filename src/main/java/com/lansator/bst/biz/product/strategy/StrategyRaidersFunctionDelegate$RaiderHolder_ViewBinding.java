/*
 * Binds the icon, title and summary views of StrategyRaidersFunctionDelegate's raider row to its
 * holder and releases them on unbind.
 */
package com.lansator.bst.biz.product.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class StrategyRaidersFunctionDelegate$RaiderHolder_ViewBinding implements Unbinder {
    private StrategyRaidersFunctionDelegate.RaiderHolder target;

    @UiThread
    public StrategyRaidersFunctionDelegate$RaiderHolder_ViewBinding(StrategyRaidersFunctionDelegate.RaiderHolder target, View source) {
        this.target = target;

        // The resource ids here use underscores (icon_iv, title_tv, summary_tv), unlike the
        // camel-case ids of the other RaiderHolder, so each holder needs a row layout carrying its
        // own ids.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StrategyRaidersFunctionDelegate.RaiderHolder target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first means any later call hits the guard above.
        this.target = null;

        target.iconIv = null;
        target.titleTv = null;
        target.summaryTv = null;
    }
}
