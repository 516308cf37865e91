// Stand-in for AndBase com.ab.view.pullview.AbPullListView: a ListView with pull-to-refresh header and load-more footer.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ab.view.listener.AbOnListViewListener;

/**
 * Pulling the list down past its header's height calls the listener's onRefresh; scrolling to the
 * end (or tapping the footer) calls onLoadMore while load-more is enabled. stopRefresh and
 * stopLoadMore end those states.
 */
public class AbPullListView extends ListView implements AbsListView.OnScrollListener {
    private final PullListHelper pull;

    public AbPullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pull = new PullListHelper(this);
        super.setOnScrollListener(this);
    }

    public void setPullRefreshEnable(boolean enable) {
        pull.setRefreshEnabled(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        pull.setLoadEnabled(enable);
    }

    public void setAbOnListViewListener(AbOnListViewListener listener) {
        pull.listener = listener;
    }

    public AbListViewHeader getHeaderView() {
        return pull.header;
    }

    public AbListViewFooter getFooterView() {
        return pull.footer;
    }

    /** Shows the refreshing header and calls onRefresh on the listener set so far. */
    public void onFirstRefersh() {
        pull.firstRefresh();
    }

    public void stopRefresh() {
        pull.stopRefresh();
    }

    public void stopLoadMore() {
        pull.stopLoadMore();
    }

    public void requestPositionToScreen(int position, boolean smooth) {
        if (smooth) {
            smoothScrollToPosition(position);
        } else {
            setSelection(position);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pull.onTouchEvent(ev) || super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        pull.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
