/*
 * Renders a filter group whose type is "2" as a title plus a flow layout of selectable chips. The
 * filter popup's list adapter consults isForViewType, then onCreateViewHolder2 and
 * onBindViewHolder2 forward to the typed createHolder and bindItem. Those hand the
 * HomeAnalysisFilterInfo to KindViewHolder.bind. Chip selection is stored on the group's own list
 * entries, so the popup reads it back from the same objects it handed to the adapter.
 */
package com.lansator.bst.biz.homepage.home.itemDelegate.tjAnalysis.filter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.home.HomeAnalysisFilterInfo;
import com.lansator.widget.RecyclerFlowLayout;

import java.util.List;

public class AnalysisFilterKindDelegate extends ItemViewDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int type) {
        return createHolder(inflater, parent, type);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The casts rely on isForViewType having accepted this item and on createHolder having
        // built a KindViewHolder for it.
        bindItem(items, (HomeAnalysisFilterInfo) item, adapter, (KindViewHolder) holder, position);
    }

    public KindViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int type) {
        View v = inflater.inflate(R.layout.item_home_analysis_filter_kind, parent,
                false);
        KindViewHolder vh = new KindViewHolder(v);
        return vh;
    }

    public void bindItem(List<?> items, HomeAnalysisFilterInfo item, RecyclerView.Adapter adapter,
                         KindViewHolder holder, int position) {

        holder.bind(item);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Claims only filter infos whose type equals "2". TextUtils.equals returns false for a
        // null type, so such items are not claimed here.
        return item instanceof HomeAnalysisFilterInfo && TextUtils.equals(((HomeAnalysisFilterInfo) item).getType(), "2");
    }

    static class KindViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        private RecyclerFlowLayout kindLayout;

        public KindViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.name_tv);
            kindLayout = (RecyclerFlowLayout) itemView.findViewById(R.id.kind_rfl);
        }

        public void bind(HomeAnalysisFilterInfo item) {
            nameView.setText(item.getName());

            // A new adapter is built on every bind over the item's own entry list. Chip toggles
            // therefore write straight into the model, and any rebind redraws from the model's
            // current selected flags.
            FilterKindAdapter orderFilterKindAdapter = new FilterKindAdapter(itemView.getContext(), item.getList());
            kindLayout.setAdapter(orderFilterKindAdapter);
        }
    }
}
