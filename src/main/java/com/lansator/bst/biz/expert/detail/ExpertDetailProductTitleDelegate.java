/*
 * Shows ProductTitleItem entries as a section title whose text and indicator bar share one color.
 * createHolder inflates item_expert_detail_product_title and looks up both views once. bindItem
 * applies the item's color to the title text and to the indicator's background, then sets the
 * text. isForViewType makes the adapter send only ProductTitleItem objects here.
 */
package com.lansator.bst.biz.expert.detail;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ExpertDetailProductTitleDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts depend on isForViewType having accepted the item, so the holder is always one
        // made by createHolder.
        bindItem(list, (ProductTitleItem) item, adapter, (ProductTitleHolder) holder, position);
    }

    public ProductTitleHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_expert_detail_product_title, parent, false);
        return new ProductTitleHolder(view);
    }

    public void bindItem(List<?> list, ProductTitleItem item, RecyclerView.Adapter adapter, ProductTitleHolder holder, int position) {
        // color is used directly as a color int, not as a resource id, since it goes straight to
        // setTextColor and setBackgroundColor.
        holder.titleView.setTextColor(item.color);
        holder.titleView.setText(item.text);
        holder.indicatorView.setBackgroundColor(item.color);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof ProductTitleItem;
    }

    public static class ProductTitleItem {
        /**
         * A single ARGB int shared by both views; for example, 0xFFFF0000 makes the text and the
         * bar the same opaque red.
         */
        int color;
        String text;

        public ProductTitleItem(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    static class ProductTitleHolder extends RecyclerView.ViewHolder {
        View indicatorView;
        TextView titleView;

        public ProductTitleHolder(View itemView) {
            super(itemView);
            // Both ids must exist in the inflated layout; if either is missing, findViewById
            // returns null and bindItem throws a NullPointerException.
            indicatorView = itemView.findViewById(R.id.indicator_view);
            titleView = itemView.findViewById(R.id.title_tv);
        }
    }
}
