/*
 * Maps view types to ItemViewDelegates in a SparseArrayCompat. An item is matched by asking each
 * delegate in ascending view type order and taking the first that accepts it. The view type found
 * for an item leads back to the same delegate when holders are created and bound.
 */
package com.lansator.adapterDelegate;

import android.support.annotation.Nullable;
import android.support.v4.util.SparseArrayCompat;

/**
 * The delegates of one adapter, each under its view type. A delegate added without a view type gets
 * the lowest type not yet taken; the first delegate that accepts an item draws it.
 */
public class DelegateManager {

    private final SparseArrayCompat<ItemViewDelegate> delegates = new SparseArrayCompat<>();

    public DelegateManager addDelegate(ItemViewDelegate delegate) {
        // The search starts at the current count and moves up. For example, types {0, 1, MAX-1}
        // give 3, while types {0, 2} give 3 and leave 1 unused.
        int viewType = delegates.size();
        while (delegates.get(viewType) != null) {
            viewType++;
        }
        return addDelegate(viewType, delegate);
    }

    /**
     * A delegate already under this view type is replaced.
     */
    public DelegateManager addDelegate(int viewType, ItemViewDelegate delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate is null");
        }
        // put replaces silently, so registering twice under one type keeps only the later
        // delegate.
        delegates.put(viewType, delegate);
        return this;
    }

    /**
     * -1 when no delegate accepts the item.
     */
    public int getItemViewType(Object item) {
        // SparseArrayCompat keeps keys sorted, so when several delegates accept an item, the one
        // with the lowest view type wins.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item)) {
                return delegates.keyAt(i);
            }
        }
        return -1;
    }

    @Nullable
    public ItemViewDelegate getDelegateForItem(Object item) {
        int viewType = getItemViewType(item);
        // Runs the same search as getItemViewType, so both always agree on the delegate.
        return viewType == -1 ? null : delegates.get(viewType);
    }

    @Nullable
    public ItemViewDelegate getDelegateForViewType(int viewType) {
        return delegates.get(viewType);
    }

    /**
     * Index-based access lets the adapter visit every delegate with its view type when it is
     * attached.
     */
    int getDelegateCount() {
        return delegates.size();
    }

    int getViewType(int index) {
        return delegates.keyAt(index);
    }

    ItemViewDelegate getDelegateAt(int index) {
        return delegates.valueAt(index);
    }
}
