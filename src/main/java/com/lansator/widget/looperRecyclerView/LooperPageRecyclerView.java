/*
 * RecyclerView that owns a SnapPageTracker, attached in the constructor so tracking runs from
 * creation on; the add and remove methods only pass page-selected listeners through to that
 * tracker.
 */
package com.lansator.widget.looperRecyclerView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lansator.widget.autoRecyclerView.SnapPageTracker;

/**
 * RecyclerView that turns one page at a time and tells page listeners (such as
 * {@link com.lansator.widget.autoRecyclerView.RecyclerViewCircleIndicator}) which page it
 * settled on.
 */
public class LooperPageRecyclerView extends RecyclerView {

    private final SnapPageTracker pageTracker = new SnapPageTracker();

    public LooperPageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperPageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pageTracker.attachToRecyclerView(this);
    }

    /**
     * Takes a page-selected listener and registers it with the tracker; removeScrollListener
     * undoes this.
     */
    public void addScrollListener(SnapPageTracker.OnPageSelectedListener listener) {
        pageTracker.addListener(listener);
    }

    public void removeScrollListener(SnapPageTracker.OnPageSelectedListener listener) {
        pageTracker.removeListener(listener);
    }
}
