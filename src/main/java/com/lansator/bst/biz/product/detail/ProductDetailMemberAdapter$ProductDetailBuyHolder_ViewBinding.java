/*
 * Binds five fields of ProductDetailMemberAdapter.ProductDetailBuyHolder under a source view: four
 * TextViews and a MyListView. unbind drops the holder reference and nulls each field, and it works
 * exactly once.
 */
package com.lansator.bst.biz.product.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.MyListView;

public class ProductDetailMemberAdapter$ProductDetailBuyHolder_ViewBinding implements Unbinder {
    private ProductDetailMemberAdapter.ProductDetailBuyHolder target;

    @UiThread
    public ProductDetailMemberAdapter$ProductDetailBuyHolder_ViewBinding(ProductDetailMemberAdapter.ProductDetailBuyHolder target, View source) {
        this.target = target;

        target.member_buy_tv = Utils.findRequiredViewAsType(source, R.id.member_buy_tv, "field 'member_buy_tv'", TextView.class);
        target.save_price_tv = Utils.findRequiredViewAsType(source, R.id.save_price_tv, "field 'save_price_tv'", TextView.class);
        target.discount_price_tv = Utils.findRequiredViewAsType(source, R.id.discount_price_tv, "field 'discount_price_tv'", TextView.class);
        target.match_time_tv = Utils.findRequiredViewAsType(source, R.id.match_time_tv, "field 'match_time_tv'", TextView.class);
        // The id list_view also appears in other holders, but the lookup is confined to this
        // source, so each holder gets its own list.
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductDetailMemberAdapter.ProductDetailBuyHolder target = this.target;
        // The local copy lets the fields be cleared after the shared reference is nulled, which is
        // what blocks a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.member_buy_tv = null;
        target.save_price_tv = null;
        target.discount_price_tv = null;
        target.match_time_tv = null;
        target.list_view = null;
    }
}
