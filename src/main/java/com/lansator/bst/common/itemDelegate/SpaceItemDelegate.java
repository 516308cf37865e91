/*
 * Draws spacer rows from SpaceItem values. onCreateViewHolder makes a bare full-width View of zero
 * height, and every bind resizes it to the item's height and bottom margin and paints its colour.
 */
package com.lansator.bst.common.itemDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;

import java.util.List;

/**
 * A gap or divider row: a full-width strip of the item's height in its colour (0 leaves it
 * transparent), followed by its bottom margin.
 */
public class SpaceItemDelegate extends ItemViewDelegate<SpaceItemDelegate.SpaceItem, RecyclerView.ViewHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof SpaceItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // Starts at zero height, because the real size is only known at bind time.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(List<?> items, SpaceItem item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // Every property is rewritten on each bind, so a recycled view never keeps a previous
        // item's height, margin or colour.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.height = item.height;
        lp.bottomMargin = item.bottom;
        holder.itemView.setLayoutParams(lp);
        holder.itemView.setBackgroundColor(item.color);
    }

    public static class SpaceItem {
        private final int height;
        private final int color;
        /**
         * Not final and not set by the constructor, so it stays 0 unless setBottom is called
         * before the row is bound.
         */
        private int bottom;

        /**
         * @param height in pixels
         * @param color  ARGB colour; 0 is transparent
         */
        public SpaceItem(int height, int color) {
            this.height = height;
            this.color = color;
        }

        /**
         * Margin in pixels below the strip.
         */
        public void setBottom(int bottom) {
            this.bottom = bottom;
        }
    }
}
