/*
 * Abstract BaseAdapter that only adds a one-method callback type for a "more" action; subclasses
 * supply everything else.
 */
package com.lansator.sportsapp.adapter;

import android.widget.BaseAdapter;

/**
 * 带"更多"入口的列表适配器基类；OnItemClickListener 是"更多"的回调
 */
public abstract class ItemClickAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onMoreClick();
    }
}
