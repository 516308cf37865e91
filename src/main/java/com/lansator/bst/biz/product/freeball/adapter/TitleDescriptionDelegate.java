/*
 * Shows the title of a TitleDescriPtionModel item in one text view and claims every item of that
 * type. View creation and binding forward to createViewHolder and bindTitleDescription.
 */
package com.lansator.bst.biz.product.freeball.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bst.model.freeArea.TitleDescriPtionModel;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.Base.ViewHolder;

import java.util.List;

public class TitleDescriptionDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup container, int viewType) {
        return createViewHolder(inflater, container, viewType);
    }

    @Override
    public void onBindViewHolder2(List list, Object listBean, RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because isForViewType accepts only TitleDescriPtionModel items.
        bindTitleDescription(list, (TitleDescriPtionModel) listBean, adapter, (ViewHolder) viewHolder, position);
    }

    public ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
        View itemView = inflater.inflate(R.layout.item_free_title_description, container, false);
        // The class holds no Context, so the holder uses the inflated view's context.
        return new ViewHolder(itemView.getContext(), itemView);
    }

    public void bindTitleDescription(List<?> items, TitleDescriPtionModel item, RecyclerView.Adapter adapter, ViewHolder viewHolder, int position) {
        // Only the title comes from the model; the other views keep what the layout inflated.
        viewHolder.setText(R.id.tv_title,item.getTitle());
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof TitleDescriPtionModel;
    }
}
