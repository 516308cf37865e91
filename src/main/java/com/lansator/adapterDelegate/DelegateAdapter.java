/*
 * Feeds a RecyclerView from one list of mixed items. Each row is drawn by the ItemViewDelegate in
 * delegateManager that accepts the item, looked up by view type for creating, binding and
 * attaching holders. The list methods change items and then notify. replaceItems, appendItems and
 * addItem also re-add the optional load-more footer as the last row, while the index-based methods
 * leave it where it is. onAttachedToRecyclerView applies each delegate's pool, prefetch and span
 * settings.
 */
package com.lansator.adapterDelegate;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.b.LoadMoreDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that hands each item to the delegate of {@link #delegateManager} that accepts
 * it. With a footer, a load-more row is kept as the last item after every change of the list.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of the footer delegate, out of the way of the types the lists choose.
     */
    private static final int FOOTER_VIEW_TYPE = Integer.MAX_VALUE - 1;

    /**
     * Delegates are added here or through either alias below. All three names point to one manager
     * object.
     */
    public final DelegateManager delegateManager = new DelegateManager();
    /**
     * Other names of {@link #delegateManager}.
     */
    public final DelegateManager delegatesManager = delegateManager;
    public final DelegateManager delegates = delegateManager;

    /**
     * Package-private so DiffDelegateAdapter can swap the whole list after a diff.
     */
    List<Object> items = new ArrayList<>();
    /**
     * Null without a footer.
     */
    final LoadMoreDelegate.LoadMoreItem footerItem;

    public DelegateAdapter() {
        footerItem = null;
    }

    public DelegateAdapter(boolean hasFooter, @Nullable LoadMoreDelegate.LoadMoreListener listener) {
        if (hasFooter) {
            footerItem = new LoadMoreDelegate.LoadMoreItem();
            // Under its own view type, far above the types addDelegate picks. Since the manager
            // tries delegates in ascending type order, the footer delegate is asked last.
            delegateManager.addDelegate(FOOTER_VIEW_TYPE, new LoadMoreDelegate(listener));
        } else {
            footerItem = null;
        }
    }

    // ---- the list ----

    /**
     * The adapter's own list, footer included; changes to it show after a notify call.
     */
    public List<Object> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    /**
     * Uses the given list itself, not a copy.
     */
    @SuppressWarnings("unchecked")
    public void setItems(List<?> items) {
        // No footer is added here, and later changes to the caller's list show up after a notify
        // call.
        this.items = (List<Object>) items;
        notifyDataSetChanged();
    }

    public void replaceItems(@NonNull List<?> newData) {
        // Copied, so the caller's list never gets the footer row.
        items = new ArrayList<>(newData);
        updateFooter();
        notifyDataSetChanged();
    }

    public void appendItems(@NonNull List<?> newData) {
        // The footer comes out first so the new rows land before it. For example, [a, b, F] plus
        // [c] becomes [a, b], then [a, b, c], then [a, b, c, F].
        removeFooter();
        items.addAll(newData);
        updateFooter();
        notifyDataSetChanged();
    }

    public void addItem(@NonNull Object item) {
        removeFooter();
        items.add(item);
        updateFooter();
        notifyDataSetChanged();
    }

    public void addItemAt(int index, @NonNull Object item) {
        // Unlike addItem, this leaves the footer in place, and the index counts it.
        items.add(index, item);
        notifyItemInserted(index);
    }

    public void insertItems(int index, @NonNull List<?> newData) {
        items.addAll(index, newData);
        notifyItemRangeInserted(index, newData.size());
    }

    public void insertItemsAt(int index, @NonNull List<?> newData) {
        insertItems(index, newData);
    }

    /**
     * Removes as many rows as the given list holds, starting at fromIndex.
     */
    public void removeItems(int fromIndex, @NonNull List<?> removed) {
        // Only the size of removed matters, not its contents. For example, fromIndex 2 with a
        // three-item list removes rows 2, 3 and 4, and a range past the end throws
        // IndexOutOfBoundsException.
        items.subList(fromIndex, fromIndex + removed.size()).clear();
        notifyItemRangeRemoved(fromIndex, removed.size());
    }

    public void removeItem(Object item) {
        // indexOf uses equals, so only the first matching row is removed.
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public boolean containsItem(Object item) {
        return items.contains(item);
    }

    /**
     * Starts an empty list; a list passed to setItems before is left as it is.
     */
    public void clearItems() {
        // The new list has no footer row until the next replace, append or add.
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the rows, later pages append to them.
     */
    public void updateItems(int page, @NonNull List<?> newData) {
        // Page 0 and negative pages also replace.
        if (page <= 1) {
            replaceItems(newData);
        } else {
            appendItems(newData);
        }
    }

    private void removeFooter() {
        if (footerItem != null) {
            items.remove(footerItem);
        }
    }

    private void updateFooter() {
        // Removing before adding keeps exactly one footer at the end, whether or not it was
        // already in the list.
        if (footerItem != null) {
            items.remove(footerItem);
            items.add(footerItem);
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        // The footer row is counted.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a subclass may report more rows than items for endless paging: positions wrap around
        Object item = items.get(position % items.size());
        // Resolved through the manager, so the first delegate that accepts the item decides the
        // type. For example, a subclass showing 10 rows over 3 items asks for position 7 and gets
        // item 1.
        int viewType = delegateManager.getItemViewType(item);
        // -1 means no delegate accepts the item, which fails at once with its class and position.
        if (viewType == -1) {
            throw new IllegalStateException("No delegate for " + (item == null ? "null" : item.getClass().getName())
                    + " at position " + position);
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type chosen in getItemViewType leads back to the same delegate here.
        ItemViewDelegate delegate = delegateManager.getDelegateForViewType(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        // The inflater comes from the parent's context, so delegates inflate with the
        // RecyclerView's theme.
        return delegate.onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A bind without payloads goes through the payload path with an empty list, so delegates
        // handle a full bind in one place.
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemViewDelegate delegate = delegateManager.getDelegateForViewType(holder.getItemViewType());
        if (delegate != null) {
            // The delegate gets the whole list, the item (with the same wrap-around as
            // getItemViewType), this adapter, the holder, the position and the payloads.
            delegate.onBindViewHolderWithPayloads(items, items.get(position % items.size()), this, holder, position, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ItemViewDelegate delegate = delegateManager.getDelegateForViewType(holder.getItemViewType());
        if (delegate != null) {
            // Called each time a row comes on screen, not only when it is created.
            delegate.attachHolder(holder);
        }
    }

    /**
     * Applies each delegate's pool size, prefetch count and, for a grid without its own lookup, span
     * sizes.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The largest prefetch count over all delegates is kept.
        int prefetch = 0;
        for (int i = 0; i < delegateManager.getDelegateCount(); i++) {
            ItemViewDelegate delegate = delegateManager.getDelegateAt(i);
            int max = delegate.getMaxRecycledViews();
            // Only positive sizes change the pool, so a delegate returning 0 keeps the pool's
            // default for its type.
            if (max > 0) {
                recyclerView.getRecycledViewPool().setMaxRecycledViews(delegateManager.getViewType(i), max);
            }
            // Runs for every delegate, even when max is 0 or less.
            delegate.prepareRecycledPool(recyclerView, max);
            prefetch = Math.max(prefetch, delegate.getPrefetchCount());
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids get the prefetch count too. All
        // of this runs when the adapter is attached, so a layout manager set afterwards gets none
        // of it.
        if (prefetch > 0 && lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).setInitialPrefetchItemCount(prefetch);
        }
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            // Only the default lookup is replaced, so a lookup the caller set before attaching is
            // kept.
            if (grid.getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Positions past the list, such as wrapped rows in a subclass, take one
                        // span because no modulo is applied here.
                        ItemViewDelegate delegate = position < items.size()
                                ? delegateManager.getDelegateForItem(items.get(position)) : null;
                        return delegate == null ? 1 : delegate.getSpanSize(grid);
                    }
                });
            }
        }
    }
}
