/*
 * Connects the special row's image, name, description, summary and new-marker views to
 * VIPSpecialItemDelegate.SpecialHolder, and disconnects them on unbind, which may be called only
 * once.
 */
package com.lansator.bst.biz.product.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class VIPSpecialItemDelegate$SpecialHolder_ViewBinding implements Unbinder {
    private VIPSpecialItemDelegate.SpecialHolder target;

    @UiThread
    public VIPSpecialItemDelegate$SpecialHolder_ViewBinding(VIPSpecialItemDelegate.SpecialHolder target, View source) {
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        // Here new_iv only has to be an ImageView. A GifImageView also passes, since the type
        // check accepts subclasses.
        target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPSpecialItemDelegate.SpecialHolder target = this.target;
        // A null target means the bindings were already cleared; throwing stops the cleanup from
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mNameTv = null;
        target.mDescTv = null;
        target.mSummaryTv = null;
        target.mNewIv = null;
    }
}
