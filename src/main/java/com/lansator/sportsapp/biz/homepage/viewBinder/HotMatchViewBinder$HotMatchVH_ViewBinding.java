/*
 * Binds a hot-match section holder: title icon and text, a looping page recycler, a total match
 * count text, the title bar and a circle indicator. unbind nulls all six. Binding happens once in
 * the constructor, and unbind runs once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class HotMatchViewBinder$HotMatchVH_ViewBinding implements Unbinder {
    private HotMatchViewBinder.HotMatchVH target;

    @UiThread
    public HotMatchViewBinder$HotMatchVH_ViewBinding(HotMatchViewBinder.HotMatchVH target, View source) {
        this.target = target;

        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // The recycler must be a LooperPageRecyclerView under recycler_view. The indicator is
        // bound separately, and nothing here connects the two.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.totalMatchCountTv, "field 'totalMatchCountTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
        // This uses the camel-case circleIndicator id, not the circle_indicator id that BannerVH
        // and CrazyGuessVH look up.
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotMatchViewBinder.HotMatchVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind throws instead of nulling fields that are
        // already null.
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.recyclerView = null;
        target.totalMatchCountTv = null;
        target.titleRl = null;
        target.circleIndicator = null;
    }
}
