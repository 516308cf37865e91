/*
 * RecyclerView adapter that takes each item's view type and layout from a RecyclerItemTypeSupport.
 * getItemViewType asks the support for a type per item, and createItemViewHolder inflates the
 * layout the support maps that type to before attaching click listeners.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 一个支持多种布局的RecyclerAdapter
 * <p/>
 * 支持为每一条数据设置独自的ViewType
 */
public abstract class MultiItemRecyclerAdapter<T> extends SimpleRecyclerAdapter<T> {
    protected RecyclerItemTypeSupport<T> multiTypeSupport;

    public MultiItemRecyclerAdapter(Context context , List<T> list , RecyclerItemTypeSupport<T> multiTypeSupport) {
        // -1 is passed as the layout id because layouts come from the support object.
        super(context , -1 , list);
        this.multiTypeSupport = multiTypeSupport;
        if (this.multiTypeSupport == null) {
            // A null support makes construction fail with IllegalArgumentException.
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type is computed from both the position and that position's item.
        return multiTypeSupport != null ? multiTypeSupport.getItemViewType(position , dataList.get(position)) : super.getItemViewType(position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        return createItemViewHolder(parent , viewType);
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent , int viewType) {
        //如果未设置MultiTypeSupport则使用常规ViewHolder
        if (multiTypeSupport == null) {
            return super.createItemViewHolder(parent , viewType);
        }
        // The view type alone selects the layout, so each type needs its own layout id.
        int layoutId = multiTypeSupport.getLayoutId(viewType);
        ViewHolder holder = ViewHolder.create(context , null , parent , layoutId , -1);
        bindClickListeners(parent , holder , viewType);
        return holder;
    }

}
