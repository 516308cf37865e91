/*
 * Wires the two text views of ScrollTjChildVH to their layout ids when constructed, and clears
 * them again on unbind.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ScrollProductChildItemDelegate$ScrollTjChildVH_ViewBinding implements Unbinder {
    private ScrollProductChildItemDelegate.ScrollTjChildVH target;

    @UiThread
    public ScrollProductChildItemDelegate$ScrollTjChildVH_ViewBinding(ScrollProductChildItemDelegate.ScrollTjChildVH target, View source) {
        this.target = target;

        // Both views are required: ButterKnife's findRequiredViewAsType throws if an id is missing
        // or the view is not a TextView, and names the field in the message.
        target.tjInfoTv = Utils.findRequiredViewAsType(source, R.id.tj_info_tv, "field 'tjInfoTv'", TextView.class);
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScrollProductChildItemDelegate.ScrollTjChildVH target = this.target;
        if (target == null) {
            // A second unbind fails fast, because the target is nulled just below on the first
            // call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tjInfoTv = null;
        target.winInfoTv = null;
    }
}
