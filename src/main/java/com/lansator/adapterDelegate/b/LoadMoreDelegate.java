/*
 * Renders a footer row for LoadMoreItem entries and drives paging from it. prepareRecycledPool
 * attaches a scroll listener that calls onLoadMore when the list settles at its end. attachHolder
 * records the footer holder and makes the row span the full width. onLoadMore and retries move the
 * footer to LOADING and pass it to the LoadMoreListener, which can later set the result status on
 * it.
 */
package com.lansator.adapterDelegate.b;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.ItemViewDelegate;
import com.lansator.adapterDelegate.c.ScrollHelper;
import com.lansator.adapterDelegate.widget.LoadMoreFooterView;
import com.lansator.commonlib.R;

import java.util.List;

public class LoadMoreDelegate extends ItemViewDelegate<LoadMoreDelegate.LoadMoreItem, LoadMoreDelegate.LoadMoreViewHolder>
        implements ScrollHelper.OnLoadMoreListener, LoadMoreFooterView.OnRetryListener {

    private LoadMoreListener listener;
    /**
     * The last holder passed to attachHolder; until one is attached, onLoadMore does nothing.
     */
    private LoadMoreViewHolder holder;

    public LoadMoreDelegate(@Nullable LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public LoadMoreViewHolder createViewHolder2(LayoutInflater inflater, ViewGroup container, int layoutId) {
        View view = inflater.inflate(R.layout.item_delegate_load_more, container, false);
        return new LoadMoreViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull Object item) {
        return item instanceof LoadMoreItem;
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (holder == null) return;

        LoadMoreFooterView footer = holder.footer;
        // Only GONE or ERROR allow a load, so a footer that is already LOADING or at THE_END
        // ignores further scroll-end events.
        if (!footer.canLoadMore()) return;

        // Set before notifying the listener, so a second idle event during the request is rejected
        // by canLoadMore.
        footer.setStatus(LoadMoreFooterView.Status.LOADING);

        if (listener != null) {
            listener.onLoadMore(view, footer);
        }
    }

    @Override
    public void onRetry(LoadMoreFooterView view) {
        // Without a listener the click leaves the footer status untouched.
        if (listener != null) {
            view.setStatus(LoadMoreFooterView.Status.LOADING);
            listener.onRetry(view);
        }
    }

    @Override
    public int getSpanSize(GridLayoutManager manager) {
        // Returning the full span count makes the footer take a whole row in a grid.
        return manager.getSpanCount();
    }

    @Override
    public void attachHolder(LoadMoreViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            // A staggered grid needs this layout params flag to get the same full-row effect.
            staggeredGridLayoutParams.setFullSpan(true);
        }
        this.holder = holder;
        holder.footer.setOnRetryListener(this);
    }

    @Override
    public void prepareRecycledPool(RecyclerView view, int maxCount) {
        if (view != null) {
            // Each call makes a new helper, so every call adds its own scroll listener to the
            // view.
            ScrollHelper.create().attach(view, this);
        }
    }

    // 加载更多项没有需要绑定的数据
    @Override
    public void onBindViewHolder(List<?> list, LoadMoreItem item, RecyclerView.Adapter adapter,
                                 LoadMoreViewHolder holder, int position) {
    }

    public interface LoadMoreListener {
        void onLoadMore(RecyclerView view, final LoadMoreFooterView footerView);

        void onRetry(final LoadMoreFooterView footerView);
    }

    public static class LoadMoreItem {

    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreFooterView footer;

        LoadMoreViewHolder(View itemView) {
            super(itemView);
            footer = itemView.findViewById(R.id.load_more_view);
        }
    }
}
