/*
 * Renders one privilege as an icon and a title, and reports taps to a PrivilegeItemClickListener
 * together with the tapped item view. The listener and item are copied onto the holder at bind
 * time. PrivilegeListDelegate's row holder is the listener used for the nested grid.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.vipWorld.VipWorldPrivilegeItem;
import com.lansator.bstapplib.R;

import java.util.List;

/**
 * Description :会长世界-特权项
 */
public class PrivilegeItemDelegate extends ItemViewDelegate<VipWorldPrivilegeItem, PrivilegeItemDelegate.PrivilegeItemViewHolder> {

    private PrivilegeItemClickListener listener;

    public void setListener(PrivilegeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PrivilegeItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_vip_world_privilege, parent, false);
        return new PrivilegeItemViewHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, VipWorldPrivilegeItem item, RecyclerView.Adapter adapter, PrivilegeItemViewHolder holder, int position) {
        // The image and the title are both reset on every bind, so a recycled holder never shows
        // the previous privilege.
        ImageLoader.load(item.getIcon(), holder.icon);
        holder.titleView.setText(item.getTitle());

        // Stored on the recycled holder so that onClick reports the privilege shown now.
        holder.listener = listener;
        holder.item = item;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof VipWorldPrivilegeItem;
    }

    static class PrivilegeItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView titleView;

        VipWorldPrivilegeItem item;
        PrivilegeItemClickListener listener;

        PrivilegeItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            titleView = itemView.findViewById(R.id.title_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No item means the holder was never bound, so such taps are dropped.
            if (item == null) return;

            if (listener != null) {
                // Passing the tapped view gives the listener an anchor, the kind of argument
                // PrivilegePopup.show takes.
                listener.onItemClick(item, v);
            }
        }
    }

}
