/*
 * Renders a filter group whose type is "1" as a title plus a three-column grid of sort choices.
 * The popup's adapter uses this delegate to create an OrderViewHolder. That holder owns a nested
 * DiffDelegateAdapter with a single AnalysisFilterOrderDelegate2. Each bind passes the group to
 * that inner delegate, sets the title, and then pushes the group's entries into the grid.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;

import java.util.List;

public class AnalysisFilterOrderDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted this item and on createHolder having
        // built an OrderViewHolder for it.
        bindItem(items, (HomeAnalysisFilterInfo) item, adapter, (OrderViewHolder) holder, position);
    }

    public OrderViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View v = inflater.inflate(R.layout.item_home_analysis_filter_order, parent,
                false);
        OrderViewHolder vh = new OrderViewHolder(v);
        return vh;
    }

    public void bindItem(List<?> items, HomeAnalysisFilterInfo item, RecyclerView.Adapter adapter,
                         OrderViewHolder holder, int position) {

        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only infos with type "1", the same value AnalysisFilterPopWin.collectParams
        // treats as the sort group when reading orderType and order.
        return item instanceof HomeAnalysisFilterInfo && TextUtils.equals(((HomeAnalysisFilterInfo) item).getType(), "1");
    }

    static class OrderViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        private RecyclerView             orderRv;
        private DiffDelegateAdapter      orderAdapter;
        /**
         * One inner delegate per holder. It is kept as a field so bind can point it at a different
         * filter info when the holder is reused for another item.
         */
        private AnalysisFilterOrderDelegate2 orderItemDelegate;

        public OrderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            orderRv = (RecyclerView) itemView.findViewById(R.id.order_rv);
            // The nested grid, its adapter and its delegate are built once per holder here rather
            // than on each bind, so rebinding only swaps data.
            orderRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            orderAdapter = new DiffDelegateAdapter(false, null);
            orderItemDelegate = new AnalysisFilterOrderDelegate2();
            orderAdapter.delegateManager.addDelegate(orderItemDelegate);
            orderRv.setAdapter(orderAdapter);
        }

        public void bind(HomeAnalysisFilterInfo item) {
            // The filter info is set before replaceItems, so any inner bind triggered by the new
            // list sees this group and not the one the holder showed before.
            orderItemDelegate.setFilterInfo(item);

            nameView.setText(item.getName());
            orderAdapter.replaceItems(item.getList());
        }
    }
}
