/*
 * Puts the whole list of column entries into one row of the outer list, shown as a nested
 * four-span grid. Each holder builds its own nested adapter once, with ColumnItemDelegate as its
 * only delegate. A bind pushes the columns into that adapter only when they differ from the list
 * the holder stored last.
 */
package com.lansator.bst.biz.homepage.newbie.hot;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.ProductFreeInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ListUtil;

import java.util.List;

public class ColumnListDelegate extends ItemViewDelegate<List<ProductFreeInfo.ColumnEntity>, ColumnListDelegate.ColumnListHolder> {

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Only a non-empty list whose first element is a ColumnEntity matches. An empty list is
        // never claimed, and later elements are not checked.
        return item instanceof List && ((List) item).size() > 0 && ((List) item).get(0) instanceof ProductFreeInfo.ColumnEntity;
    }

    @Override
    public ColumnListHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_newbie_hot_column_list, parent, false);
        return new ColumnListHolder(itemView);
    }

    @Override
    public void bindItem(List<?> items, List<ProductFreeInfo.ColumnEntity> columns,
                         RecyclerView.Adapter adapter, ColumnListDelegate.ColumnListHolder holder, int position) {
        holder.setColumns(columns);
    }

    static class ColumnListHolder extends RecyclerView.ViewHolder {
        private List<ProductFreeInfo.ColumnEntity> columns;
        private RecyclerView recyclerView;
        private DiffDelegateAdapter adapter;

        public ColumnListHolder(@NonNull View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            recyclerView = itemView.findViewById(R.id.list_rv);
            // Four spans per row, so six columns lay out as a row of four and a row of two.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            // The adapter is created once per holder in the constructor, so rebinding reuses it
            // instead of rebuilding the nested list.
            adapter = new DiffDelegateAdapter(false, null);
            adapter.delegateManager.addDelegate(new ColumnItemDelegate());
            recyclerView.setAdapter(adapter);
        }

        public void setColumns(List<ProductFreeInfo.ColumnEntity> columns) {
            // When ListUtil.isSameList reports the incoming list as the same as the stored one,
            // the nested adapter is left alone. This keeps a refresh of the outer list from
            // reloading the grid when nothing changed.
            if (!ListUtil.isSameList(columns, this.columns)) {
                this.columns = columns;
                adapter.replaceItems(columns);
            }
        }
    }
}
