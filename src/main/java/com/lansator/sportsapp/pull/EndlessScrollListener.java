/*
 * Triggers paging from scroll callbacks. onScrolled compares the layout manager's item count with
 * the last visible position, increments currentPage and calls onLoadMore. It then stays latched in
 * loading until the item count grows past previousTotal. setCurrentPage and its two aliases clear
 * the count and the latch, so one of them must be called whenever the list is reloaded from
 * scratch.
 */
package com.lansator.sportsapp.pull;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表快滚到底时加载下一页：剩余不足 VISIBLE_THRESHOLD 项时页号加一并回调 onLoadMore，
 * 等列表项数增加后才会再次触发。刷新时用 setPage 等方法把页号重置。
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * How many items may still lie below the last visible one when loading starts; a larger value
     * starts loading earlier.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    /**
     * Item count when the last load was started; a load counts as finished only once the count
     * exceeds it.
     */
    private int previousTotal;
    private boolean loading;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // The latch opens only when items were actually added, so a load that brings nothing stops
        // further loads until the page is reset.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with 20 items and a threshold of 2, a load fires once the last visible position
        // reaches 17 while scrolling down (dy > 0). Upward scrolls and an empty list never fire.
        if (!loading && dy > 0 && totalItemCount > 0 && lastVisible >= totalItemCount - 1 - VISIBLE_THRESHOLD) {
            currentPage++;
            loading = true;
            previousTotal = totalItemCount;
            onLoadMore(currentPage);
        }
    }

    /**
     * 加载第 page 页
     */
    public abstract void onLoadMore(int page);

    /**
     * 页号回到 page，重新计数
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        // Zeroing previousTotal lets the next growth of any size count as a finished load.
        previousTotal = 0;
        loading = false;
    }

    public void setPage(int page) {
        setCurrentPage(page);
    }

    public void resetPage(int page) {
        setCurrentPage(page);
    }
}
