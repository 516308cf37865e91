/*
 * Renders placeholder rows for a delegate-based RecyclerView adapter: isForViewType claims only
 * EmptyItem instances, createHolder inflates the empty-row layout, and bindEmpty shows the item's
 * icon and message in that holder. The untyped adapter hooks forward to the typed methods by
 * casting, so they rely on the adapter having matched the item through isForViewType first.
 */
package com.lansator.bst.biz.product.free;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bstapplib.R;

import java.util.List;

public class ProductFreeEmptyDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int itemType) {
        return createHolder(inflater, parent, itemType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder vh, int position) {
        // The casts succeed only because isForViewType returned true for this item; an item or
        // holder of another type would throw ClassCastException here.
        bindEmpty(items, (EmptyItem) item, adapter, (EmptyHolder) vh, position);
    }

    public EmptyHolder createHolder(LayoutInflater inflater, ViewGroup parent, int itemType) {
        View v = inflater.inflate(R.layout.item_product_free_empty, parent, false);
        return new EmptyHolder(v);
    }

    public void bindEmpty(List<?> items, EmptyItem item, RecyclerView.Adapter adapter, EmptyHolder holder, int position) {
        ImageLoader.load(item.getIcon(), holder.iconIv, R.drawable.shape_solid_gray);
        holder.msgTv.setText(item.getMessage());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof EmptyItem;
    }

    /**
     * Immutable value pair: both fields are set only in the constructor and only read afterwards.
     */
    public static class EmptyItem {
        private String icon;
        private String message;

        public EmptyItem(String icon, String message) {
            this.icon = icon;
            this.message = message;
        }

        public String getIcon() {
            return icon;
        }

        public String getMessage() {
            return message;
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        private ImageView iconIv;
        private TextView msgTv;


        /**
         * Both views are looked up once per holder, so binding a recycled row only reassigns their
         * content.
         */
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            iconIv = (ImageView) itemView.findViewById(R.id.icon_iv);
            msgTv = (TextView) itemView.findViewById(R.id.msg_tv);
        }
    }
}
