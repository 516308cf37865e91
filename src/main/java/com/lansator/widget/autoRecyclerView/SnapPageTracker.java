package com.lansator.widget.autoRecyclerView;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 在{@link PagerSnapHelper}的基础上，吸附位置改变时通知监听者
 * 提供了addListener和removeListener 添加的{@link OnPageSelectedListener}
 */
public class SnapPageTracker extends PagerSnapHelper {
    /**
     * Starts at NO_POSITION so the first valid snap always notifies.
     */
    private int lastSnapPosition = RecyclerView.NO_POSITION;
    private List<OnPageSelectedListener> listeners = new ArrayList<>();

    public SnapPageTracker() {
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        // Fling path: listeners learn the target before the snap animation runs.
        int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        dispatchSnapPosition(layoutManager, targetPosition);
        return targetPosition;
    }

    private void dispatchSnapPosition(RecyclerView.LayoutManager layoutManager, int targetPosition) {
        final int itemCount = layoutManager.getItemCount();
        // Out-of-range targets, including NO_POSITION, are ignored.
        if (targetPosition < 0 || targetPosition >= itemCount) {
            return;
        }
        // Notifies only on change. The position is recorded even with no listeners, so a listener
        // added later hears nothing until the page changes.
        if (lastSnapPosition != targetPosition) {
            lastSnapPosition = targetPosition;
            if (listeners == null || listeners.isEmpty()) return;
            for (OnPageSelectedListener listener : listeners) {
                listener.onPageSelected(layoutManager, targetPosition);
            }

        }
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Settle-without-fling path. When both paths report the same target, the position check
        // sends it once.
        int position = layoutManager.getPosition(targetView);
        dispatchSnapPosition(layoutManager, position);
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }


    /**
     * Interface definition for a callback to be invoked when the snap position changes.
     */
    public interface OnPageSelectedListener {
        /**
         * Callback method to be invoked when the snap position changes.
         *
         * @param layoutManager Reference to the currently attached layout manager.
         * @param position      The new snap position.
         */
        void onPageSelected(RecyclerView.LayoutManager layoutManager, int position);
    }

    /**
     * Add a pager listener.
     * @param listener The listener to be called when the snap position changes.
     */
    public void addListener(OnPageSelectedListener listener) {
        if (listener == null) return;
        // Duplicates are allowed; indicators remove before adding to avoid double callbacks.
        listeners.add(listener);
    }

    /**
     * Remove a pager listener.
     * @param listener The listener to be removed.
     */
    public void removeListener(OnPageSelectedListener listener) {
        if (listener == null) return;
        // Removes one occurrence only.
        listeners.remove(listener);
    }

    /**
     * Remove all listeners
     */
    public void clearListeners(){
        listeners.clear();
    }
}
