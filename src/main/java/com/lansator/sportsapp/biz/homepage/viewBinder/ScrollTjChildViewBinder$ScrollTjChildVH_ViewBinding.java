/*
 * Binds the single text field of ScrollTjChildViewBinder.ScrollTjChildVH to the TextView with id
 * tj_info_tv under a root view. It throws at construction if that view is missing or is not a
 * TextView. unbind nulls the field once; calling it again throws IllegalStateException.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollTjChildViewBinder$ScrollTjChildVH_ViewBinding implements Unbinder {
    private ScrollTjChildViewBinder.ScrollTjChildVH target;

    @UiThread
    public ScrollTjChildViewBinder$ScrollTjChildVH_ViewBinding(ScrollTjChildViewBinder.ScrollTjChildVH target, View source) {
        this.target = target;

        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollTjChildViewBinder.ScrollTjChildVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tjInfoTv = null;
    }
}
