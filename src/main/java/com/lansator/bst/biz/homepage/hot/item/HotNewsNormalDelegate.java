/*
 * Renders standard news cards for display models "1" and "11". It inflates the normal layout and
 * hands all binding and click handling to the shared HotNewsNewsHolder.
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

public class HotNewsNormalDelegate extends ItemViewDelegate<ColumnListInfo.ListEntity, HotNewsNewsHolder> {
    @Override
    public HotNewsNewsHolder createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.item_hot_news_normal, viewGroup, false);
        return new HotNewsNewsHolder(view);
    }

    @Override
    public void bindItem(List<?> items, ColumnListInfo.ListEntity item, RecyclerView.Adapter adapter, HotNewsNewsHolder viewHolder, int position) {
        // The holder stores the entity here, so taps open the current item.
        viewHolder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof ColumnListInfo.ListEntity) {
            ColumnListInfo.ListEntity entity = (ColumnListInfo.ListEntity) item;
            // Equals is called on the constant, so a null display model does not match.
            if ("1".equals(entity.getDisplaymodel())
                    || "11".equals(entity.getDisplaymodel())) {
                return true;
            }
        }
        return false;
    }
}
