/*
 * Reuses the common product row binding and adds the holder's applyStyle step after it.
 */
package com.lansator.bst.biz.homepage.vipWorld.productList;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.lansator.bst.api.product.ProductListItemDelegate;
import com.lansator.bst.model.product.ProductListItem;

import java.util.List;

public class VipProductListItemDelegate extends ProductListItemDelegate {
    public VipProductListItemDelegate(Activity activity) {
        super(activity);
    }

    @Override
    public void bindItem(List<?> items, ProductListItem item,
                         RecyclerView.Adapter adapter,
                         ProductListItemDelegate.ProductHolder holder, int position) {
        super.bindItem(items, item, adapter, holder, position);
        // Runs after the base binding so the style is applied on top of what bindItem set for this
        // row.
        holder.applyStyle();
    }
}
