/*
 * ListView adapter that takes every layout decision from a ListItemTypeSupport: the number of view
 * types, each position's view type and its layout id. getView creates or reuses a ViewHolder for
 * that layout and binds the item through bindItem. ListView recycles views per view type, so the
 * types the support returns must match its layouts.
 */
package com.lansator.sportsapp.adapter.Base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 一个支持多种布局的ListViewAdapter
 * <p/>
 * 支持为每一条数据设置独自的ViewType
 */
public abstract class MultiItemListAdapter<T> extends BaseListAdapter<T> {
    protected ListItemTypeSupport<T> multiTypeSupport;
    public MultiItemListAdapter(Context context , List<T> list, ListItemTypeSupport<T> multiTypeSupport) {
        // -1 is passed as the layout id because layouts come from the support object.
        super(context , -1 , list);
        this.multiTypeSupport = multiTypeSupport;
        // The check runs after super, so a null support still fails construction with
        // IllegalArgumentException.
        if (this.multiTypeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    @Override
    public int getViewTypeCount() {
        return multiTypeSupport != null ? multiTypeSupport.getLayoutCount() : super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The support receives the item at this position as well as the position.
        return multiTypeSupport != null ? multiTypeSupport.getItemViewType(position , dataList.get(position)) : super.getItemViewType(position);
    }

    @Override
    public View getView(int position , View convertView , ViewGroup parent) {
        if (multiTypeSupport == null) {
            return super.getView(position , convertView , parent);
        }

        int layoutId = multiTypeSupport.getLayoutId(position , getItem(position));
        // convertView is passed on so a recycled view of the same type can be reused.
        ViewHolder holder = ViewHolder.create(context , convertView , parent , layoutId , position);

        bindItem(holder , getItem(position));
        return holder.getConvertView();
    }
}
