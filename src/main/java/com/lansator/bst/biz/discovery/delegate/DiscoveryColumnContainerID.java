/*
 * Renders a non-empty list of ColumnEntity objects as one row of the outer list, with a nested
 * RecyclerView grid inside it. The outer adapter calls onCreateViewHolder and bindViewHolder,
 * which forward to createHolder and bindItem. bindItem hands the list to the holder and copies
 * this delegate's click listener into the holder's own DiscoveryColumnID, which draws each grid
 * cell. The listener is copied only at bind time, so setListener must run before binding for taps
 * to reach it.
 */
package com.lansator.bst.biz.discovery.delegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.discovery.DiscoveryIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class DiscoveryColumnContainerID extends ItemViewDelegate<List<DiscoveryIndexInfo.ColumnEntity>, DiscoveryColumnContainerID.ColumnContainerHolder> {

    /**
     * Shared by every holder this delegate binds and copied into each holder's inner column
     * delegate on every bind, so a later setListener takes effect only on the next bind.
     */
    private DiscoveryColumnID.ColumnClickListener listener;

    @Override
    public ColumnContainerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void bindViewHolder(List<?> data, List<DiscoveryIndexInfo.ColumnEntity> item, RecyclerView.Adapter adapter, ColumnContainerHolder holder, int position) {
        bindItem(data, item, adapter, holder, position);
    }

    public void setListener(DiscoveryColumnID.ColumnClickListener listener) {
        this.listener = listener;
    }

    public ColumnContainerHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_discovery_column_container, parent, false);
        return new ColumnContainerHolder(itemView);
    }

    public void bindItem(List<?> data, List<DiscoveryIndexInfo.ColumnEntity> item, RecyclerView.Adapter adapter, ColumnContainerHolder holder, int position) {
        holder.setColumns(item);
        // This runs even when setColumns returned early for unchanged data, so a new listener
        // still reaches a row whose grid was not rebuilt.
        holder.setListener(this.listener);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Matches only a non-empty List whose first element is a ColumnEntity; later elements are
        // not checked. An empty list is rejected before get(0), so the check never throws.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof DiscoveryIndexInfo.ColumnEntity;
    }

    /**
     * Each holder owns its own inner adapter and DiscoveryColumnID, so one row's items and
     * listener are kept apart from another row's.
     */
    static class ColumnContainerHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;

        private DiffDelegateAdapter adapter;
        private DiscoveryColumnID columnDelegate;

        private List<DiscoveryIndexInfo.ColumnEntity> columns;

        public ColumnContainerHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.list_rv);
            adapter = new DiffDelegateAdapter(false, null);
            columnDelegate = new DiscoveryColumnID();
            adapter.delegateManager.addDelegate(columnDelegate);
        }

        private void setColumns(List<DiscoveryIndexInfo.ColumnEntity> columns) {
            if (columns == null) return;
            // Skips the rebuild when ListUtil.isSame reports that the incoming list matches the
            // one already shown, so rebinding the same data keeps the existing grid and adapter
            // state.
            if (ListUtil.isSame(this.columns, columns)) return;
            this.columns = columns;
            // The span count is the column count capped at 5. For example, 3 columns give 3 spans
            // in one row, while 8 columns give 5 spans and wrap into two rows of 5 and 3.
            int count = this.columns.size() <= 5 ? this.columns.size() : 5;
            // A new layout manager is set on every change so that the span count follows the new
            // list size.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),count));
            adapter.replaceItems(this.columns);
            recyclerView.setAdapter(adapter);
        }

        void setListener(DiscoveryColumnID.ColumnClickListener listener) {
            columnDelegate.setClickListener(listener);
        }
    }
}
