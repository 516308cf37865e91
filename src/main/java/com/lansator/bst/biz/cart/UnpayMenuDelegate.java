/*
 * Draws ShopCartOrderItem rows with status 2 using the item_order_unpay_menu layout, as one
 * delegate of the cart list adapter. The adapter picks this delegate through isForViewType. It
 * then creates and binds holders through the overrides, which forward to the public createHolder
 * and bindItem.
 */
package com.lansator.bst.biz.cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.cart.ShopCartOrderItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 待支付菜单
 */

public class UnpayMenuDelegate extends ItemViewDelegate<ShopCartOrderItem, UnpayMenuDelegate.UnpayMenuHolder> {
    @Override
    public UnpayMenuHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Forwards to createHolder, so inflation can also be called outside the adapter callback.
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> datas, @Nullable ShopCartOrderItem item, RecyclerView.Adapter adapter, @NonNull UnpayMenuHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public UnpayMenuHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout params.
        View v = inflater.inflate(R.layout.item_order_unpay_menu, parent, false);
        UnpayMenuHolder viewHolder = new UnpayMenuHolder(v);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only an order item with status exactly 2 matches here. Status 1 goes to
        // OrderPaidMenuDelegate, and any other status matches neither order delegate.
        return data instanceof ShopCartOrderItem && ((ShopCartOrderItem) data).getStatus()==2;
    }

    public void bindItem(@NonNull List<?> datas, ShopCartOrderItem item, RecyclerView.Adapter adapter, @NonNull UnpayMenuHolder holder, int position) {

    }

    /**
     * Holds only the inflated row view.
     */
    static class UnpayMenuHolder extends RecyclerView.ViewHolder {

        public UnpayMenuHolder(View itemView) {
            super(itemView);
        }
    }
}
