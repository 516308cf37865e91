/*
 * Draws every ShopCartProductItem in the cart list with the item_shop_cart_product layout. The
 * adapter matches items through isForViewType, then creates and binds holders through the two
 * overrides, which forward to the public createHolder and bindItem.
 */
package com.lansator.bst.biz.cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.cart.ShopCartProductItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 商品
 */

public class ProductDelegate extends ItemViewDelegate<ShopCartProductItem, ProductDelegate.ProductHolder> {
    @Override
    public ProductHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Forwards to createHolder, so inflation can also be reached outside the adapter callback.
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> datas, @Nullable ShopCartProductItem item, RecyclerView.Adapter adapter, @NonNull ProductHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public ProductHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the list itself; the
        // parent only supplies layout params.
        View v = inflater.inflate(R.layout.item_shop_cart_product, parent, false);
        ProductHolder viewHolder = new ProductHolder(v);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches by type alone, so every product item, whatever its fields, uses this layout.
        return data instanceof ShopCartProductItem;
    }

    public void bindItem(@NonNull List<?> datas, ShopCartProductItem item, RecyclerView.Adapter adapter, @NonNull ProductHolder holder, int position) {

    }

    /**
     * Holds only the inflated row view.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {

        public ProductHolder(View itemView) {
            super(itemView);
        }
    }
}
