/*
 * Drives a RecyclerView that uses AutoScrollerLinearLayoutManager so that it moves forward one
 * item per interval and keeps items centred. attachToRecyclerView registers the helper as the
 * manager's window-attach listener and posts a repeating runnable. Each tick sends a message, and
 * the handler, which holds the helper only weakly, turns it into autoScroll. autoScroll finds the
 * child nearest the centre: if that child is exactly centred it moves to the next position,
 * otherwise it scrolls back to that child, and past the last item it wraps to 0. Attaching to the
 * window restarts the ticks and recentres; detaching drops pending ticks and messages.
 */
package com.lansator.widget.autoRecyclerView;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * RecyclerView自动滚动帮助类
 * 配合{@link AutoScrollerLinearLayoutManager}使用，初始化之后只需传入RecyclerView即可。开始自动滚动
 * 默认4秒循环，可使用非默认构造函数定制间隔。附加到窗口时自动恢复Item居中对齐
 * @see AutoScrollerLinearLayoutManager
 */
public class AutoScrollHelper implements AutoScrollerLinearLayoutManager.WindowAttachListener {
    /**
     * Set only when the RecyclerView's manager is an AutoScrollerLinearLayoutManager; while it is
     * null, autoScroll returns at once.
     */
    private AutoScrollerLinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Delay between ticks in milliseconds, also used as the first delay after attaching.
     */
    private int intervalMillis = 4000;

    public AutoScrollHelper(){
        // The no-argument Handler binds to the Looper of the constructing thread, so the helper
        // must be built on a thread that has one, normally the main thread.
        handler = new ScrollHandler(this);
    }

    public AutoScrollHelper(int intervalMillis){
        this.intervalMillis = intervalMillis;
        handler = new ScrollHandler(this);
    }

    /**
     * Each tick queues one scroll and then reposts itself, so the loop runs until the view is
     * detached. While detached, the just-queued scroll is dropped.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The message is queued before the next tick is posted, so the check below can still
            // drop this tick's message.
            handler.sendEmptyMessage(MSG_SCROLL);
            handler.postDelayed(this, intervalMillis);
            // recyclerView is non-null here because ticks are only scheduled after
            // attachToRecyclerView has stored it.
            if (!recyclerView.isAttachedToWindow()) handler.removeMessages(MSG_SCROLL);
        }
    };

    /**
     * The runnable uses this code to queue scroll requests, and onDetached uses it to remove them.
     */
    private static final int MSG_SCROLL = 123456;

    private static class ScrollHandler extends Handler {
        /**
         * A weak reference, so queued messages do not keep the helper alive; once the helper is
         * collected, the message is ignored.
         */
        WeakReference<AutoScrollHelper> ownerRef;

        ScrollHandler(AutoScrollHelper owner) {
            ownerRef = new WeakReference<>(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_SCROLL && ownerRef != null) {
                if (ownerRef.get() != null) ownerRef.get().autoScroll();
            }
        }
    }

    private ScrollHandler handler;

    /**
     * 设置要控制的RecyclerView
     * @param recyclerView 通过{@link AutoScrollerLinearLayoutManager}初始化的RecyclerView
     */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // If the manager has another type, the view is stored but no listener is set and no tick
        // is scheduled.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof AutoScrollerLinearLayoutManager) {
            layoutManager = (AutoScrollerLinearLayoutManager) lm;
            layoutManager.setAttachListener(this);
            scheduleScroll(intervalMillis);
        }
    }

    private void scheduleScroll(int duration) {
        handler.postDelayed(scrollRunnable, duration);
    }

    private void autoScroll() {
        // Example: with items 0 to 4 and item 2 exactly centred, pos becomes 3; if item 2 is 10px
        // off-centre, the scroll goes to 2 and recentres it first.
        if (layoutManager == null || layoutManager.getChildCount() == 0) return;
        View center = findCenterView(layoutManager);
        if (center == null) return;
        int pos = layoutManager.getPosition(center);
        int[] distance = calculateDistanceToCenter(layoutManager, center);
        if (distance[0] == 0 && distance[1] == 0) {
            pos++;
        }
        scrollToPosition(pos);
    }

    private void scrollToPosition(int position) {
        // Wraps both ends: with 5 items, -1 becomes 4 and 5 becomes 0.
        if (position < 0) {
            position = layoutManager.getItemCount() - 1;
        }
        if (position >= layoutManager.getItemCount()) {
            position = 0;
        }
        //没有参与布局,无法平滑滚动到对应的Item需要使用RecyclerView来处理
        layoutManager.smoothScrollToPosition(recyclerView, null, position);
    }

    //当设置上去的时候View居中
    @Override
    public void onAttached(RecyclerView view) {
        // Restarts ticking and recentres on attach; an item already centred is left in place.
        handler.removeCallbacks(scrollRunnable);
        scheduleScroll(intervalMillis);
        View v = findCenterView(layoutManager);
        if (v == null) return;
        int pos = layoutManager.getPosition(v);
        int[] distance = calculateDistanceToCenter(layoutManager, v);
        if (distance[0] != 0 || distance[1] != 0) {
            scrollToPosition(pos);
        }
    }

    /**
     * 计算View到中心的距离，和SnapHelper的逻辑相似
     */
    public int[] calculateDistanceToCenter(@NonNull RecyclerView.LayoutManager style, @NonNull View snapView) {
        // Signed distances from the child's centre to the container's centre: index 0 for a
        // horizontal manager, index 1 for a vertical one, and the other index stays 0. A positive
        // value means the child's centre lies past the container's centre.
        int[] out = new int[2];
        if (style.canScrollHorizontally()) {
            out[0] = distanceToCenter(style, snapView, getHorizontalHelper(style));
        } else {
            out[0] = 0;
        }
        if (style.canScrollVertically()) {
            out[1] = distanceToCenter(style, snapView, getVerticalHelper(style));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Nullable
    public View findCenterView(RecyclerView.LayoutManager lm) {
        // The vertical axis is checked first, so a manager that scrolls both ways is measured
        // vertically.
        if (lm.canScrollVertically()) {
            return findCenterChild(lm, getVerticalHelper(lm));
        } else if (lm.canScrollHorizontally()) {
            return findCenterChild(lm, getHorizontalHelper(lm));
        }
        return null;
    }

    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        // Example: decorated start 100 and width 140 give a centre of 170; with clipToPadding,
        // start padding 20 and total space 300 also give 170, so the distance is 0.
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            // Without clipToPadding, the centre is half of the helper's end edge.
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    @Nullable
    private View findCenterChild(RecyclerView.LayoutManager manager, OrientationHelper helper) {
        int childCount = manager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (manager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        // Starting at Integer.MAX_VALUE lets the first child always win; the strict comparison
        // keeps the earlier child when two are equally close.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = manager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }


    /**
     * Created on first use and then reused, so they stay bound to the first layout manager passed
     * in.
     */
    @Nullable
    private OrientationHelper verticalHelper;
    @Nullable
    private OrientationHelper horizontalHelper;
    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @NonNull
    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Detach stops the tick loop; attach starts it again.
     */
    @Override
    public void onDetached(RecyclerView view, RecyclerView.Recycler recycler) {
        // Removes both the pending runnable and any queued message, so no scroll starts while the
        // view is detached.
        handler.removeCallbacks(scrollRunnable);
        handler.removeMessages(MSG_SCROLL);
    }
}
