/*
 * Adapts a caller-owned list for a RecyclerView built on DelegateAdapter and mutates that list in
 * place, keeping an optional load-more footer item as its last element. Paged results are routed
 * by page number: the start page replaces the content, later pages append, and earlier pages are
 * ignored. The diff methods compare copied snapshots through DiffCallback and dispatch
 * fine-grained DiffUtil updates, while the plain methods rewrite the list and call
 * notifyDataSetChanged. Every mutator except clearItems removes the footer first and re-adds it
 * through updateFooter, so at most one footer sits at the end.
 */
package com.lansator.bst.biz.message.chat;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.lansator.adapterDelegate.DelegateAdapter;
import com.lansator.adapterDelegate.a.DiffCallback;
import com.lansator.adapterDelegate.b.LoadMoreDelegate;

import java.util.ArrayList;
import java.util.List;

public class MessageChatAdapter extends DelegateAdapter {

    private static final int DEFAULT_TYPE = 1;

    private List<Object> items;
    private DiffCallback diffCallback;
    private LoadMoreDelegate.LoadMoreItem footerItem;
    private boolean hasFooter;
    /**
     * The first page number, set to 1 by the constructor; refreshPage and diffPage compare
     * incoming page numbers against it.
     */
    private int startPosition = DEFAULT_TYPE;

    public MessageChatAdapter(boolean hasFooter, @Nullable LoadMoreDelegate.LoadMoreListener listener, List<Object> items) {
        // Must be assigned before init, because init passes this same list to setItems; in the
        // opposite order setItems would receive null.
        this.items = items;
        init(hasFooter, DEFAULT_TYPE, listener);
    }

    private void init(boolean hasFooter, int startPosition, LoadMoreDelegate.LoadMoreListener listener) {
        this.startPosition = startPosition;
        this.diffCallback = new DiffCallback();
        this.hasFooter = hasFooter;
        footerItem = new LoadMoreDelegate.LoadMoreItem();
        setItems(items);
        // The LoadMoreDelegate is registered with the listener, which may be null, so the footer
        // item has a delegate to render it.
        delegateManager.addDelegate(new LoadMoreDelegate(listener));
    }

    private void updateFooter() {
        // Removing before adding keeps exactly one footer at the tail, and remove does nothing
        // when it is absent. When hasFooter is false, nothing here removes a footer that is
        // already present.
        if (hasFooter) {
            items.remove(footerItem);
            items.add(footerItem);
        }
    }

    public void setFooterVisible(boolean visible) {
        // Only changes the flag; the list changes on the next mutator call or on refreshFooter.
        this.hasFooter = visible;
    }

    public void refreshPage(int page, @NonNull List<?> newData) {
        // With startPosition 1: page 0 returns unchanged, page 1 replaces the items, and page 2 or
        // higher appends.
        if (page < startPosition) {
            return;
        }
        if (page == startPosition) {
            replaceItems(newData);
        } else {
            appendItems(newData);
        }
    }

    public void diffPage(int page, @NonNull List<?> newData) {
        if (page < startPosition) {
            return;
        }
        if (page == startPosition) {
            diffItems(newData);
        } else {
            diffAppend(newData);
        }
    }

    public void diffItems(@NonNull List<?> newData) {
        // An empty list has nothing to diff against, so it falls back to a full replace.
        if (items.isEmpty()) {
            replaceItems(newData);
        } else {
            // Copies are needed because items is rewritten below, and DiffCallback must compare
            // stable old and new lists.
            List<Object> oldL = new ArrayList<>();
            oldL.addAll(items);

            List<Object> newL = new ArrayList<>();
            newL.addAll(newData);
            if (hasFooter) {
                newL.add(footerItem);
            }

            diffCallback.setLists(delegateManager, oldL, newL);
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);

            items.clear();
            items.addAll(newL);
        }
    }

    public void diffAppend(@NonNull List<?> newData) {
        if (items.isEmpty()) {
            appendItems(newData);
        } else {
            List<Object> oldL = new ArrayList<>();
            oldL.addAll(items);

            List<Object> newL = new ArrayList<>();
            // Starts from the current items without the footer, adds the new data, then puts the
            // footer back last. For example, [a, b, footer] plus [c] gives [a, b, c, footer].
            newL.addAll(items);
            newL.remove(footerItem);
            newL.addAll(newData);
            if (hasFooter) {
                newL.add(footerItem);
            }

            diffCallback.setLists(delegateManager, oldL, newL);
            DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(this);

            items.clear();
            items.addAll(newL);
        }
    }

    public void replaceItems(@NonNull List<?> newData) {
        items.clear();
        items.addAll(newData);
        updateFooter();
        notifyDataSetChanged();
    }

    public void appendItems(@NonNull List<?> newData) {
        items.remove(footerItem);
        items.addAll(newData);
        updateFooter();
        notifyDataSetChanged();
    }

    public void addItem(@NonNull Object item) {
        items.remove(footerItem);
        items.add(item);
        updateFooter();
        notifyDataSetChanged();
    }


    public void insertItem(int index, Object item) {
        items.remove(footerItem);
        items.add(index, item);
        updateFooter();
        notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field, hence the explicit this.items. fromIndex counts positions
     * after the footer is removed and must lie between 0 and that size.
     */
    public void insertItems(int fromIndex, @NonNull List<?> items) {
        this.items.remove(footerItem);
        this.items.addAll(fromIndex, items);
        updateFooter();
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Does not notify the RecyclerView; a later notify or refresh call is needed before the
        // view reflects the empty list.
        items.clear();
    }

    public void removeFooter() {
        items.remove(footerItem);
        notifyDataSetChanged();
    }
    private List<Object> getItems2() {
        return items;
    }

    public void refreshFooter() {
        updateFooter();
        notifyDataSetChanged();
    }
}
