/*
 * Binds the six avatar, text, price and image fields of a ProductCommonItem.ViewHolder to views
 * found under a source view. unbind reverses this once: it forgets the holder and then nulls each
 * field.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.CircleImageView;

public class ProductCommonItem$ViewHolder_ViewBinding implements Unbinder {
    private ProductCommonItem.ViewHolder target;

    @UiThread
    public ProductCommonItem$ViewHolder_ViewBinding(ProductCommonItem.ViewHolder target, View source) {
        this.target = target;

        // Here each id matches its field name exactly, and mHeadImg must be a CircleImageView or
        // the cast check throws.
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", CircleImageView.class);
        target.mExpert = Utils.findRequiredViewAsType(source, R.id.mExpert, "field 'mExpert'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
        target.mWinImg = Utils.findRequiredViewAsType(source, R.id.mWinImg, "field 'mWinImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCommonItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because this reference is nulled first, a repeated unbind throws rather than clearing
        // fields that may already hold newly bound views.
        this.target = null;

        target.mHeadImg = null;
        target.mExpert = null;
        target.mTime = null;
        target.mDesc = null;
        target.mPrice = null;
        target.mWinImg = null;
    }
}
