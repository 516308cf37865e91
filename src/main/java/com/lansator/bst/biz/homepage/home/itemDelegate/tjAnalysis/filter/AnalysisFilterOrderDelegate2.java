/*
 * Shows each HomeAnalysisFilterInfo.ListEntity as one sort option in a RecyclerView through the
 * adapter-delegate mechanism. The chosen option and its direction are kept in the shared
 * HomeAnalysisFilterInfo, not in the delegate. onCreateViewHolder2 and onBindViewHolder2 forward
 * to createHolder and bindItem with casts, and isForViewType claims only ListEntity items.
 * setFilterInfo must be called before the first bind or click, because bindItem and the click
 * handler both read and write filterInfo. A click records the entry id and an order state there,
 * then redraws the whole list so the other rows clear their highlight.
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
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import java.util.List;

/**
 * <per>
 * 分析下的排序条件过滤
 * </per>
 */
public class AnalysisFilterOrderDelegate2 extends ItemViewDelegate {

    /**
     * Shared selection model holding the selected order type and order; null until setFilterInfo
     * is called.
     */
    private HomeAnalysisFilterInfo filterInfo;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having routed only ListEntity items here, and on the
        // holder having come from createHolder.
        bindItem(items, (HomeAnalysisFilterInfo.ListEntity) item, adapter, (OrderViewHolder) holder, position);
    }

    public void setFilterInfo(HomeAnalysisFilterInfo filterInfo) {
        this.filterInfo = filterInfo;
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {

        private OrderFilterView orderView;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an OrderFilterView with id fv, or orderView is null and
            // every bind fails.
            orderView = itemView.findViewById(R.id.fv);
        }
    }

    public OrderViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_home_tj_filter_order, parent, false);
        return new OrderViewHolder(view);
    }

    public void bindItem(List<?> items, final HomeAnalysisFilterInfo.ListEntity item, RecyclerView.Adapter adapter, final OrderViewHolder holder, int position) {
        holder.orderView.setName(item.getName());

        // An id of "0" is marked as having no order; the same check keeps toggleOrder from running
        // when that row is clicked.
        holder.orderView.setHasOrder(!TextUtils.equals(item.getId(), "0"));

        // 这里用selectType来确定排序的方式
        if (TextUtils.equals(item.getId(), filterInfo.getSelectedOrderType())) {
            // The selected row keeps whatever direction state its view already holds.
            holder.orderView.setSelected(true);
        } else {
            // Reset runs before deselecting so a recycled holder does not carry another row's
            // direction into this one.
            holder.orderView.reset();
            holder.orderView.setSelected(false);
        }

        holder.orderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.orderView.setSelected(true);

                // The type is stored before notifyDataSetChanged so that the rebind of every row
                // compares against the new selection.
                filterInfo.setSelectedOrderType(item.getId());

                String orderState;
                // The state is read before toggleOrder runs, so it records the direction from
                // before this click: if isOrderSelected is true, "2" is stored and then the view
                // flips.
                if (holder.orderView.isOrderSelected()) {
                    orderState = "2";
                } else {
                    orderState = "1";
                }

                filterInfo.setSelectedOrder(orderState);
                if (!TextUtils.equals(item.getId(), "0")) {
                    holder.orderView.toggleOrder();
                }

                // A full refresh makes every other row rebind, hit the reset branch and lose its
                // highlight, leaving one selected row.
                adapter.notifyDataSetChanged();

                StatisticHelper.trackEvent(v.getContext(), "", item.getId());
            }
        });
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof HomeAnalysisFilterInfo.ListEntity;
    }
}
