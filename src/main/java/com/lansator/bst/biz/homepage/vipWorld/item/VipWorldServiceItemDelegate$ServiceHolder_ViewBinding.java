/*
 * Binds the background image, name and description of a service item to a
 * VipWorldServiceItemDelegate.ServiceHolder, and clears them in unbind. Lookups happen once, in
 * the constructor, and each one checks the view's type. unbind can succeed only once.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VipWorldServiceItemDelegate$ServiceHolder_ViewBinding implements Unbinder {
    private VipWorldServiceItemDelegate.ServiceHolder target;

    @UiThread
    public VipWorldServiceItemDelegate$ServiceHolder_ViewBinding(VipWorldServiceItemDelegate.ServiceHolder target, View source) {
        this.target = target;

        // bg_iv must be an ImageView or a subclass of one; an absent view aborts construction with
        // an exception naming mBgIv.
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'mBgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first allows the field to be nulled before the views.
        VipWorldServiceItemDelegate.ServiceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBgIv = null;
        target.mNameTv = null;
        target.mDescTv = null;
    }
}
