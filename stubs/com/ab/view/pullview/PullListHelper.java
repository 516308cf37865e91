// Part of the AndBase pull-list stand-in: the pull-to-refresh and load-more logic shared by AbPullListView and AbPullExpandableListView.
package com.ab.view.pullview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

final class PullListHelper {
    /** The header moves this many times slower than the finger. */
    private static final float DRAG_RATIO = 1.8f;

    private final ListView list;
    final AbListViewHeader header;
    final AbListViewFooter footer;
    private final int touchSlop;
    AbOnListViewListener listener;
    private boolean refreshEnabled = true;
    private boolean loadEnabled = true;
    private boolean refreshing;
    private boolean loading;
    /** Set once the user drags the list, so that only a user's scroll to the end loads more. */
    private boolean userScrolled;
    private float lastY;
    private float downY;

    PullListHelper(ListView list) {
        this.list = list;
        header = new AbListViewHeader(list.getContext());
        footer = new AbListViewFooter(list.getContext());
        touchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        list.addHeaderView(header, null, false);
        list.addFooterView(footer, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (!enabled && !refreshing) {
            header.setVisibleHeight(0);
        }
    }

    void setLoadEnabled(boolean enabled) {
        loadEnabled = enabled;
        footer.setShown(enabled);
    }

    /** Shows the header as refreshing and asks the listener, if any, to refresh. */
    void firstRefresh() {
        refreshing = true;
        userScrolled = false;
        header.setState(AbListViewHeader.STATE_REFRESHING);
        header.setVisibleHeight(header.getContentHeight());
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startRefresh() {
        refreshing = true;
        userScrolled = false;
        header.setState(AbListViewHeader.STATE_REFRESHING);
        header.smoothTo(header.getContentHeight());
        if (listener != null) {
            listener.onRefresh();
        }
    }

    void stopRefresh() {
        refreshing = false;
        header.setState(AbListViewHeader.STATE_NORMAL);
        header.smoothTo(0);
    }

    private void startLoadMore() {
        if (!loadEnabled || loading || refreshing) {
            return;
        }
        loading = true;
        userScrolled = false;
        footer.setState(AbListViewFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    void stopLoadMore() {
        loading = false;
        footer.setState(AbListViewFooter.STATE_NORMAL);
    }

    private boolean hasItems() {
        return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
    }

    void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (userScrolled && hasItems() && firstVisibleItem + visibleItemCount >= totalItemCount) {
            startLoadMore();
        }
    }

    /** Returns true when the event moved the header, so the list must not scroll with it. */
    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = ev.getRawY();
                userScrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (Math.abs(ev.getRawY() - downY) > touchSlop) {
                    userScrolled = true;
                }
                if (refreshEnabled && !refreshing && list.getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || dy > 0)) {
                    header.setVisibleHeight((int) (header.getVisibleHeight() + dy / DRAG_RATIO));
                    header.setState(header.getVisibleHeight() > header.getContentHeight()
                            ? AbListViewHeader.STATE_READY : AbListViewHeader.STATE_NORMAL);
                    list.setSelection(0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && header.getVisibleHeight() > 0) {
                    if (refreshEnabled && header.getVisibleHeight() > header.getContentHeight()) {
                        startRefresh();
                    } else {
                        header.smoothTo(0);
                    }
                } else if (userScrolled && hasItems() && list.getLastVisiblePosition() >= list.getCount() - 1) {
                    startLoadMore();
                }
                break;
        }
        return false;
    }
}
