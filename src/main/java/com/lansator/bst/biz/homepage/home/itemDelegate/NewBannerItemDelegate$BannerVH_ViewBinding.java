/*
 * Binds the single GradientViewPager of a NewBannerItemDelegate.BannerVH holder in the constructor
 * and releases it on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.GradientViewPager;

public class NewBannerItemDelegate$BannerVH_ViewBinding implements Unbinder {
    private NewBannerItemDelegate.BannerVH target;

    @UiThread
    public NewBannerItemDelegate$BannerVH_ViewBinding(NewBannerItemDelegate.BannerVH target, View source) {
        this.target = target;

        // The view at view_pager must be a GradientViewPager; a plain pager fails the type check
        // and throws IllegalStateException.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", GradientViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewBannerItemDelegate.BannerVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
