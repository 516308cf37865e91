/*
 * Shows a list of ColumnListInfo.ListEntity objects as one row that holds a horizontal, endlessly
 * looping pager with a circle indicator. isForViewType claims the whole list as a single item, and
 * onCreateViewHolder2 inflates the row and builds a RollHolder, which sets up its inner adapter
 * once. onBindViewHolder2 hands the list to RollHolder.setEntities. That method resets the inner
 * adapter and indicator only when the list differs from the one already shown.
 */
package com.lansator.bst.biz.homepage.newsInfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.home.column.ColumnListInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;
import com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.widget.looperRecyclerView.LooperPageRecyclerView;

import java.util.List;

public class BallNewsRollDelegate extends ItemViewDelegate<List<ColumnListInfo.ListEntity>, RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List<?> oldList, List<ColumnListInfo.ListEntity> items, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindEntities(oldList, items, adapter , (RollHolder) holder, position);
    }

    public RollHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ball_news_roll, parent, false);
        return new RollHolder(view);
    }

    public void bindEntities(List oldList, List<ColumnListInfo.ListEntity> items, RecyclerView.Adapter adapter, RollHolder holder, int position) {
        holder.setEntities(items);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof List) {
            List items = (List) item;
            // Only the first element is checked, so a list that mixes types still matches if it
            // starts with a ListEntity; an empty list returns false because of the size guard.
            return items.size()>0&& items.get(0) instanceof ColumnListInfo.ListEntity;
        }

        return false;
    }

    static class RollHolder extends RecyclerView.ViewHolder {

        LooperPageRecyclerView pageRecycler;
        RecyclerViewCircleIndicator indicator;
        List<ColumnListInfo.ListEntity> entities;
        private DiffDelegateAdapter adapter;

        RollHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            pageRecycler = itemView.findViewById(R.id.page_rv);
            indicator = itemView.findViewById(R.id.indicator_rv);
            pageRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Items are separated by a 10dp gap with colour 0, which is fully transparent in
            // Android ARGB, so the divider is spacing only.
            pageRecycler.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration.Builder(context)
                    .size(AbViewUtil.dip2px(context, 10f))
                    .color(0)
                    .build());

            // endless looping: once there are items, report an unbounded count
            adapter = new DiffDelegateAdapter(false, null) {
                @Override
                public int getItemCount() {
                    return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
                }
            };
            // This is the only delegate registered, so every entry in the inner pager is drawn by
            // BallNewsRollImgItemDelegate.
            adapter.delegateManager.addDelegate(new BallNewsRollImgItemDelegate());

            pageRecycler.setAdapter(adapter);
        }

        private void setEntities(List<ColumnListInfo.ListEntity> items) {
            // Binding the row again with a list that ListUtil.isSame treats as unchanged skips
            // replacing items and re-attaching the indicator.
            if (!ListUtil.isSame(this.entities, items)) {
                entities = items;
                adapter.replaceItems(entities);
                // The indicator gets the real entry count rather than the adapter's
                // Integer.MAX_VALUE, so it reflects the actual number of news entries.
                indicator.setupWithRecyclerView(entities.size(), pageRecycler);

            }
        }
    }
}
