/*
 * Performs the ButterKnife binding for HomeHotMatchFilterPop: it assigns the league layout field
 * and sends clicks on the default and ok buttons to onViewClicked. unbind clears the field and
 * listeners and can run only once per binding.
 */
package com.lansator.bst.biz.homepage.hotProduct.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.RecyclerFlowLayout;

public class HomeHotMatchFilterPop_ViewBinding implements Unbinder {
    private HomeHotMatchFilterPop target;
    private View defaultView;
    private View okView;

    @UiThread
    public HomeHotMatchFilterPop_ViewBinding(final HomeHotMatchFilterPop target, View source) {
        this.target = target;
        // Required lookups throw if the id is missing from the inflated layout, so the layout must
        // contain all three views.
        target.mLeagueRfl = Utils.findRequiredViewAsType(source, R.id.league_rfl, "field 'mLeagueRfl'", RecyclerFlowLayout.class);

        defaultView = Utils.findRequiredView(source, R.id.default_tv, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a double tap does not confirm twice.
        defaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        okView = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHotMatchFilterPop target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeagueRfl = null;

        defaultView.setOnClickListener(null);
        defaultView = null;

        okView.setOnClickListener(null);
        okView = null;
    }
}
