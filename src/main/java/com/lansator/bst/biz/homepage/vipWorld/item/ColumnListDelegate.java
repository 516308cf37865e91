/*
 * Binds a column section as one row that holds a horizontal RecyclerView of ColumnItemDelegate
 * cells. Each row holder owns its own inner adapter and registers itself as the inner click
 * listener. It forwards clicks to whichever outer listener was last bound, so that listener can
 * change without rebuilding the inner adapter. A list is pushed to the inner adapter only when it
 * differs from the last one shown.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

/**
 * Description :会长世界-栏目入口
 */
public class ColumnListDelegate extends ItemViewDelegate<VipWorldIndexInfo.ColumnEntity, ColumnListDelegate.ColumnListViewHolder> {

    /**
     * Copied onto the row holder in bindItem; taps on nested cells reach it through
     * ColumnListViewHolder.onItemClick.
     */
    private ColumnItemClickListener listener;

    public void setListener(ColumnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ColumnListViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Same layout as PrivilegeListDelegate; both rely on its list_rv RecyclerView.
        View itemView = inflater.inflate(R.layout.item_vip_world_module_list, parent, false);
        return new ColumnListViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldIndexInfo.ColumnEntity item, RecyclerView.Adapter adapter, ColumnListViewHolder holder, int position) {
        holder.setItems(item.getList());
        holder.clickListener = listener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.ColumnEntity;
    }

    public interface ColumnItemClickListener {
        void onItemClick(VipWorldColumnItem item);
    }

    static class ColumnListViewHolder extends RecyclerView.ViewHolder implements ColumnItemClickListener {
        RecyclerView recyclerView;
        List<VipWorldColumnItem> items;
        DiffDelegateAdapter adapter;

        private com.lansator.bst.biz.homepage.vipWorld.item.ColumnListDelegate.ColumnItemClickListener clickListener;

        ColumnListViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.list_rv);

            Context context = itemView.getContext();
            // A 6 dp horizontal padding with clipToPadding off insets the first and last cells
            // while still letting cells scroll through the padded margins.
            itemView.setBackgroundColor(Color.TRANSPARENT);
            int padding = AbViewUtil.dip2px(context, 6);
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // Built once per holder; the inner delegate keeps a fixed reference to this holder as
            // its listener.
            adapter = new DiffDelegateAdapter(false, null);
            ColumnItemDelegate delegate = new ColumnItemDelegate();
            delegate.setClickListener(this);
            adapter.delegateManager.addDelegate(delegate);
        }

        void setItems(List<VipWorldColumnItem> newItems) {
            // A null list leaves the cells already shown in place, and a list that
            // ListUtil.isEqual deems equal to the current one skips the refresh.
            if (newItems == null || ListUtil.isEqual(this.items, newItems)) return;

            this.items = newItems;
            // The adapter is attached only once there is data, so a row that only ever receives
            // null shows no cells.
            recyclerView.setAdapter(adapter);
            adapter.replaceItems(this.items);
        }

        @Override
        public void onItemClick(VipWorldColumnItem item) {
            // clickListener is read at tap time, so the order of setItems and the listener
            // assignment in bindItem does not matter.
            if (clickListener != null) {
                clickListener.onItemClick(item);
            }
        }
    }
}
