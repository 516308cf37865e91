/*
 * Detects when a RecyclerView comes to rest at its far edge after the user has scrolled, and
 * reports it to an OnLoadMoreListener. onScrolled arms a pending flag on any movement. When the
 * view reaches idle, onScrollStateChanged clears the flag and checks whether the view can scroll
 * any further toward its end. For a reversed LinearLayoutManager it checks the start edge instead.
 */
package com.lansator.adapterDelegate.c;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class ScrollHelper {

    private ScrollListener scrollListener;

    public static ScrollHelper create() {
        return new ScrollHelper();
    }

    public void attach(RecyclerView recyclerView, OnLoadMoreListener l) {
        if (recyclerView == null) return;
        // Re-attaching the same helper first removes its listener from this view, so one
        // RecyclerView never holds it twice; only the callback is swapped.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        } else {
            scrollListener = new ScrollListener();
        }
        scrollListener.setListener(l);
        recyclerView.addOnScrollListener(scrollListener);
    }


    private static class ScrollListener extends RecyclerView.OnScrollListener {

        private OnLoadMoreListener listener;
        private boolean pendingLoad;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            // This counts attached child views, not adapter items, so an empty layout never
            // triggers a load.
            int itemCount = lm.getChildCount();

            if (pendingLoad && itemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                pendingLoad = false;

                boolean canScrollHorizontal = lm.canScrollHorizontally();
                boolean canScrollVertical = lm.canScrollVertically();

                if (lm instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) lm;
                    if (llm.getReverseLayout()) {
                        // Direction -1 checks the top or left edge, where new items appear in a
                        // reversed layout.
                        if ((canScrollVertical && !ViewCompat.canScrollVertically(recyclerView, -1)) ||
                                (canScrollHorizontal && !ViewCompat.canScrollHorizontally(recyclerView, -1))) {
                            if (listener != null) {
                                listener.onLoadMore(recyclerView);
                            }
                        }
                        return;
                    }
                }
                // Direction 1 checks the bottom or right edge: for example, a vertical list
                // scrolled to its last row cannot scroll down, so onLoadMore fires.
                if ((canScrollVertical && !ViewCompat.canScrollVertically(recyclerView, 1)) ||
                        (canScrollHorizontal && !ViewCompat.canScrollHorizontally(recyclerView, 1))) {
                    if (listener != null) {
                        listener.onLoadMore(recyclerView);
                    }
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // A zero delta, as RecyclerView reports after a layout pass with no movement, does not
            // arm a load.
            if (dx != 0 || dy != 0) {
                pendingLoad = true;
            }
        }

        private void setListener(OnLoadMoreListener listener) {
            this.listener = listener;
        }

    }

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView view);
    }
}
