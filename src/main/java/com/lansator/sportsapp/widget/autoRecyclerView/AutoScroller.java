/*
 * Drives a RecyclerView carousel that advances by one item on a fixed interval. A runnable posted
 * on a Handler sends a tick message. Handling that tick finds the child nearest the center and
 * smooth-scrolls to the next position once that child sits exactly centered, wrapping past the
 * last item to 0. The scroller starts only when the view's layout manager is an
 * AutoScrollerLinearLayoutManager. It registers itself as that manager's attach listener, so a
 * window detach cancels pending ticks and a re-attach restarts them and re-centers a half-scrolled
 * item.
 */
package com.lansator.sportsapp.widget.autoRecyclerView;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;

public class AutoScroller implements AutoScrollerLinearLayoutManager.WindowAttachListener {

    /**
     * Message code that marks a scroll tick; handleMessage ignores any other what value.
     */
    private static final int SCROLL_MSG = 123456;
    /**
     * Delay in milliseconds before the first tick and between later ticks; the one-argument
     * constructor replaces the 4000 default.
     */
    private int intervalMillis = 4000;
    /**
     * Set only by attachToRecyclerView when the view's manager has this type; while it is null,
     * autoScroll returns at once.
     */
    private AutoScrollerLinearLayoutManager layoutManager;
    private RecyclerView recyclerView;

    /**
     * Created lazily on first use and then cached, so each helper stays bound to the first layout
     * manager passed to its getter.
     */
    @Nullable
    private OrientationHelper verticalHelper;

    @Nullable
    private OrientationHelper horizontalHelper;

    /**
     * The runnable reposts itself every interval. Ticking stops when the view is detached and
     * starts again on re-attach.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // The tick is queued before the repost, so one tick goes out on every run, spaced
            // intervalMillis apart.
            handler.sendEmptyMessage(SCROLL_MSG);
            handler.postDelayed(this, intervalMillis);
            // When the view is not attached, the tick just queued is removed again, while the
            // repost above stays in place.
            if (!recyclerView.isAttachedToWindow()) {
                handler.removeMessages(SCROLL_MSG);
            }
        }
    };
    private ScrollHandler handler;

    /**
     * Keeps the 4000 ms default interval.
     */
    public AutoScroller() {
        handler = new ScrollHandler(this);
    }

    public AutoScroller(int intervalMillis) {
        this.intervalMillis = intervalMillis;
        handler = new ScrollHandler(this);
    }

    /**
     * If the manager is some other type, no listener is set and nothing is scheduled, so the
     * scroller never ticks. Otherwise the first tick comes after one interval.
     */
    public void attachToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof AutoScrollerLinearLayoutManager) {
            this.layoutManager = (AutoScrollerLinearLayoutManager) layoutManager;
            this.layoutManager.setAttachListener(this);
            scheduleNext(intervalMillis);
        }
    }

    /**
     * Reaches the scroller only through a weak reference, so once the scroller is collected a tick
     * does nothing.
     */
    private static class ScrollHandler extends Handler {
        WeakReference<AutoScroller> ref;

        ScrollHandler(AutoScroller scroller) {
            this.ref = new WeakReference<>(scroller);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SCROLL_MSG) {
                if (ref != null && ref.get() != null) ref.get().autoScroll();
            }
        }
    }

    private void scheduleNext(int interval) {
        handler.postDelayed(scrollRunnable, interval);
    }

    /**
     * Example: the centered child is position 3 with distance [0, 0], so the target is 4. If that
     * child is 12 px off-center, the target stays 3, so it is first snapped into the center rather
     * than skipped.
     */
    private void autoScroll() {
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }

        View viewSnap = findSnapView(layoutManager);
        if (viewSnap == null) return;
        int pos = layoutManager.getPosition(viewSnap);
        int[] s = calculateDistanceToView(layoutManager, viewSnap);
        int targetPos = (s[0] == 0 && s[1] == 0) ? pos + 1 : pos;
        scrollToPosition(targetPos);
    }

    /**
     * Wraps out-of-range targets: -1 becomes the last index, and a target equal to the item count
     * (5 of 5 items) becomes 0. The state argument is null, which the custom manager's override
     * does not read.
     */
    private void scrollToPosition(int position) {
        if (position < 0) {
            position = layoutManager.getItemCount() - 1;
        }

        if (position >= layoutManager.getItemCount()) {
            position = 0;
        }
        layoutManager.smoothScrollToPosition(recyclerView, null, position);
    }

    /**
     * Removing the runnable before scheduling leaves only one pending, so repeated attaches do not
     * speed up the ticks. An item left off-center is then scrolled back to the center.
     */
    @Override
    public void onAttached(RecyclerView view) {
        handler.removeCallbacks(scrollRunnable);
        scheduleNext(intervalMillis);
        View viewSnap = findSnapView(layoutManager);
        if (viewSnap == null) return;
        int pos = layoutManager.getPosition(viewSnap);
        int[] s = calculateDistanceToView(layoutManager, viewSnap);
        if (s[0] != 0 || s[1] != 0) scrollToPosition(pos);
    }

    @Override
    public void onDetached(RecyclerView view, RecyclerView.Recycler recycler) {
        // Both the runnable and any already queued tick are dropped, so no scroll fires while
        // detached.
        handler.removeCallbacks(scrollRunnable);
        handler.removeMessages(SCROLL_MSG);
    }

    /**
     * Returns the x and y offsets in pixels of the target's center from the container's center,
     * with 0 for an axis that cannot scroll. A positive value means the child's center lies past
     * the container's center.
     */
    public int[] calculateDistanceToView(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceFromCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceFromCenter(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * The vertical axis is checked first. The result is null when neither axis scrolls or there
     * are no children.
     */
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {

            return findCenterChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {

            return findCenterChild(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    /**
     * Example: a child starting at 100 with width 300 has its center at 250. With clipToPadding, a
     * start padding of 20 and a total space of 600 give a center of 320, so the result is -70.
     * Without clipToPadding, half of getEnd is used.
     */
    private int distanceFromCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                   @NonNull View targetView, OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * A linear scan over the laid-out children. The strict comparison means a tie keeps the
     * earlier child.
     */
    @Nullable
    private View findCenterChild(RecyclerView.LayoutManager layoutManager,
                                 OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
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

}
