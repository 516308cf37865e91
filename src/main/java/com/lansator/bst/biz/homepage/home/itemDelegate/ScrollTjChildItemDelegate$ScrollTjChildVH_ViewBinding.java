/*
 * Binds two text views of a ScrollTjChildItemDelegate.ScrollTjChildVH item, its tj info and its
 * win info, and nulls them on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollTjChildItemDelegate$ScrollTjChildVH_ViewBinding implements Unbinder {
    private ScrollTjChildItemDelegate.ScrollTjChildVH target;

    @UiThread
    public ScrollTjChildItemDelegate$ScrollTjChildVH_ViewBinding(ScrollTjChildItemDelegate.ScrollTjChildVH target, View source) {
        this.target = target;

        // Both ids must be TextViews under source, or construction throws IllegalStateException
        // naming the field.
        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_tj_info, "field 'tjInfoTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_win_info, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollTjChildItemDelegate.ScrollTjChildVH target = this.target;
        // target is nulled first, so a repeat call throws at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tjInfoTv = null;
        target.winInfoTv = null;
    }
}
