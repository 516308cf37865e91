/*
 * Shows the header row for the live show section and opens NewDKTabActivity when it is tapped. It
 * inflates the same title layout as ShowItemDelegate but claims a whole DiscoveryShowDkListInfo
 * object rather than a list. Because of that it does not compete with ShowDkDoubleDelegate, which
 * claims lists of that class's entries.
 */
package com.lansator.bst.biz.discovery.index.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabActivity;
import com.lansator.bst.model.discovery.DiscoveryShowDkListInfo;
import com.lansator.bstapplib.R;

import java.util.List;

public class ShowTitleDelegate extends ItemViewDelegate<DiscoveryShowDkListInfo, ShowTitleDelegate.ShowTitleViewHolder> {

    @Override
    public ShowTitleViewHolder createViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        View v = inflater.inflate(R.layout.item_discovery_show_title, viewGroup, false);
        return new ShowTitleViewHolder(v);
    }

    @Override
    public void bindDataAndView(List<?> list, DiscoveryShowDkListInfo discoveryShowDkListInfo, RecyclerView.Adapter adapter, ShowTitleViewHolder showTitleViewHolder, int position) {
        // Only the row at adapter position 0 gets an 8dp top padding, which gives the list's first
        // header space above it.
        if (position == 0) {
            showTitleViewHolder.itemView.setPadding(0,
                    AbViewUtil.dip2px(showTitleViewHolder.itemView.getContext(), 8), 0, 0);
        }
        showTitleViewHolder.nameView.setText(discoveryShowDkListInfo.getName());
    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        return data instanceof DiscoveryShowDkListInfo;
    }

    static class ShowTitleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView nameView;
        TextView moreView;

        public ShowTitleViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            moreView = (TextView) itemView.findViewById(R.id.more_tv);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tap ignores the bound data, so every header of this type opens the same screen.
            v.getContext().startActivity(new Intent(v.getContext(), NewDKTabActivity.class));
        }
    }
}
