package com.lansator.sportsapp.adapter;

import android.widget.BaseAdapter;

/**
 * 带"更多"入口的列表适配器基类：点"更多"时通知 OnItemClickListener
 */
public abstract class ItemClickAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onMoreClick();
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
