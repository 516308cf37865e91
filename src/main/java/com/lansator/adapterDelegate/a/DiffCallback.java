/*
 * Adapts a pair of item lists to DiffUtil, asking the delegate manager which view delegate renders
 * each new item. setLists must run before DiffUtil calculates, because every other callback reads
 * the stored lists and manager. Two items count as the same only when they are equal and share a
 * class. A delegate that also implements ItemDiffer can then narrow that identity, compare
 * contents and build a change payload.
 */
package com.lansator.adapterDelegate.a;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import com.lansator.adapterDelegate.DelegateManager;
import com.lansator.adapterDelegate.ItemViewDelegate;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {
    private DelegateManager delegate;
    private List<?> oldList;
    private List<?> newList;

    public void setLists(DelegateManager delegate, List<?> oldList, List<?> newList) {
        this.delegate = delegate;
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Both objects must be non-null, equal by equals(), and have the same canonical class name;
     * TextUtils.equals also matches two null names, as happens for two anonymous classes.
     */
    private boolean isEqualItem(Object o1, Object o2) {
        return o1 != null && o2 != null && o1.equals(o2) &&
                TextUtils.equals(o1.getClass().getCanonicalName(), o2.getClass().getCanonicalName());
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object old = oldList.get(oldItemPosition);
        Object newObject = newList.get(newItemPosition);

        ItemViewDelegate delegate = this.delegate.getDelegateForItem(newObject);

        // An item with no delegate is reported as the same here and as unchanged in
        // areContentsTheSame, so DiffUtil issues no update for it.
        if (delegate == null) return true;

        if (isEqualItem(old, newObject)) {
            return !(delegate instanceof ItemDiffer) || ((ItemDiffer) delegate).isSameItem(old, newObject);
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object old = oldList.get(oldItemPosition);
        Object newObject = newList.get(newItemPosition);

        ItemViewDelegate delegate = this.delegate.getDelegateForItem(newObject);

        if (delegate == null) return true;

        if (isEqualItem(old, newObject)) {
            return !(delegate instanceof ItemDiffer) || ((ItemDiffer) delegate).isSameContent(old, newObject);
        }
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object old = oldList.get(oldItemPosition);
        Object newObject = newList.get(newItemPosition);

        ItemViewDelegate delegate = this.delegate.getDelegateForItem(newObject);

        // Without an ItemDiffer this returns null, meaning no payload; when the items are not
        // equal it returns Boolean false rather than null.
        if (delegate != null && delegate instanceof ItemDiffer) {
            if (isEqualItem(old, newObject)) {
                return ((ItemDiffer) delegate).buildPayload(old, newObject);
            }
            return false;
        }
        return null;
    }
}
