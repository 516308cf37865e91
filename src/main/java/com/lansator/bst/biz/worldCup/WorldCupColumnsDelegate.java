/*
 * Shows the full list of World Cup columns as one row of the index list, using a grid RecyclerView
 * nested inside it. The outer adapter hands the whole column list to this delegate as a single
 * item. The holder then feeds that list to its own DiffDelegateAdapter, whose only delegate is
 * WorldCupColumnDelegate, which draws each cell. The holder remembers the list it shows so it can
 * skip rebinding when the same list comes back.
 */
package com.lansator.bst.biz.worldCup;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.worldCup.WorldCupIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class WorldCupColumnsDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        // layoutResId is not used; the layout is always item_world_cup_header.
        return createColumnsHolder(inflater, parent, layoutResId);
    }

    @Override
    public void onBindViewHolder2(List items, Object data, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        bindItem(items, (List<WorldCupIndexInfo.ColumnEntity>) data, adapter, (ColumnsHolder) holder, position);
    }

    public ColumnsHolder createColumnsHolder(LayoutInflater inflater, ViewGroup parent, int layoutResId) {
        View view = inflater.inflate(R.layout.item_world_cup_header, parent, false);

        return new ColumnsHolder(view);

    }

    public void bindItem(List<?> items, List<WorldCupIndexInfo.ColumnEntity> data, RecyclerView.Adapter adapter, ColumnsHolder holder, int position) {
        holder.setColumns(data);

    }

    @Override
    public boolean isForViewType(@NonNull Object data) {
        // Only the first element is checked, and an empty list never matches. This lines up with
        // the presenter, which adds the column list only when it has at least one entry.
        return data instanceof List && ((List) data).size() > 0 && ((List) data).get(0) instanceof WorldCupIndexInfo.ColumnEntity;
    }

    static class ColumnsHolder extends RecyclerView.ViewHolder {

        List<WorldCupIndexInfo.ColumnEntity> columns;
        private RecyclerView columnRv;
        /**
         * The nested adapter is built once for each holder in the constructor, so each rebind
         * reuses it and only replaces its items.
         */
        private DiffDelegateAdapter columnAdapter;

        public ColumnsHolder(View itemView) {
            super(itemView);
            columnRv = itemView.findViewById(R.id.column_rv);
            columnAdapter=new DiffDelegateAdapter(false,null);
            columnAdapter.delegateManager.addDelegate(new WorldCupColumnDelegate());
        }

        void setColumns(List<WorldCupIndexInfo.ColumnEntity> columns) {
            // The guards run in order. A null list, a list ListUtil.isSame reports as matching the
            // current one, or an empty list all return early and leave the grid showing what it
            // had.
            if (columns == null) {
                return;
            }
            if (ListUtil.isSame(this.columns, columns)) {
                return;
            }
            if (columns.size() == 0) {
                return;
            }

            this.columns = columns;

            // at most five columns per row
            int span = columns.size() <= 5 ? columns.size() : 5;
            // A new GridLayoutManager is set on each real change, because the span depends on the
            // list size.
            columnRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), span));
            columnAdapter.replaceItems(this.columns);
            // The adapter is set again after its items are replaced, so the grid binds with the
            // new layout manager and data.
            columnRv.setAdapter(columnAdapter);
        }
    }
}
