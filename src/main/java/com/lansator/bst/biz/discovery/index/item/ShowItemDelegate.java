/*
 * Shows a named show category as a colored title row and opens the "more" list for that category
 * when tapped. bindDataAndView picks the text color, formats the name through SpanUtil and stores
 * the entity on the holder. The holder's click handler reads that entity to build the
 * DiscoveryShowMoreActivity intent.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.discovery.index.more.DiscoveryShowMoreActivity;
import com.lansator.bst.model.discovery.DiscoveryShowInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.SpanUtil;

import java.util.List;

public class ShowItemDelegate extends ItemViewDelegate<DiscoveryShowInfo.ListEntity, ShowItemDelegate.ShowItemViewHolder> {
    @Override
    public ShowItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_show_title, viewGroup, false);
        return new ShowItemViewHolder(v);
    }

    @Override
    public void bindDataAndView(List<?> list, DiscoveryShowInfo.ListEntity listEntity, RecyclerView.Adapter adapter, ShowItemViewHolder showItemViewHolder, int position) {
        // Falls back to #333333 whenever SpanUtil.isValidColor rejects the entity's color; the
        // chosen color is passed to SpanUtil.formatColor as a one-element array.
        String color = "#333333";
        if (SpanUtil.isValidColor(listEntity.getColor())) {
            color = listEntity.getColor();
        }
        Spanned spanned = SpanUtil.formatColor(listEntity.getName(), new String[]{color});
        showItemViewHolder.nameView.setText(spanned);
        // The holder keeps the bound entity so a click uses the id of whichever entry the recycled
        // row currently shows.
        showItemViewHolder.entity = listEntity;
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof DiscoveryShowInfo.ListEntity;
    }

    static class ShowItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        DiscoveryShowInfo.ListEntity entity;

        public ShowItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // entity is null until the first bind, so a tap before then starts nothing.
            if (entity != null) {
                v.getContext().startActivity(DiscoveryShowMoreActivity.newIntent(v.getContext(), entity.getId()));
            }
        }
    }
}
