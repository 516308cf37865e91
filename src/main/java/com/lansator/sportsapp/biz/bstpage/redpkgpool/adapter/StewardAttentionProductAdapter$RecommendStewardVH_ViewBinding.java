/*
 * Looks up the product name text and the circular logo image in a recommended-steward row and
 * stores them on the holder. unbind later drops both references and clears the stored holder, so a
 * second unbind fails.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.bstapplib.R;

public class StewardAttentionProductAdapter$RecommendStewardVH_ViewBinding implements Unbinder {
    private StewardAttentionProductAdapter.RecommendStewardVH target;

    @UiThread
    public StewardAttentionProductAdapter$RecommendStewardVH_ViewBinding(StewardAttentionProductAdapter.RecommendStewardVH target, View source) {
        this.target = target;

        target.productNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'productNameTv'", TextView.class);
        // The logo must be a CircularImageView from the shape image view library; a plain
        // ImageView with this id would fail the type check at bind time.
        target.productLogoIv = Utils.findRequiredViewAsType(source, R.id.product_logo_iv, "field 'productLogoIv'", CircularImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StewardAttentionProductAdapter.RecommendStewardVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productNameTv = null;
        target.productLogoIv = null;
    }
}
