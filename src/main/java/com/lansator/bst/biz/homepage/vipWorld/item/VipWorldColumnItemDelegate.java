/*
 * Adapter delegate that draws every VipWorldColumnItem as an icon and title row. It reuses the
 * privilege row layout. Each bind copies the item and the ColumnItemClickListener into the holder,
 * and a click reaches that listener only when both are set; there is no fallback action.
 */
package com.lansator.bst.biz.homepage.vipWorld.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.vipWorld.VipWorldColumnItem;
import com.lansator.bstapplib.R;

import java.util.List;

public class VipWorldColumnItemDelegate extends ItemViewDelegate<VipWorldColumnItem, VipWorldColumnItemDelegate.ItemHolder> {
    /**
     * Copied into each holder at bind time; a later change reaches only holders that are bound
     * afterwards.
     */
    private ColumnListDelegate.ColumnItemClickListener listener;

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder2(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(@NonNull List<?> datas, @NonNull VipWorldColumnItem item, RecyclerView.Adapter adapter, @NonNull ItemHolder holder, int position) {
        bindItem(datas, item, adapter, holder, position);
    }

    public void setListener(ColumnListDelegate.ColumnItemClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims every VipWorldColumnItem with no further check.
        return item instanceof VipWorldColumnItem;
    }

    public ItemHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // The privilege row layout must contain icon_iv and title_tv, because ItemHolder binds
        // both views from it.
        View view = inflater.inflate(R.layout.item_vip_world_privilege, parent, false);

        return new ItemHolder(view);
    }

    public void bindItem(@NonNull List<?> datas, @NonNull VipWorldColumnItem item, RecyclerView.Adapter adapter, @NonNull ItemHolder holder, int position) {
        holder.mTitleTv.setText(item.getTitle());
        ImageLoader.load(item.getIcon(), holder.mIconIv);

        // Replaced on every bind so a recycled holder reports its current item.
        holder.item = item;
        holder.listener = listener;
    }

    static class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.icon_iv)
        ImageView mIconIv;
        @BindView(R.id.title_tv)
        TextView mTitleTv;

        VipWorldColumnItem item;
        private ColumnListDelegate.ColumnItemClickListener listener;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, or before the first bind, a click does nothing.
            if (item != null && listener != null) {
                listener.onItemClick(item);
            }
        }
    }
}
