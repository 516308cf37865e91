/*
 * A LinearLayoutManager whose smooth scrolls run at an adjustable speed and which forwards window
 * attach and detach to a single WindowAttachListener. Every smoothScrollToPosition call builds a
 * new LinearSmoothScroller whose time per pixel is multiplied by speedFactor. AutoScrollHelper
 * registers itself as the listener so it can restart or stop its timer.
 */
package com.lansator.widget.autoRecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

/**
 * 可自动恢复中心位置的LinearLayoutManager
 * @see AutoScrollHelper
 */
public class AutoScrollerLinearLayoutManager extends LinearLayoutManager {
    /**
     * Multiplies the scroller's time per pixel, so larger values scroll more slowly: 5 makes a
     * scroll take five times its default duration.
     */
    private int speedFactor = 5;

    public AutoScrollerLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoScrollerLinearLayoutManager(Context context, final int orientation, final boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AutoScrollerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private LinearSmoothScroller createSmoothScroller(Context context){
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return super.calculateSpeedPerPixel(displayMetrics) * speedFactor;
            }
        };
        return smoothScroller;
    }

    /**
     * Only scrollers created after this call read the new value.
     */
    public void setSpeedFactor(int speedFactor) {
        this.speedFactor = speedFactor;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        // The state argument is ignored; the scroller takes its context from recyclerView, which
        // therefore must not be null.
        LinearSmoothScroller smoothScroller = createSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // The base class is updated before the listener runs, so the listener sees an attached
        // manager.
        super.onAttachedToWindow(view);
        if (attachListener != null){
            attachListener.onAttached(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (attachListener != null){
            attachListener.onDetached(view,recycler);
        }

    }

    public interface WindowAttachListener{
        void onAttached(RecyclerView view);
        void onDetached(RecyclerView view, RecyclerView.Recycler recycler);
    }

    /**
     * Holds only one listener: setting a new one replaces the old, and null stops notifications.
     */
    private WindowAttachListener attachListener;
    public void setAttachListener(WindowAttachListener listener){
        attachListener = listener;
    }
}
