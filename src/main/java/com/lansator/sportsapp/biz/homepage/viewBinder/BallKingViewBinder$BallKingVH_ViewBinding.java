/*
 * Binds a ball-king row holder's root frame, logo, title-summary container and two text views from
 * the item view, and unbind nulls them. One instance serves one holder, and unbind may run only
 * once.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class BallKingViewBinder$BallKingVH_ViewBinding implements Unbinder {
    private BallKingViewBinder.BallKingVH target;

    @UiThread
    public BallKingViewBinder$BallKingVH_ViewBinding(BallKingViewBinder.BallKingVH target, View source) {
        this.target = target;

        // Every id must exist in source with a matching class, or the constructor throws
        // IllegalStateException naming the field.
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.root_fl, "field 'rootFl'", FrameLayout.class);
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.title_summary_ll, "field 'titleSummaryLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BallKingViewBinder.BallKingVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a second unbind fails the check above
        // instead of passing silently.
        this.target = null;

        target.rootFl = null;
        target.logoIv = null;
        target.titleSummaryLl = null;
        target.titleTv = null;
        target.contentTv = null;
    }
}
