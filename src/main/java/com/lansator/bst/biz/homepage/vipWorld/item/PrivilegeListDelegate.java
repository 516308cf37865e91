/*
 * Binds the privileges section as one row whose RecyclerView shows PrivilegeItemDelegate cells in
 * a grid of up to five columns. The row holder owns the inner adapter and acts as the cells' click
 * listener. It forwards each tap, with the tapped view, to the listener set on it during bind.
 * Each new list rebuilds the grid layout manager, so the column count follows the list length.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * Description :会长世界-特权列表
 */
public class PrivilegeListDelegate extends ItemViewDelegate<VipWorldIndexInfo.PrivilegesEntity, PrivilegeListDelegate.PrivilegeListViewHolder> {

    /**
     * Copied onto the row holder in bindItem and read only when a cell is tapped.
     */
    private PrivilegeItemClickListener listener;

    public void setListener(PrivilegeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PrivilegeListViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_module_list, parent, false);
        return new PrivilegeListViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldIndexInfo.PrivilegesEntity item, RecyclerView.Adapter adapter, PrivilegeListViewHolder holder, int position) {
        holder.setItems(item.getList());
        holder.listener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.PrivilegesEntity;
    }

    static class PrivilegeListViewHolder extends RecyclerView.ViewHolder implements PrivilegeItemClickListener {
        RecyclerView recyclerView;
        List<VipWorldPrivilegeItem> items;
        DiffDelegateAdapter adapter;

        PrivilegeItemClickListener listener;

        PrivilegeListViewHolder(View itemView) {
            super(itemView);
            // Reuses the column list layout but, unlike ColumnListDelegate, sets no padding or
            // layout manager here; the manager arrives with the first non-null list.
            recyclerView = itemView.findViewById(R.id.list_rv);
            adapter = new DiffDelegateAdapter(false, null);
            PrivilegeItemDelegate delegate = new PrivilegeItemDelegate();
            delegate.setListener(this);
            adapter.delegateManager.addDelegate(delegate);
        }

        void setItems(List<VipWorldPrivilegeItem> newItems) {
            if (newItems == null || ListUtil.isEqual(items, newItems)) return;

            items = newItems;

            // Columns equal the item count capped at five: 3 privileges give 3 columns in one row,
            // and 8 give 5 columns over two rows of 5 and 3.
            int spanCount = newItems.size() > 5 ? 5 : newItems.size();
            Context context = itemView.getContext();
            // A fresh GridLayoutManager is installed for each changed list because the span count
            // may differ from the last one.
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));

            recyclerView.setAdapter(adapter);
            adapter.replaceItems(items);
        }

        @Override
        public void onItemClick(VipWorldPrivilegeItem item, View v) {
            if (listener != null) {
                listener.onItemClick(item, v);
            }
        }

    }
}
