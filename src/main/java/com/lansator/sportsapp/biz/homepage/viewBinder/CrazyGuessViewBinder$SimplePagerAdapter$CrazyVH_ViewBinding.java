/*
 * Binds one page of the guess carousel: a cover container, a rounded cover image, title and
 * summary texts, and a vertical-type root frame. unbind nulls all five.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class CrazyGuessViewBinder$SimplePagerAdapter$CrazyVH_ViewBinding implements Unbinder {
    private CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target;

    @UiThread
    public CrazyGuessViewBinder$SimplePagerAdapter$CrazyVH_ViewBinding(CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target, View source) {
        this.target = target;

        // The view under cover_ll must be a RelativeLayout, or binding throws
        // IllegalStateException.
        target.coverLl = Utils.findRequiredViewAsType(source, R.id.cover_ll, "field 'coverLl'", RelativeLayout.class);
        // RoundedImageView comes from the shapeimageview library, so a plain ImageView under
        // cover_icon would fail the type check.
        target.coverIcon = Utils.findRequiredViewAsType(source, R.id.cover_icon, "field 'coverIcon'", RoundedImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.summaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
        target.verticalTypeRootFl = Utils.findRequiredViewAsType(source, R.id.vertical_type_root_fl, "field 'verticalTypeRootFl'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CrazyGuessViewBinder.SimplePagerAdapter.CrazyVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind fails the check above.
        this.target = null;

        target.coverLl = null;
        target.coverIcon = null;
        target.titleTv = null;
        target.summaryTv = null;
        target.verticalTypeRootFl = null;
    }
}
