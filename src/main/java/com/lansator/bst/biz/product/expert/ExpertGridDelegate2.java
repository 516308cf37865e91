/*
 * Supplies a delegate row that shows a list of tab entries as a four-column grid. isForViewType
 * claims a non-empty List whose first element is a TabsEntity. createGridHolder builds a bare
 * RecyclerView as the row, and its holder fixes a four-span GridLayoutManager. bindTabs attaches a
 * new ExpertHeaderAdapter3 over the data on each bind.
 */
package com.lansator.bst.biz.product.expert;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.product.expert.ProductExpertModel;

import java.util.List;

/**
 * 名家入口网格 每行4个
 */
public class ExpertGridDelegate2 extends ItemViewDelegate<List<ProductExpertModel.TabsEntity>, ExpertGridDelegate2.GridHolder> {

    private Activity activity;

    public ExpertGridDelegate2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public GridHolder createGridHolder(LayoutInflater inflater, ViewGroup parent, int type) {

        // The row view is built in code with the activity as context. It matches the parent's
        // width and wraps the grid's height.
        RecyclerView view = new RecyclerView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new GridHolder(view);
    }

    @Override
    public void bindTabs(List<?> items, List<ProductExpertModel.TabsEntity> data, RecyclerView.Adapter adapter, GridHolder holder, int position) {

        // A new adapter is made on every bind. ExpertHeaderAdapter3 shows at most 8 tabs, so the
        // grid has at most two rows.
        final ExpertHeaderAdapter3 adapter1 = new ExpertHeaderAdapter3(activity,data);
        holder.grid.setAdapter(adapter1);

    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        if (item instanceof List && ((List<?>) item).size()>0){

            // Only the first element is checked. An empty list already returned false above, so
            // get(0) cannot fail here.
            return ((List)item).get(0) instanceof ProductExpertModel.TabsEntity;
        }
        return false;
    }

    static class GridHolder extends RecyclerView.ViewHolder {

        RecyclerView grid;

        public GridHolder(RecyclerView itemView) {
            super(itemView);
            grid = itemView;

            // With a span of 4, six tabs fill the first row and two cells of the second.
            grid.setLayoutManager(new GridLayoutManager(grid.getContext(),4));
        }
    }
}
