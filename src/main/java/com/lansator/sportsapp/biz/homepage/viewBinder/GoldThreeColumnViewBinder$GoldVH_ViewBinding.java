/*
 * Binds a text-only three-column gold cell: product name, a red-dot view, win info and type name.
 * unbind nulls all four.
 */
package com.lansator.sportsapp.biz.homepage.viewBinder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class GoldThreeColumnViewBinder$GoldVH_ViewBinding implements Unbinder {
    private GoldThreeColumnViewBinder.GoldVH target;

    @UiThread
    public GoldThreeColumnViewBinder$GoldVH_ViewBinding(GoldThreeColumnViewBinder.GoldVH target, View source) {
        this.target = target;

        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        // red_dot_view is checked only for presence; findRequiredView returns it as a plain View
        // without any type check.
        target.redDotView = Utils.findRequiredView(source, R.id.red_dot_view, "field 'redDotView'");
        target.winInfoTv = Utils.findRequiredViewAsType(source, R.id.win_info_tv, "field 'winInfoTv'", TextView.class);
        // Each TextView lookup throws IllegalStateException if its id is missing or holds a view
        // of another class.
        target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoldThreeColumnViewBinder.GoldVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, any further unbind call throws.
        this.target = null;

        target.productNameTv = null;
        target.redDotView = null;
        target.winInfoTv = null;
        target.typeNameTv = null;
    }
}
