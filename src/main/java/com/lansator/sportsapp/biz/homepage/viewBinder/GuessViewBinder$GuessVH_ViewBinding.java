/*
 * Binds a guess row holder's title and content text, logo, root frame and title-summary container,
 * and unbind clears them.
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

public class GuessViewBinder$GuessVH_ViewBinding implements Unbinder {
    private GuessViewBinder.GuessVH target;

    @UiThread
    public GuessViewBinder$GuessVH_ViewBinding(GuessViewBinder.GuessVH target, View source) {
        this.target = target;

        // This holder uses camel-case ids such as titleTv and rootFl. The ball-king and banner
        // child holders use snake-case ids for the same fields, so their layouts do not bind here.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
        // logo_iv is the one snake-case id in this binding.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.rootFl = Utils.findRequiredViewAsType(source, R.id.rootFl, "field 'rootFl'", FrameLayout.class);
        target.titleSummaryLl = Utils.findRequiredViewAsType(source, R.id.titleSummaryLl, "field 'titleSummaryLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuessViewBinder.GuessVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind throw IllegalStateException.
        this.target = null;

        target.titleTv = null;
        target.contentTv = null;
        target.logoIv = null;
        target.rootFl = null;
        target.titleSummaryLl = null;
    }
}
