/*
 * Binds the single RelativeLayout field of a ProductDetailDailog to the view with the same id
 * under source. unbind clears it and cannot be called twice.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;

public class ProductDetailDailog_ViewBinding implements Unbinder {
    private ProductDetailDailog target;

    @UiThread
    public ProductDetailDailog_ViewBinding(ProductDetailDailog target, View source) {
        this.target = target;

        // This throws if source has no view with id detail_dailog_view, or if that view is not a
        // RelativeLayout.
        target.detail_dailog_view = Utils.findRequiredViewAsType(source, R.id.detail_dailog_view, "field 'detail_dailog_view'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailDailog target = this.target;
        // A null here means unbind already ran, so the call fails rather than silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detail_dailog_view = null;
    }
}
