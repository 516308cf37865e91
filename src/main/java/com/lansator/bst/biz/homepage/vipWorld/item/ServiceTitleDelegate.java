/*
 * Binds only the title of a service section into the shared service layout, leaving its list area
 * unfilled.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.vipWorld.VipWorldIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :会长世界-服务提纲类型
 */
public class ServiceTitleDelegate extends ItemViewDelegate<VipWorldIndexInfo.SequenceItem, ServiceTitleDelegate.ServiceTitleViewHolder> {

    @Override
    public ServiceTitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_module_title_service, parent, false);
        return new ServiceTitleViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldIndexInfo.SequenceItem item, RecyclerView.Adapter adapter, ServiceTitleViewHolder holder, int position) {
        // This delegate never gives list_rv an adapter.
        holder.titleView.setText(item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only objects that are both a SequenceItem and a ServiceEntity, so every item it
        // claims is also claimed by ServiceListDelegate's isForViewType.
        return item instanceof VipWorldIndexInfo.SequenceItem && item instanceof VipWorldIndexInfo.ServiceEntity;
    }

    static class ServiceTitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public ServiceTitleViewHolder(View itemView) {
            super(itemView);
            // The holder keeps only the title view and sets no click handling.
            titleView = itemView.findViewById(R.id.title_tv);
        }

    }

}
