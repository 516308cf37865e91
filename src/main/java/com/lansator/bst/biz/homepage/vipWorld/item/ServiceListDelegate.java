/*
 * Binds a service section as one row made of a title and a two-column grid of VipWorldServiceItem
 * cells drawn by VipWorldServiceItemDelegate. Each row holder builds its own inner adapter and
 * spacing once. It pushes a list to that adapter only when the list has changed. No click listener
 * is set on the inner delegate.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bst.model.vipWorld.VipWorldServiceItem;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.sportsapp.widget.RecycView.SpaceItemDecoration;

import java.util.List;

/**
 * Description :会长世界-服务列表
 */
public class ServiceListDelegate extends ItemViewDelegate<VipWorldIndexInfo.ServiceEntity, ServiceListDelegate.ServiceListViewHolder> {

    @Override
    public ServiceListViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Shares this layout with ServiceTitleDelegate, which fills only title_tv and leaves
        // list_rv empty.
        View itemView = inflater.inflate(R.layout.item_vip_world_module_title_service, parent, false);
        return new ServiceListViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldIndexInfo.ServiceEntity item, RecyclerView.Adapter adapter, ServiceListViewHolder holder, int position) {
        // The title is set on every bind, even when setItems skips an unchanged list.
        holder.titleView.setText(item.getTitle());
        holder.setItems(item.getList());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldIndexInfo.ServiceEntity;
    }

    static class ServiceListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView titleView;
        List<VipWorldServiceItem> items;
        DiffDelegateAdapter adapter;

        ServiceListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_tv);
            recyclerView = itemView.findViewById(R.id.list_rv);
            Context context = itemView.getContext();
            int spaceDp = AbViewUtil.dip2px(context, 16);
            // Added once per holder in the constructor; adding it on each bind would stack the
            // spacing.
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, spaceDp, true));
            adapter = new DiffDelegateAdapter(false, null);
            VipWorldServiceItemDelegate delegate = new VipWorldServiceItemDelegate();
            adapter.delegateManager.addDelegate(delegate);
        }

        void setItems(List<VipWorldServiceItem> newItems) {
            // A null list keeps the old grid, and a list that ListUtil.isEqual deems equal skips
            // the refresh.
            if (newItems == null || ListUtil.isEqual(this.items, newItems)) return;

            this.items = newItems;
            Context context = itemView.getContext();
            // The grid is fixed at two columns, so five services lay out as rows of 2, 2 and 1.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

            recyclerView.setAdapter(adapter);
            adapter.replaceItems(this.items);
        }

    }

}
