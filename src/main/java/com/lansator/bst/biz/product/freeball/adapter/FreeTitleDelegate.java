/*
 * Draws a section header image chosen by an Integer item. The values 0, 1 and 2 each map to one
 * drawable, and isForViewType claims every Integer in the list as this row type.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class FreeTitleDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because isForViewType accepts only Integer items, and instanceof already
        // rejects null.
        bindTitleIcon(list, (Integer) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_area_title, container, false);
        return new ViewHolder(itemView.getContext(), itemView);

    }

    public void bindTitleIcon(List<?> items, Integer o, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // The preset value covers numbers outside 0 to 2, which get the same image as 0. For
        // example, 5 matches no case and keeps free_img_mjzl.
        int icon = R.drawable.free_img_mjzl;
        switch (o) {
            case 0:
                icon = R.drawable.free_img_mjzl;
                break;
            case 1:
                icon = R.drawable.free_img_qjrd;
                break;
            case 2:
                icon = R.drawable.free_img_jsfx;
                break;
        }
        viewHolder.setImageResource(R.id.img_view,icon);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any Integer value matches, including values the switch has no case for.
        return item instanceof Integer;
    }
}
