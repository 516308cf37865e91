/*
 * Shows HomeTjFilterData.OrderFilter entries as sort options in a RecyclerView through the
 * adapter-delegate mechanism. The selected id is held by the delegate itself and can be preset
 * with setSelectedOrderId before the list binds. A bind highlights the row whose id matches. A
 * click stores the id, highlights the row, toggles direction for ids other than "0", remembers the
 * view and refreshes the whole adapter so only the clicked row stays highlighted.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.widget.scheme.OrderFilterView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeTjFilterData;

import java.util.List;

/**
 * <per>
 * 排序条件过滤
 * </per>
 */
public class OrderFilterDelegate extends ItemViewDelegate {

    /**
     * Compared with each item id in bindItem; changing it through the setter takes effect only on
     * the next bind.
     */
    private String selectedOrderId = "";
    /**
     * Last clicked view; null until the first click and not cleared when rows rebind.
     */
    private OrderFilterView selectedView;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having passed only OrderFilter items and on the holder
        // coming from createHolder.
        bindItem(items, (HomeTjFilterData.OrderFilter) item, adapter, (OrderViewHolder) holder, position);
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private OrderFilterView orderView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderView = itemView.findViewById(R.id.fv);
        }
    }

    public OrderViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_tj_filter_order, parent, false);
        return new OrderViewHolder(view);
    }

    public void bindItem(List<?> items, final HomeTjFilterData.OrderFilter item, RecyclerView.Adapter adapter, final OrderViewHolder holder, int position) {
        holder.orderView.setName(item.getName());

        // Items with id "0" are marked as having no order and are never toggled on click.
        holder.orderView.setHasOrder(!TextUtils.equals(item.getId(), "0"));

        if (TextUtils.equals(item.getId(), selectedOrderId)) {
            // The matching row keeps its current direction, so a toggle from the click survives
            // the rebind that follows.
            holder.orderView.setSelected(true);
        } else {
            // Rows that do not match are reset first, so a recycled holder drops the direction it
            // showed for another item.
            holder.orderView.reset();
            holder.orderView.setSelected(false);
        }

        holder.orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before notifyDataSetChanged so the rebind pass already sees
                // this row as the selected one.
                selectedOrderId = item.getId();

                holder.orderView.setSelected(true);

                if (!TextUtils.equals(item.getId(), "0")) {
                    holder.orderView.toggleOrder();
                }

                selectedView = holder.orderView;

                // Every row rebinds; all rows but the clicked one take the reset branch and lose
                // their highlight.
                adapter.notifyDataSetChanged();

                StatisticHelper.trackEvent(v.getContext(), "", item.getId());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeTjFilterData.OrderFilter;
    }

    public String getSelectedOrderId() {
        return selectedOrderId;
    }

    public void setSelectedOrderId(String selectedOrderId) {
        this.selectedOrderId = selectedOrderId;
    }

    public OrderFilterView getSelectedView() {
        return selectedView;
    }
}
