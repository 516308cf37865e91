/*
 * Binds six views of a ProductDetailBuyAdapter.ProductDetailBuyHolder: several TextViews, an
 * ImageView and a MyListView. The views are looked up by id under a source view when the binding
 * is built and released by a single unbind call.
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
import com.lansator.sportsapp.widget.MyListView;

public class ProductDetailBuyAdapter$ProductDetailBuyHolder_ViewBinding implements Unbinder {
    private ProductDetailBuyAdapter.ProductDetailBuyHolder target;

    @UiThread
    public ProductDetailBuyAdapter$ProductDetailBuyHolder_ViewBinding(ProductDetailBuyAdapter.ProductDetailBuyHolder target, View source) {
        this.target = target;

        target.tv_wdmsg_ing = Utils.findRequiredViewAsType(source, R.id.tv_wdmsg_ing, "field 'tv_wdmsg_ing'", TextView.class);
        target.btn_fbz = Utils.findRequiredViewAsType(source, R.id.btn_fbz, "field 'btn_fbz'", TextView.class);
        // tag_tv is bound as an ImageView, so the view with that id must be an ImageView or this
        // lookup throws.
        target.tag_tv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tag_tv'", ImageView.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
        target.priceType_tv = Utils.findRequiredViewAsType(source, R.id.priceType_tv, "field 'priceType_tv'", TextView.class);
        // The field name scoreTv differs from its id, score_tv, so renaming either one must keep
        // this pairing.
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailBuyAdapter.ProductDetailBuyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored holder first makes a second unbind throw instead of touching the
        // holder again.
        this.target = null;

        target.tv_wdmsg_ing = null;
        target.btn_fbz = null;
        target.tag_tv = null;
        target.list_view = null;
        target.priceType_tv = null;
        target.scoreTv = null;
    }
}
