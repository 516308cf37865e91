/*
 * Fires a load-more callback when the user drags upward while the list cannot scroll any further
 * down. Touch handling compares the finger's Y at ACTION_DOWN with each ACTION_MOVE to decide
 * whether the drag is upward. When the adapter is a LoadMoreRecyclerAdapter, the adapter's own
 * flag gates the callback. Otherwise the view's loadMoreEnabled flag does. Either flag is cleared
 * as the callback fires, so the caller must re-arm it after loading.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lansator.sportsapp.adapter.Base.LoadMoreRecyclerAdapter;

public class LoadMoreRecyclerView extends RecyclerView {

    FreshListener freshListener;
    /**
     * Recomputed on every ACTION_MOVE from the current downY and moveY.
     */
    boolean isPullingUp;
    Context context;
    /**
     * Only consulted when the adapter is not a LoadMoreRecyclerAdapter; cleared on firing and set
     * again through setLoadmoreState or setRefres.
     */
    boolean loadMoreEnabled = true;
    //记录手指按下时的横坐标。
    float downX = 0;
    //记录手指移动时的横坐标。
    float moveX = 0;
    //记录手指按下时的纵坐标。
    float downY = 0;
    //记录手指移动时的纵坐标。
    float moveY = 0;

    public LoadMoreRecyclerView(Context context) {
        super(context);
        this.context = context;
    }



    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public void setFreshListener(FreshListener l) {
        freshListener = l;
    }


    /**
     * Recording downY here as well keeps it current even when a child consumes the down event and
     * onTouchEvent never receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //按下
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            //设置按下时的坐标
            downY=ev.getY();

        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:

                downX = e.getX();
                downY = e.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                moveX = e.getX();
                moveY = e.getY();
                // Screen Y grows downward, so a finger that moved up gives a positive difference;
                // for example downY 500 and moveY 490 give 10, which exceeds 3 and counts as
                // pulling up.
                if ((downY - moveY) > 3) {
                    isPullingUp = true;
                } else {
                    isPullingUp = false;
                }

                // Because the else branch also needs bottom, pull and listener, it is only reached
                // when the adapter is not a LoadMoreRecyclerAdapter; with that adapter and its
                // flag off, nothing fires.
                if (getAdapter() instanceof LoadMoreRecyclerAdapter && isAtBottom() && isPullingUp && freshListener != null) {
                    //控制滑动加载回调
                    if (((LoadMoreRecyclerAdapter) getAdapter()).getLoadMoreEnabled()) {
                        //禁用加载更多
                        ((LoadMoreRecyclerAdapter) getAdapter()).setLoadMoreEnabled(false);
                        ((LoadMoreRecyclerAdapter) getAdapter()).setHasLoadMore(true);
                        // The adapter flag is cleared first, so further move events in the same
                        // gesture do not call onLoadMore again.
                        freshListener.onLoadMore();
                    }
                } else if (isAtBottom() && loadMoreEnabled && freshListener != null && isPullingUp) {
                    //防止滑动多次加载回调
                    loadMoreEnabled = false;
                    freshListener.onLoadMore();
                }
                break;
        }
        return super.onTouchEvent(e);

    }

    public void setLoadmoreState(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * The same value goes to this view's flag and to the adapter's setNoMoreData.
     */
    public void setRefres(boolean enabled){
        loadMoreEnabled = enabled;
        if (getAdapter() instanceof LoadMoreRecyclerAdapter){
            ((LoadMoreRecyclerAdapter)getAdapter()).setNoMoreData(enabled);
        }
    }


    private boolean isAtBottom() {
        // Direction 1 means downward, so this is true whenever the content cannot scroll further
        // down, including when it all fits on screen.
        return !ViewCompat.canScrollVertically(LoadMoreRecyclerView.this, 1);
    }

    public interface FreshListener {
        void onLoadMore();
    }
}
