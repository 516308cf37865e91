/*
 * PagerSnapHelper that reports snap target positions to listeners. Both the fling target lookup
 * and the final snap distance calculation pass their position through dispatchPositionChange. That
 * method drops out-of-range positions and repeats of the last reported position, then notifies
 * each listener in the order it was added.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * wrapper for SnapHelper
 * point out snap position changed
 */
public class SnapPositionTracker extends PagerSnapHelper {
    /**
     * Starts as NO_POSITION, so the first valid position is always reported.
     */
    private int currentPosition = RecyclerView.NO_POSITION;
    private List<OnSnapPositionListener> listeners = new ArrayList<>();

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        dispatchPositionChange(layoutManager, position);
        return position;
    }

    private void dispatchPositionChange(RecyclerView.LayoutManager layoutManager, int position) {
        int itemCount = layoutManager.getItemCount();
        // Filters the -1 that the base class returns when it finds no target, and any position
        // past the adapter's end.
        if (position < 0 || position >= itemCount) return;

        if (currentPosition != position) {
            // Updated even when there are no listeners, so a listener added later hears only about
            // the next change.
            currentPosition = position;
            if (listeners == null || listeners.isEmpty()) return;
            for (OnSnapPositionListener listener : listeners) {
                listener.onSnapPositionChanged(layoutManager, currentPosition);
            }
        }

    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        dispatchPositionChange(layoutManager, layoutManager.getPosition(targetView));
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    public void addListener(OnSnapPositionListener listener) {
        if (listener == null) return;
        // Duplicates are allowed, and a listener added twice is notified twice; this is why the
        // indicators remove before adding.
        this.listeners.add(listener);
    }

    public void removeListener(OnSnapPositionListener listener) {
        if (listener == null) return;
        this.listeners.remove(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    public interface OnSnapPositionListener {
        void onSnapPositionChanged(RecyclerView.LayoutManager layoutManager, int position);
    }
}
