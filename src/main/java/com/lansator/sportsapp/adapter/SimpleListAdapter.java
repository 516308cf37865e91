/*
 * Abstract base for ListView adapters. Subclasses fill items or list and implement getView, while
 * count and item lookup read whichever list data() picks.
 */
package com.lansator.sportsapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：数据放在 items 或 list 中（先看 items），子类实现 getView
 */
public abstract class SimpleListAdapter extends BaseAdapter {

    /**
     * Built from the constructor's context for subclasses to inflate rows with.
     */
    protected LayoutInflater inflater;
    protected List<?> items;
    protected List<?> list;

    public SimpleListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public List<?> getItems() {
        return items;
    }

    public List<?> getList() {
        return list;
    }

    /**
     * items wins whenever it is non-null, even when empty; list is used only when items is null.
     */
    private List<?> data() {
        return items != null ? items : list;
    }

    @Override
    public int getCount() {
        // With neither list set, the widget sees zero rows.
        return data() == null ? 0 : data().size();
    }

    @Override
    public Object getItem(int position) {
        return data().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
