/*
 * Draws one ColumnEntity as an icon with a title and reports taps through ColumnClickListener. The
 * adapter's onCreateViewHolder and bindViewHolder forward to createHolder and bindItem. bindItem
 * stores the entity and the current listener on the holder, and the holder's click handler reads
 * both when the row is tapped. DiscoveryColumnContainerID creates one instance per grid and sets
 * the listener through setClickListener.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.image.ImageLoader;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class DiscoveryColumnID extends ItemViewDelegate<DiscoveryIndexInfo.ColumnEntity, DiscoveryColumnID.ColumnHolder> {

    /**
     * Read only in bindItem, so holders bound before a setClickListener call keep the old listener
     * until they are rebound.
     */
    private ColumnClickListener clickListener;

    @Override
    public ColumnHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater,parent,viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, DiscoveryIndexInfo.ColumnEntity item, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        bindItem(data,item,adapter,holder,position);
    }

    public void setClickListener(ColumnClickListener listener) {
        this.clickListener = listener;
    }

    public ColumnHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_column, parent, false);
        return new ColumnHolder(itemView);
    }

    public void bindItem(List<?> data, DiscoveryIndexInfo.ColumnEntity item, RecyclerView.Adapter adapter, ColumnHolder holder, int position) {
        ImageLoader.loadImage(item.getIcon(), holder.icon);
        holder.title.setText(item.getTitle());
        // The entity and listener live on the holder so that onClick reports the item this
        // recycled view currently shows, not the one it was created for.
        holder.column = item;
        holder.listener = clickListener;
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof DiscoveryIndexInfo.ColumnEntity;
    }

    /**
     * Callback for a tapped grid cell; it receives the bound entity itself.
     */
    public interface ColumnClickListener {
        void onColumnClick(DiscoveryIndexInfo.ColumnEntity column);
    }

    static class ColumnHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView icon;
        TextView title;

        DiscoveryIndexInfo.ColumnEntity column;
        ColumnClickListener listener;

        public ColumnHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon_iv);
            title = (TextView) itemView.findViewById(R.id.title_tv);
            itemView.setOnClickListener(this);
        }

        /** Called when a view has been clicked. */
        @Override
        public void onClick(View v) {
            // Either may be null before the first bind or when no listener was set; in that case
            // the tap is ignored.
            if (listener != null && column != null) {
                listener.onColumnClick(column);
            }
        }
    }
}
