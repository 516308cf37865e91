/*
 * Draws every ShopCartTjItem in the cart list with the item_shop_cart_tj layout. The adapter
 * matches items through isForViewType, then creates and binds holders through the two overrides,
 * which forward to the public createHolder and bindItem.
 */
package com.lansator.bst.biz.cart;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.cart.ShopCartTjItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * 推荐延伸
 */

public class TjDelegate extends ItemViewDelegate<ShopCartTjItem, TjDelegate.TjHolder> {
    @Override
    public TjHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // Forwards to createHolder, so inflation can also be reached outside the adapter callback.
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull List<?> datas, @Nullable ShopCartTjItem item, RecyclerView.Adapter adapter, @NonNull TjHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public TjHolder createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout params.
        View v = inflater.inflate(R.layout.item_shop_cart_tj, parent, false);
        TjHolder viewHolder = new TjHolder(v);
        return viewHolder;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Matches by type alone, so every ShopCartTjItem uses this layout whatever its contents.
        return data instanceof ShopCartTjItem;
    }

    public void bindItem(@NonNull List<?> datas, ShopCartTjItem item, RecyclerView.Adapter adapter, @NonNull TjHolder holder, int position) {

    }

    /**
     * Holds only the inflated row view.
     */
    static class TjHolder extends RecyclerView.ViewHolder {
        public TjHolder(View itemView) {
            super(itemView);
        }
    }
}
