/*
 * Draws ShopCartOrderItem rows with status 1 using the item_order_paid_menu layout, as one
 * delegate of the cart list adapter. The adapter calls isForViewType to pick this delegate. It
 * then builds a holder through onCreateViewHolder2 and fills it through onBindViewHolder, and both
 * of these forward to the public helpers below.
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
 * 已支付订单操作菜单
 */

public class OrderPaidMenuDelegate extends ItemViewDelegate<ShopCartOrderItem, OrderPaidMenuDelegate.OrderPaidMenuHolder>{

    @Override
    public OrderPaidMenuHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Forwards to createHolder, so the same inflation can also be called outside the adapter
        // callback.
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> datas, @Nullable ShopCartOrderItem item, RecyclerView.Adapter adapter, @NonNull OrderPaidMenuHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public OrderPaidMenuHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row gets the right layout params.
        View v = inflater.inflate(R.layout.item_order_paid_menu, parent, false);
        OrderPaidMenuHolder viewHolder = new OrderPaidMenuHolder(v);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only an order item with status exactly 1 matches here. Status 2 goes to
        // UnpayMenuDelegate, and any other status matches neither order delegate.
        return data instanceof ShopCartOrderItem && ((ShopCartOrderItem) data).getStatus()==1;
    }

    public void bindItem(@NonNull List<?> datas, ShopCartOrderItem item, RecyclerView.Adapter adapter, @NonNull OrderPaidMenuHolder holder, int position){

    }

    /**
     * Holds only the inflated row view.
     */
    static class OrderPaidMenuHolder extends RecyclerView.ViewHolder{

        public OrderPaidMenuHolder(View itemView) {
            super(itemView);
        }
    }

}
