/*
 * Binds a guess section holder: a title bar with an icon and text, a frame around a looping page
 * recycler, and the recycler's circle indicator. The constructor fills all six fields, and unbind
 * nulls them once per instance.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

public class CrazyGuessViewBinder$CrazyGuessVH_ViewBinding implements Unbinder {
    private CrazyGuessViewBinder.CrazyGuessVH target;

    @UiThread
    public CrazyGuessViewBinder$CrazyGuessVH_ViewBinding(CrazyGuessViewBinder.CrazyGuessVH target, View source) {
        this.target = target;

        // Lookups run in order and stop at the first missing or mismatched id with an
        // IllegalStateException, leaving the later fields unset.
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.viewPagerFl = Utils.findRequiredViewAsType(source, R.id.view_pager_fl, "field 'viewPagerFl'", FrameLayout.class);
        // recyclerView and circleIndicator are bound separately; nothing here links the indicator
        // to the recycler.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LooperPageRecyclerView.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'circleIndicator'", RecyclerViewCircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrazyGuessViewBinder.CrazyGuessVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw instead of clearing already-null
        // fields.
        this.target = null;

        target.titleRl = null;
        target.titleIv = null;
        target.titleTv = null;
        target.viewPagerFl = null;
        target.recyclerView = null;
        target.circleIndicator = null;
    }
}
