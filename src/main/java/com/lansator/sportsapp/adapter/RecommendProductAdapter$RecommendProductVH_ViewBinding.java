/*
 * Binds the logo image, name text and detail text of one recommended-product row into a
 * RecommendProductVH, and clears them again on unbind. The constructor must run before the
 * holder's fields are read, and unbind may be called only once.
 */
package com.lansator.sportsapp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class RecommendProductAdapter$RecommendProductVH_ViewBinding implements Unbinder {
    private RecommendProductAdapter.RecommendProductVH target;

    @UiThread
    public RecommendProductAdapter$RecommendProductVH_ViewBinding(RecommendProductAdapter.RecommendProductVH target, View source) {
        this.target = target;

        // If logo_iv, name_tv or detail_tv is missing or of another view class, this throws
        // IllegalStateException naming the field.
        target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendProductAdapter.RecommendProductVH target = this.target;
        // Throws on a repeat call, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logoIv = null;
        target.nameTv = null;
        target.detailTv = null;
    }
}
