/*
 * A RecyclerView that attaches a SnapPositionTracker to itself when constructed and exposes that
 * tracker's listener registration. Two ways of listening work side by side: addListener and
 * removeListener manage any number of listeners, while setOnSnapPositionListener keeps a single
 * slot that each call replaces, on the same tracker.
 */
package com.lansator.sportsapp.widget.looperRecyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lansator.sportsapp.widget.autoRecyclerView.SnapPositionTracker;

/**
 * 整页翻动的 RecyclerView（轮播用，适配器自己循环位置）。每次停在一页上时通知监听者，
 * 指示器通过 addListener 跟随。
 */
public class LooperPageRecyclerView extends RecyclerView {
    private final SnapPositionTracker snapTracker = new SnapPositionTracker();
    private SnapPositionTracker.OnSnapPositionListener snapPositionListener;

    public LooperPageRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperPageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The tracker is attached in the three-argument constructor, which the two-argument one
        // calls, so every instance is tracked.
        snapTracker.attachToRecyclerView(this);
    }

    public void addListener(SnapPositionTracker.OnSnapPositionListener listener) {
        snapTracker.addListener(listener);
    }

    public void removeListener(SnapPositionTracker.OnSnapPositionListener listener) {
        snapTracker.removeListener(listener);
    }

    /**
     * 换掉上一次设置的页面监听（addListener 加的不受影响）
     */
    public void setOnSnapPositionListener(SnapPositionTracker.OnSnapPositionListener listener) {
        // The previous slot listener is removed before the new one is added, so repeated calls
        // never pile up listeners.
        snapTracker.removeListener(snapPositionListener);
        snapPositionListener = listener;
        snapTracker.addListener(listener);
    }
}
