/*
 * Binds a list of items to a RecyclerView using one row layout, creating rows through ViewHolder.
 * Taps and long presses on a row go to an ItemClickListener together with the item and its
 * position. onCreateViewHolder builds the holder and attaches both click handlers once.
 * onBindViewHolder stores the position in the holder, then calls the subclass's bindItem with the
 * item.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.sportsapp.core.Logger;

import java.util.List;

public abstract class SimpleRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected List<T> dataList;
    protected LayoutInflater inflater;
    protected Context context;
    protected int layoutId;
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public SimpleRecyclerAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Position -1 is given at creation because the real position is only known when
        // bindViewHolder stores it.
        final ViewHolder holder = ViewHolder.get(context, null, parent, layoutId, -1);
        bindClickListeners(parent, holder,viewType);
        return holder;
    }

    protected int positionOf(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    protected void bindClickListeners(final ViewGroup parent, final ViewHolder holder, int viewType) {

        // A subclass can switch off both handlers for a view type by returning false from
        // isItemEnabled.
        if (!isItemEnabled(viewType)) return;

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, not captured, so it stays correct after
                    // inserts and removals; NO_POSITION is skipped.
                    int position = positionOf(holder);
                    Logger.info("aaaa","position>>>"+position);
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(parent, v, getItem(position), position);
                    }
                }
            }
        });

        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    int position = positionOf(holder);
                    if (position == RecyclerView.NO_POSITION) return false;
                    return listener.onItemLongClick(parent, v, getItem(position), position);
                }
                // With no listener, or no position, the long press is not consumed.
                return false;
            }
        });

    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.setItemPosition(position);
        bindItem(holder, getItem(position));
    }

    @Nullable
    public T getItem(int i) {
        int size = dataList == null ? 0 : dataList.size();
        // The index wraps by the list size: with three items, index 4 gives the item at 1. An
        // empty or null list gives null.
        return size == 0 ? null : dataList.get(i % size);
    }

    public abstract void bindItem(ViewHolder holder, T item);

    protected boolean isItemEnabled(int viewType) {
        return true;
    }

}
