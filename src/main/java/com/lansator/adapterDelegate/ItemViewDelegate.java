/*
 * Describes one kind of row for an adapter that chooses a delegate per item. The adapter asks
 * isForViewType whether an item belongs to this row, then builds holders through the create chain
 * and fills them through the bind chain. Each base chain method only forwards its arguments,
 * unchanged, to the next link. So the first link a subclass overrides ends the chain for that
 * subclass. A delegate that overrides no create link fails at the last one, while one that
 * overrides no bind link binds nothing. The list set-up methods return neutral defaults that a
 * subclass may raise.
 */
package com.lansator.adapterDelegate;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row type of a {@link DelegateAdapter}: it accepts the items it can show, creates their view
 * holder and binds an item to it.
 * <p>
 * Subclasses override one of the create methods and one of the bind methods below. The adapter
 * calls the first one of each chain; every create or bind method that a subclass leaves alone hands
 * on to the next one, so the first method that a subclass overrides does the work. Methods later in
 * a chain serve as helpers that an earlier override may call. A create method may return the
 * delegate's own holder type.
 */
public abstract class ItemViewDelegate<T, VH extends RecyclerView.ViewHolder> {

    /**
     * The item is never null here; returning true promises that the item can be handed to the bind
     * chain as T.
     */
    public abstract boolean isForViewType(@NonNull Object item);

    // ---- create chain ----

    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // First link of the create chain; viewType and the other arguments pass through every link
        // unchanged, so any overriding link can still branch on viewType.
        return onCreateViewHolder2(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder2(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder2(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflateViewHolder(inflater, parent, viewType);
    }

    /**
     * The middle links let subclasses override at different depths: an overriding link may call a
     * later link as a helper, and the links it skips are never reached.
     */
    public RecyclerView.ViewHolder inflateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createItemHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createViewHolder5(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createViewHolder5(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createGroupHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createGroupHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createImgViewHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createImgViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createMediaHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createMediaHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return createGridHolder(inflater, parent, viewType);
    }

    public RecyclerView.ViewHolder createGridHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Reached only when no earlier create link is overridden; getClass names the concrete
        // subclass, so the failing delegate shows up in the exception message.
        throw new IllegalStateException(getClass().getName() + " creates no view holder");
    }

    // ---- bind chain ----

    /**
     * Called when the adapter binds with payloads; without an override the payloads are ignored and
     * the item is bound in full.
     */
    public void onBindViewHolderWithPayloads(List<?> items, T item, RecyclerView.Adapter adapter, VH holder,
                                             int position, List<Object> payloads) {
        // Every later link lacks the payload list, so a delegate that wants partial updates must
        // override this method itself.
        onBindViewHolder(items, item, adapter, holder, position);
    }

    /**
     * Entry for a full bind; items, adapter and position pass down unchanged, so whichever link is
     * overridden still sees the whole list and the adapter.
     */
    public void onBindViewHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        onBindViewHolder2(items, item, adapter, holder, position);
    }

    public void onBindViewHolder2(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindViewHolder(items, item, adapter, holder, position);
    }

    public void bindViewHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindItem(items, item, adapter, holder, position);
    }

    public void bindItem(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindData(items, item, adapter, holder, position);
    }

    public void bindData(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bind(items, item, adapter, holder, position);
    }

    public void bind(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindHolder(items, item, adapter, holder, position);
    }

    public void bindHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindDataAndView(items, item, adapter, holder, position);
    }

    public void bindDataAndView(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindProduct(items, item, adapter, holder, position);
    }

    public void bindProduct(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindContent(items, item, adapter, holder, position);
    }

    public void bindContent(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindGroup(items, item, adapter, holder, position);
    }

    public void bindGroup(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindTitle(items, item, adapter, holder, position);
    }

    public void bindTitle(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindItems(items, item, adapter, holder, position);
    }

    public void bindItems(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindImgItem(items, item, adapter, holder, position);
    }

    public void bindImgItem(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindMediaHolder(items, item, adapter, holder, position);
    }

    public void bindMediaHolder(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        bindMatchData(items, item, adapter, holder, position);
    }

    public void bindMatchData(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
        // Ends at bindTabs, which does nothing, so a delegate that overrides no bind link leaves
        // its holder as it was created.
        bindTabs(items, item, adapter, holder, position);
    }

    /**
     * End of the bind chain: a row with nothing to bind.
     */
    public void bindTabs(List<?> items, T item, RecyclerView.Adapter adapter, VH holder, int position) {
    }

    // ---- list set-up ----

    /**
     * Columns this row takes when the list uses a GridLayoutManager.
     */
    public int getSpanSize(GridLayoutManager layoutManager) {
        // 1 takes a single column; returning layoutManager.getSpanCount() instead makes the row as
        // wide as the grid.
        return 1;
    }

    /**
     * Recycled holders of this type kept in the list's pool; 0 keeps the pool's default.
     */
    public int getMaxRecycledViews() {
        return 0;
    }

    /**
     * Rows a nested list lays out ahead when its parent row comes into view; 0 keeps the default.
     */
    public int getPrefetchCount() {
        return 0;
    }

    /**
     * Called once the adapter is attached to its list, after the pool size is set.
     */
    public void prepareRecycledPool(RecyclerView view, int maxCount) {
    }

    /**
     * Called when a holder of this type is attached to the window.
     */
    public void attachHolder(VH holder) {
    }
}
