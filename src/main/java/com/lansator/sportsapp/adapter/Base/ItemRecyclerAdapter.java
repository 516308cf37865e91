/*
 * Abstract single-layout RecyclerView adapter. Every row is inflated from layoutId and bound by
 * passing data.get(position) to the subclass's convert. Clicks come from raw touch events: the
 * touch listener records the down point and reports a click on release if horizontal travel is
 * under 5 px and no long click consumed the gesture. Long clicks go through a long-click listener
 * whose result sets that consumed flag. The touch state lives in adapter fields shared by all
 * rows.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView的通用Adapter
 */
public abstract class ItemRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected List<T> data;
    private ItemClickListener itemClickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((ViewHolder) holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
    /**
     * 设置条目点击监听
     */
    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public ItemRecyclerAdapter(Context context , int layoutId , List<T> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.data = data;
    }
    /**
     * 创建默认的ViewHolder
     */
    public ViewHolder createItemViewHolder(ViewGroup parent , int viewType) {
        // No convert view and position -1: a fresh view is inflated and the real position is set
        // later in bindItem.
        final ViewHolder holder = ViewHolder.create(context , null , parent , layoutId , -1);
        bindClickListeners(parent , holder , viewType);
        return holder;
    }
    protected int getViewHolderPosition(RecyclerView.ViewHolder holder) {
        // getAdapterPosition returns -1 (NO_POSITION) while the holder is detached or its position
        // is pending, which the callers check for.
        return holder.getAdapterPosition();
    }
    /**
     * 为ViewHolder绑定事件
     */
    protected void bindClickListeners(final ViewGroup parent , final ViewHolder holder , final int viewType) {
        if (!isClickEnabled(viewType)) {
            return;
        }
        // The listener returns false, so the view still handles the event itself and its
        // long-click detection keeps working.
        holder.getConvertView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v , MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Reset on each press, so a long press on one gesture does not block the
                        // next tap.
                        longClickConsumed = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upY = event.getY();
                        //判断为点击事件
                        if (!longClickConsumed && Math.abs(downX - upX) < 5) {
                            if (itemClickListener != null) {
                                int position = getViewHolderPosition(holder);
                                if (position != -1) {
                                    itemClickListener.onItemClick(parent , v , data.get(position) , position);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemClickListener != null) {
                    int position = getViewHolderPosition(holder);
                    if (position == -1) {
                        return false;
                    }
                    // Storing the listener's result lets ACTION_UP skip the click when the long
                    // press was handled.
                    longClickConsumed = itemClickListener.onItemLongClick(parent , v , data.get(position) , position);
                    return longClickConsumed;
                }
                return false;
            }
        });
    }
    /**
     * Shared by every row's listener in this adapter, so touches on different rows overwrite the
     * same fields.
     */
    float downX;
    float downY;
    float upX;
    float upY;
    boolean longClickConsumed;
    public abstract void convert(ViewHolder holder , T item);
    /**
     * 绑定默认布局ViewHolder的数据
     */
    public void bindItem(ViewHolder holder , int position) {
        // Set before convert so convert can read the position from the holder.
        holder.setPosition(position);
        convert(holder , data.get(position));
    }
    @Override
    public int getItemCount() {
        // data must be non-null; a null list throws here.
        return data.size();
    }
    /**
     * 点击事件是否可用 可重写定义
     */
    protected boolean isClickEnabled(int viewType) {
        // Returning false for a view type means neither the touch nor the long-click listener is
        // attached.
        return true;
    }
}
