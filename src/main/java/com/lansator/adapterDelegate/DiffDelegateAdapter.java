/*
 * Builds the next list beside the current one, has DiffUtil compare the two through a DiffCallback
 * given the delegate manager, then swaps the list in and sends only the resulting insert, remove,
 * move and change notifications. The footer, if any, is kept as the last row of every new list.
 */
package com.lansator.adapterDelegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.lansator.adapterDelegate.a.DiffCallback;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link DelegateAdapter} that can also change its rows through DiffUtil, so that only the rows
 * that differ are redrawn.
 */
public class DiffDelegateAdapter extends DelegateAdapter {

    /**
     * A single callback is reused, and its lists are reset before every diff.
     */
    private final DiffCallback diffCallback = new DiffCallback();

    public DiffDelegateAdapter(boolean hasFooter, @Nullable LoadMoreDelegate.LoadMoreListener listener) {
        super(hasFooter, listener);
    }

    /**
     * The footer, if any, stays last.
     */
    public void replaceItemsWithDiff(@NonNull List<?> newData) {
        // A copy, so the caller's list never gets the footer row.
        List<Object> newList = new ArrayList<Object>(newData);
        if (footerItem != null) {
            newList.add(footerItem);
        }
        dispatchDiff(newList);
    }

    public void appendItemsWithDiff(@NonNull List<?> newData) {
        // Works on a copy, so the old list stays unchanged until the diff has compared both.
        List<Object> newList = new ArrayList<>(items);
        if (footerItem != null) {
            newList.remove(footerItem);
        }
        newList.addAll(newData);
        if (footerItem != null) {
            newList.add(footerItem);
        }
        dispatchDiff(newList);
    }

    private void dispatchDiff(List<Object> newList) {
        diffCallback.setLists(delegateManager, items, newList);
        // calculateDiff runs on the calling thread, and its cost grows with the size of both
        // lists.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback);
        // The list is swapped before dispatching, so getItemCount and binding already use the new
        // rows when the notifications arrive.
        items = newList;
        result.dispatchUpdatesTo(this);
    }
}
