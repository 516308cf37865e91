// Stand-in for AndBase com.ab.view.pullview.AbPullExpandableListView: an ExpandableListView with pull-to-refresh, load-more and a pinned group header.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.ab.view.listener.AbOnListViewListener;

/**
 * Works like AbPullListView. With an OnHeaderUpdateListener, the view it supplies is drawn over the
 * top of the list and refilled with the first visible group.
 */
public class AbPullExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        View getPinnedHeader();

        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private final PullListHelper pull;
    private OnHeaderUpdateListener headerUpdateListener;
    private View pinnedHeader;
    private boolean pinnedShown;

    public AbPullExpandableListView(Context context, AttributeSet attrs) {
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

    public void onFirstRefersh() {
        pull.firstRefresh();
    }

    public void stopRefresh() {
        pull.stopRefresh();
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        pinnedHeader = listener == null ? null : listener.getPinnedHeader();
        pinnedShown = false;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeader != null) {
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeader != null) {
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeader != null && pinnedShown) {
            pinnedHeader.draw(canvas);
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
        if (pinnedHeader != null) {
            // The pull header and the caller's headers have no group; the pinned header shows
            // only once a group or child reaches the top.
            int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
            boolean show = getPackedPositionType(getExpandableListPosition(firstVisibleItem)) != PACKED_POSITION_TYPE_NULL;
            if (show) {
                headerUpdateListener.updatePinnedHeader(pinnedHeader, group);
                measureChild(pinnedHeader, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
                pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
            }
            if (show || pinnedShown) {
                pinnedShown = show;
                invalidate();
            }
        }
    }
}
