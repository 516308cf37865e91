/*
 * Fills the three view fields of a RecommendStewardDialogAdapter.RecommendStewardVH item from the
 * item view: a name text, a rounded logo image and a select text. unbind() clears them again. The
 * constructor must run before the holder uses these fields.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lansator.bstapplib.R;

public class RecommendStewardDialogAdapter$RecommendStewardVH_ViewBinding implements Unbinder {
    private RecommendStewardDialogAdapter.RecommendStewardVH target;

    @UiThread
    public RecommendStewardDialogAdapter$RecommendStewardVH_ViewBinding(RecommendStewardDialogAdapter.RecommendStewardVH target, View source) {
        this.target = target;

        // Each id must be present with the expected type, or findRequiredViewAsType throws an
        // IllegalStateException that names the quoted field.
        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        target.productLogoIv = Utils.findRequiredViewAsType(source, R.id.product_logo_iv, "field 'productLogoIv'", RoundedImageView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendStewardDialogAdapter.RecommendStewardVH target = this.target;
        // unbind() works once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTv = null;
        target.productLogoIv = null;
        target.selectTv = null;
    }
}
