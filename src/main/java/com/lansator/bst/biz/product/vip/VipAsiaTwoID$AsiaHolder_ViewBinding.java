/*
 * Binds VipAsiaTwoID's row to AsiaHolder and clears the views on unbind. The row holds image,
 * title, summary, new-marker, description and return views. Unlike the VipAsiaOneID row binding,
 * it requires new_iv to be a GifImageView.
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

import pl.droidsonroids.gif.GifImageView;

public class VipAsiaTwoID$AsiaHolder_ViewBinding implements Unbinder {
    private VipAsiaTwoID.AsiaHolder target;

    @UiThread
    public VipAsiaTwoID$AsiaHolder_ViewBinding(VipAsiaTwoID.AsiaHolder target, View source) {
        // Kept so unbind can reach the holder; nulled there to mark the binding as released.
        this.target = target;

        target.mImgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'mImgIv'", ImageView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
        target.mSummaryTv = Utils.findRequiredViewAsType(source, R.id.summary_tv, "field 'mSummaryTv'", TextView.class);
        // A layout that places a plain ImageView under new_iv fails here, since the cast to
        // GifImageView is checked.
        target.mNewIv = Utils.findRequiredViewAsType(source, R.id.new_iv, "field 'mNewIv'", GifImageView.class);
        target.mDescTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescTv'", TextView.class);
        target.mReturnTv = Utils.findRequiredViewAsType(source, R.id.return_tv, "field 'mReturnTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipAsiaTwoID.AsiaHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIv = null;
        target.mTitleTv = null;
        target.mSummaryTv = null;
        target.mNewIv = null;
        target.mDescTv = null;
        target.mReturnTv = null;
    }
}
