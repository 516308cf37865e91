/*
 * Callback pair invoked with the parent, the item view, the data item and its position when an
 * item is clicked or long-pressed.
 */
package com.lansator.sportsapp.adapter.Base;

import android.view.View;
import android.view.ViewGroup;

/**
 * 各种条目点击/长按事件
 */
public interface ItemClickListener<T> {
    /**
     * 点击事件
     */
    void onItemClick(ViewGroup parent, View view, T item, int position);

    /**
     * In ItemRecyclerAdapter, returning true here also suppresses the click reported on release.
     */
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
