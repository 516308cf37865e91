/*
 * Renders news entries with the roll layout, reusing the shared HotNewsNewsHolder for binding and
 * clicks.
 */
package com.lansator.bst.biz.homepage.hot.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class HotNewsRollDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsNewsHolder> {
    @Override
    public HotNewsNewsHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_hot_news_roll, viewGroup, false);
        return new HotNewsNewsHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, HotNewsNewsHolder viewHolder, int position) {
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // This delegate does not check the display model, so it accepts every entity that the
        // model-specific delegates also accept. Which delegate is used for an entry depends on the
        // adapter it is registered with.
        return item instanceof ColumnListInfo.ListEntity;
    }
}
