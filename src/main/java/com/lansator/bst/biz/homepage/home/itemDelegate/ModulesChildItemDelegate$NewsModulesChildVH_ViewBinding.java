/*
 * Binds the logo, name and red-dot views of a ModulesChildItemDelegate.NewsModulesChildVH holder
 * from one item view, and nulls them on unbind. The constructor must finish before the holder's
 * fields are used.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ModulesChildItemDelegate$NewsModulesChildVH_ViewBinding implements Unbinder {
    private ModulesChildItemDelegate.NewsModulesChildVH target;

    @UiThread
    public ModulesChildItemDelegate$NewsModulesChildVH_ViewBinding(ModulesChildItemDelegate.NewsModulesChildVH target, View source) {
        this.target = target;

        // The search is limited to source, so logo_iv can be reused as an id in other item layouts
        // without clashing.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.redDotTv = Utils.findRequiredViewAsType(source, R.id.red_dot_tv, "field 'redDotTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModulesChildItemDelegate.NewsModulesChildVH target = this.target;
        // Only the first call gets past this check; any later one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
        target.redDotTv = null;
    }
}
