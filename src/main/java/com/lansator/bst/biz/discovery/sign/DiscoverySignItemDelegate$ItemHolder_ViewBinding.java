/*
 * Connects an ItemHolder to a day text, an image, a price text and a second image found in one
 * item view, and clears them in unbind. The holder may use the fields only after construction and
 * before unbind; afterwards they read null.
 */
package com.lansator.bst.biz.discovery.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class DiscoverySignItemDelegate$ItemHolder_ViewBinding implements Unbinder {
    private DiscoverySignItemDelegate.ItemHolder target;

    @UiThread
    public DiscoverySignItemDelegate$ItemHolder_ViewBinding(DiscoverySignItemDelegate.ItemHolder target, View source) {
        this.target = target;

        // The constructor must run on the UI thread. Every id must exist in source with the stated
        // widget class, or the lookup throws.
        target.mDayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'mDayTv'", TextView.class);
        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'mPriceTv'", TextView.class);
        target.mGetIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'mGetIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverySignItemDelegate.ItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayTv = null;
        target.mImgIv = null;
        target.mPriceTv = null;
        target.mGetIv = null;
    }
}
