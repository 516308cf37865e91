/*
 * Binds a home section title holder: icon, title text, count text and the title bar. unbind nulls
 * all four, once per instance.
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

public class HomeTitleViewBinder$HomePageTitleVH_ViewBinding implements Unbinder {
    private HomeTitleViewBinder.HomePageTitleVH target;

    @UiThread
    public HomeTitleViewBinder$HomePageTitleVH_ViewBinding(HomeTitleViewBinder.HomePageTitleVH target, View source) {
        this.target = target;

        // title_iv is snake-case while the other three ids are camel-case, so the layout must
        // carry both styles.
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        // countTv must be a TextView; any missing id throws IllegalStateException naming the
        // field.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.titleRl, "field 'titleRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTitleViewBinder.HomePageTitleVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws here, since the first call already nulled target.
        this.target = null;

        target.titleIv = null;
        target.titleTv = null;
        target.countTv = null;
        target.titleRl = null;
    }
}
