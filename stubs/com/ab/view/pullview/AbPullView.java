// Stand-in for AndBase com.ab.view.pullview.AbPullView: a container that adds pull-to-refresh to one child view (a WebView, say).
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ab.view.listener.AbOnRefreshListener;

/**
 * Holds the refresh header above the child given to addChildView. Pulling down while the child is
 * scrolled to its top shows the header; releasing it past its height calls onRefresh until
 * stopRefresh.
 */
public class AbPullView extends LinearLayout {
    private static final float DRAG_RATIO = 1.8f;

    private final AbListViewHeader header;
    private final int touchSlop;
    private View child;
    private AbOnRefreshListener listener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;
    private float lastY;

    public AbPullView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new AbListViewHeader(context);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addChildView(View view) {
        if (child != null) {
            removeView(child);
        }
        child = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public AbListViewHeader getHeaderView() {
        return header;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setAbOnRefreshListener(AbOnRefreshListener listener) {
        this.listener = listener;
    }

    /** Shows the refreshing header and calls onRefresh on the listener set so far. */
    public void onFirstRefersh() {
        refreshing = true;
        header.setState(AbListViewHeader.STATE_REFRESHING);
        header.setVisibleHeight(header.getContentHeight());
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        header.setState(AbListViewHeader.STATE_NORMAL);
        header.smoothTo(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (refreshEnabled && !refreshing && ev.getRawY() - downY > touchSlop
                        && (child == null || !child.canScrollVertically(-1))) {
                    lastY = ev.getRawY();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    header.setVisibleHeight((int) (header.getVisibleHeight() + (ev.getRawY() - lastY) / DRAG_RATIO));
                    header.setState(header.getVisibleHeight() > header.getContentHeight()
                            ? AbListViewHeader.STATE_READY : AbListViewHeader.STATE_NORMAL);
                }
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && header.getVisibleHeight() > header.getContentHeight()) {
                    refreshing = true;
                    header.setState(AbListViewHeader.STATE_REFRESHING);
                    header.smoothTo(header.getContentHeight());
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    header.smoothTo(0);
                }
                break;
        }
        return true;
    }
}
