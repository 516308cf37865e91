/*
 * Binds seven view fields of LiveViewBinder.LiveVH to views under a root view and releases them on
 * unbind. The fields cover a title row with its image and texts, a paging list, its indicator and
 * the container around them. Every lookup runs in the constructor, so a missing id or a wrong
 * widget class fails immediately with the field named. unbind is allowed once; it nulls the fields
 * so the holder stops referring to the views.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class LiveViewBinder$LiveVH_ViewBinding implements Unbinder {
    private LiveViewBinder.LiveVH target;

    @UiThread
    public LiveViewBinder$LiveVH_ViewBinding(LiveViewBinder.LiveVH target, View source) {
        this.target = target;

        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.totalMatchCountTv = Utils.findRequiredViewAsType(source, R.id.total_match_count_tv, "field 'totalMatchCountTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        // The field recyclerView is read from id live_rv and must be a LooperPageRecyclerView.
        // circleIndicator must be a RecyclerViewCircleIndicator from the project's widget package.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
        // viewPagerFl is cast to LinearLayout, so the layout must use a LinearLayout or a subclass
        // for this id.
        target.viewPagerFl = Utils.findRequiredViewAsType(source, R.id.viewPagerFl, "field 'viewPagerFl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveViewBinder.LiveVH target = this.target;
        // Repeat calls throw because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.totalMatchCountTv = null;
        target.titleRl = null;
        target.recyclerView = null;
        target.circleIndicator = null;
        target.viewPagerFl = null;
    }
}
