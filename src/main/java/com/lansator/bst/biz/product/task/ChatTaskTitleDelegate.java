/*
 * Renders a fixed title row for any Integer item by inflating a static layout. bindTitle sets
 * nothing, so the row always shows the layout as it is. ChatTaskFragment adds the Integer 1 just
 * before the tasks to place this row.
 */
package com.lansator.bst.biz.product.task;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.bstapplib.R;

import java.util.List;

public class ChatTaskTitleDelegate extends ItemViewDelegate {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    @Override
    public void onBindViewHolder(List items, Object item, RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
        // The cast is sound because isForViewType accepts only Integer items.
        bindTitle(items, (Integer) item, adapter, (TitleViewHolder) holder, position);
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public TitleViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_chat_task_title, parent, false);
        return new TitleViewHolder(v);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        // Any Integer matches whatever its value, so any Integer in the list becomes a title row.
        return item instanceof Integer;
    }

    public void bindTitle(List<?> items, Integer title, RecyclerView.Adapter adapter, TitleViewHolder holder, int position) {

    }


}
