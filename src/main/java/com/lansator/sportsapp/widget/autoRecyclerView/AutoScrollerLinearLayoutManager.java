/*
 * A LinearLayoutManager whose smooth scrolls take longer per pixel by a settable factor, and which
 * passes window attach and detach events on to one listener. AutoScroller uses these events to
 * pause and resume its ticks.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

/**
 * 自定义 LinearLayoutManager, 重写 smoothScrollToPosition，使用可配置的 LinearSmoothScroller
 */
public class AutoScrollerLinearLayoutManager extends LinearLayoutManager {

    /**
     * Read each time a scroller computes its speed, so a new value applies to the next smooth
     * scroll without rebuilding anything.
     */
    private int speedFactor = 5; //默认为 5，该值越大，滑动速度越慢
    private WindowAttachListener attachListener;

    public AutoScrollerLinearLayoutManager(Context context) {
        super(context);
    }

    public AutoScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AutoScrollerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private LinearSmoothScroller createSpeedScroller(Context context) {
        return new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Scales the base time per pixel, so a factor of 5 makes the same distance take
                // five times as long.
                return super.calculateSpeedPerPixel(displayMetrics) * speedFactor;
            }
        };
    }

    /**
     * 设置滑动速度系数
     *
     * @param speedFactor 每像素滑动耗时的倍数
     */
    public void setSpeedFactor(int speedFactor) {
        this.speedFactor = speedFactor;
    }

    /**
     * Builds a fresh scroller for each call; the state argument is never used.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = createSpeedScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        // The base attach handling runs before the listener is told, so the listener sees a fully
        // attached manager.
        super.onAttachedToWindow(view);
        if (attachListener != null) {
            attachListener.onAttached(view);
        }
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (attachListener != null) {
            attachListener.onDetached(view, recycler);
        }
    }

    /**
     * Callback pair that receives the manager's window attach and detach events.
     */
    public interface WindowAttachListener {
        void onAttached(RecyclerView view);

        void onDetached(RecyclerView view, RecyclerView.Recycler recycler);
    }

    /**
     * Holds a single listener: setting a new one replaces the old, and null stops forwarding.
     */
    public void setAttachListener(WindowAttachListener attachListener) {
        this.attachListener = attachListener;
    }
}
