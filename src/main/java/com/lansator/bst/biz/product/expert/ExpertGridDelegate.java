/*
 * Draws a list of expert entries as a single row of the outer list, and that row is itself a
 * RecyclerView laid out as a five-column grid. The delegate claims any non-empty List whose first
 * element is an ExpertListEntity. Each bind passes that list to a new ExpertHeaderAdapter2, which
 * draws the expert cells and a trailing "more" cell.
 */
package com.lansator.bst.biz.product.expert;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.expert.ProductExpertModel;

import java.util.List;

public class ExpertGridDelegate extends ItemViewDelegate {

    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createGridViewHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder2(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int viewType) {
        // Unchecked cast: isForViewType checked only the first element, so the remaining elements
        // are taken to be ExpertListEntity as well.
        bindGrid(items, (List<ProductExpertModel.ExpertListEntity>) item, adapter, (GridViewHolder) viewHolder, viewType);
    }

    public ExpertGridDelegate(Context context) {
        this.context = context;
    }

    public GridViewHolder createGridViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // WRAP_CONTENT height lets the inner grid grow to fit its rows inside the outer list.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GridViewHolder(recyclerView);
    }

    public void bindGrid(List<?> items, List<ProductExpertModel.ExpertListEntity> item, RecyclerView.Adapter adapter, GridViewHolder viewHolder, int viewType) {
        // A new adapter is made on each bind, so a recycled holder always shows the list it was
        // last bound to.
        viewHolder.recyclerView.setAdapter(new ExpertHeaderAdapter2(context, item));
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // An empty list returns false, because its element type can't be checked.
        if (item instanceof List && ((List) item).size() > 0) {
            return ((List) item).get(0) instanceof ProductExpertModel.ExpertListEntity;
        }
        return false;
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public GridViewHolder(RecyclerView itemView) {
            super(itemView);
            recyclerView = itemView;
            // Five columns. Since ExpertHeaderAdapter2 caps the cells at 10, this gives at most
            // two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 5));
        }
    }
}
