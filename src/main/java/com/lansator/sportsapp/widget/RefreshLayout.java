/*
 * Hosts one content view plus a header that it creates itself, and turns a downward drag that
 * starts while the content is at its top into one vertical offset shared by header and content.
 * onInterceptTouchEvent and onTouchEvent decide when a pull starts. moveTo and applyOffset
 * translate both views by the single offset field. finishPull and setRefreshing animate that
 * offset to the refresh height or back to zero through animateTo. The header is asked through
 * RefreshHeader for its refresh height, maximum pull and resting position, and is told of pull,
 * refresh, complete and reset. Only one ValueAnimator runs at a time, because each new animation
 * cancels the previous one.
 */
package com.lansator.sportsapp.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新布局：包住一个内容 View，内容到顶后下拉露出头部，松手超过刷新高度开始刷新。
 * 头部默认是 RefreshHeaderView。
 */
public class RefreshLayout extends ViewGroup {
    /**
     * Finger travel is halved before it moves the offset: a 40 px drag moves the header 20 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 250;
    /**
     * Fallback refresh height in dp, used while the header has not been measured; it is multiplied
     * by display density, e.g. 60 × 3.0 = 180 px.
     */
    private static final int DEFAULT_REFRESH_HEIGHT_DP = 60;

    /**
     * 开始刷新
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * 内容能否继续向上滚动；能滚动时不开始下拉
     */
    public interface ChildScrollUpCallback {
        boolean canChildScrollUp(RefreshLayout parent, View child);
    }

    public interface OnChildScrollUpCallback extends ChildScrollUpCallback {
    }

    /**
     * 刷新头部
     */
    public interface RefreshHeader {
        /**
         * Receives the measured or fallback header height and returns the offset at which a
         * release starts a refresh; the layout also rests at this offset while refreshing.
         */
        int getRefreshHeight(int refreshHeight);

        /**
         * Upper bound for the offset during a drag; onTouchEvent treats zero or a negative value
         * as no bound.
         */
        int getMaxScrollHeight(int refreshHeight);

        /**
         * Pixels by which the header is moved down from fully hidden above the content; onLayout
         * adds this to the header's top.
         */
        int getRefreshOffset(int height);

        /**
         * true 时只移动头部，内容不动
         */
        boolean consumeScroll(View targetView, View refreshView);

        /**
         * Called once per drag, when the pull is recognised, with the offset at that moment.
         */
        void onPullStart(float pullHeight, int refreshHeight);

        /**
         * Called after each move with the new offset and the scaled finger delta, but only while
         * not refreshing.
         */
        void onPull(float pullHeight, float moveHeight, int refreshHeight);

        void onRefreshing();

        void onComplete();

        void onReset();
    }

    /**
     * headerView and header hold the same instance, so layout code can use the View type and
     * callback code the RefreshHeader type.
     */
    private final View headerView;
    private final RefreshHeader header;
    /**
     * Cached content view; getTarget resolves it again whenever it is null or no longer a child of
     * this layout.
     */
    private View target;
    private final int touchSlop;

    private OnRefreshListener refreshListener;
    private ChildScrollUpCallback scrollUpCallback;
    private boolean interceptHorizontalScroll;

    private boolean refreshing;
    private boolean dragging;
    private boolean horizontalScrolling;
    private float initialX;
    private float initialY;
    private float lastY;
    /**
     * Id of the finger being tracked; moves use its index so a second finger does not make the
     * offset jump.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Current downward displacement in pixels; drag updates clamp it at zero or above, and it
     * drives the translation of both header and content.
     */
    private float offset;
    private ValueAnimator animator;

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        RefreshHeaderView view = new RefreshHeaderView(context);
        headerView = view;
        header = view;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnChildScrollUpCallback(ChildScrollUpCallback callback) {
        this.scrollUpCallback = callback;
    }

    /**
     * true 时横向滑动交给子 View（如轮播图），不当作下拉
     */
    public void setInterceptHorizontalScroll(boolean intercept) {
        this.interceptHorizontalScroll = intercept;
    }

    /**
     * 显示或结束刷新状态，不回调 OnRefreshListener
     */
    public void setRefreshing(boolean refresh) {
        // A repeated call with the same value does nothing, so the header sees onRefreshing or
        // onComplete only once per change.
        if (refresh == refreshing) {
            return;
        }
        refreshing = refresh;
        if (refresh) {
            header.onRefreshing();
            animateTo(refreshHeight(), null);
        } else {
            header.onComplete();
            animateTo(0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips the reset if a new refresh began before the collapse finished.
                    if (!refreshing) {
                        header.onReset();
                    }
                }
            });
        }
    }

    private View getTarget() {
        // Picks the first child that is not the header; the header is added in the constructor,
        // and the content is whichever other child comes first.
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != headerView) {
                    target = child;
                    break;
                }
            }
        }
        return target;
    }

    private int refreshHeight() {
        int h = headerView.getMeasuredHeight();
        // Before the first measure pass the header height is 0, so the dp fallback keeps the
        // refresh height usable, for example when setRefreshing is called early.
        if (h <= 0) {
            h = Math.round(DEFAULT_REFRESH_HEIGHT_DP * getResources().getDisplayMetrics().density);
        }
        return header.getRefreshHeight(h);
    }

    private boolean canChildScrollUp() {
        View child = getTarget();
        // A supplied callback replaces the default check completely.
        if (scrollUpCallback != null) {
            return scrollUpCallback.canChildScrollUp(this, child);
        }
        // canScrollVertically(-1) is true while the content can still scroll toward its top; in
        // that case the drag is left to the content.
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The header gets the full inner width and an unbounded height, so it takes its natural
        // height.
        measureChild(headerView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View child = getTarget();
        if (child != null) {
            // The content fills the padded area exactly; Math.max keeps the size from going
            // negative when the padding exceeds the view.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(height, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int headerHeight = headerView.getMeasuredHeight();
        // Places the header's bottom edge at the content's top, then moves it down by
        // getRefreshOffset. For example, a 180 px header with offset 0 spans -180..0 from the top
        // padding, and the translation reveals it.
        int headerTop = top - headerHeight + header.getRefreshOffset(headerHeight);
        headerView.layout(left, headerTop, left + headerView.getMeasuredWidth(), headerTop + headerHeight);
        View child = getTarget();
        if (child != null) {
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        // Reapplies the current offset so that a relayout during a pull or refresh keeps both
        // views in step with it.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                initialX = ev.getX();
                initialY = ev.getY();
                lastY = initialY;
                dragging = false;
                horizontalScrolling = false;
                // A touch that lands while the header is animating with some of it showing stops
                // the animation and takes over the drag at once.
                if (offset > 0 && animator != null && animator.isRunning()) {
                    animator.cancel();
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                // Once a gesture is classed as horizontal it stays unintercepted until the next
                // ACTION_DOWN.
                if (index < 0 || horizontalScrolling) {
                    return false;
                }
                float dx = ev.getX(index) - initialX;
                float dy = ev.getY(index) - initialY;
                // Checked only before a pull has started; dx must pass the slop and also exceed
                // dy, e.g. dx 30 with dy 10.
                if (!dragging && interceptHorizontalScroll
                        && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    horizontalScrolling = true;
                    return false;
                }
                // A pull starts only on a downward move past touch slop while the content is at
                // its top; lastY is reset here so the slop distance is not added to the offset.
                if (!dragging && dy > touchSlop && !canChildScrollUp()) {
                    dragging = true;
                    lastY = ev.getY(index);
                    header.onPullStart(offset, refreshHeight());
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the content.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getTarget() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // initialY is not set here; the slop test below uses the value recorded by
                // onInterceptTouchEvent.
                activePointerId = ev.getPointerId(0);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(activePointerId);
                if (index < 0) {
                    return dragging;
                }
                if (!dragging) {
                    // Same start conditions as in the intercept path; until they are met the
                    // gesture is kept but nothing moves.
                    if (ev.getY(index) - initialY <= touchSlop || canChildScrollUp()) {
                        return true;
                    }
                    dragging = true;
                    lastY = ev.getY(index);
                    header.onPullStart(offset, refreshHeight());
                }
                float y = ev.getY(index);
                // With a finger move from y 500 to 540, move is 20 px.
                float move = (y - lastY) * DRAG_RATE;
                lastY = y;
                int refreshHeight = refreshHeight();
                int max = header.getMaxScrollHeight(refreshHeight);
                // Clamps the new offset to 0..max, where max <= 0 means no upper bound. For
                // example, offset 100 with move -30 gives 70, and with max 300 an offset of 290
                // plus 20 stops at 300.
                moveTo(Math.max(0, Math.min(max > 0 ? max : Integer.MAX_VALUE, offset + move)));
                // While refreshing, a drag only moves the views and the header is not told about
                // pull progress.
                if (!refreshing) {
                    header.onPull(offset, move, refreshHeight);
                }
                return true;
            }
            // A newly added finger becomes the tracked one; lastY is reset so the switch causes no
            // jump.
            case MotionEvent.ACTION_POINTER_DOWN: {
                int index = ev.getActionIndex();
                activePointerId = ev.getPointerId(index);
                lastY = ev.getY(index);
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    finishPull();
                }
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                return false;
            default:
                return dragging;
        }
    }

    private void onSecondaryPointerUp(MotionEvent ev) {
        int index = ev.getActionIndex();
        if (ev.getPointerId(index) == activePointerId) {
            // When the tracked finger lifts, tracking moves to index 0, or to index 1 if the
            // lifted finger was at index 0.
            int newIndex = index == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newIndex);
            lastY = ev.getY(newIndex);
        }
    }

    /**
     * 松手：正在刷新回到刷新高度；超过刷新高度开始刷新；否则收起
     */
    private void finishPull() {
        int refreshHeight = refreshHeight();
        if (refreshing) {
            // While refreshing, a release above the refresh height settles back to it; otherwise
            // the animation targets the current offset, so the header stays where it was left.
            animateTo(offset > refreshHeight ? refreshHeight : (offset > 0 ? offset : 0), null);
        } else if (offset >= refreshHeight) {
            refreshing = true;
            header.onRefreshing();
            animateTo(refreshHeight, null);
            // Called after the settle animation has started, once per pull-started refresh;
            // setRefreshing never calls it.
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            animateTo(0, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!refreshing) {
                        header.onReset();
                    }
                }
            });
        }
    }

    private void animateTo(float to, Animator.AnimatorListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation carries on from wherever it
        // stopped.
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        applyOffset();
    }

    private void applyOffset() {
        headerView.setTranslationY(offset);
        View child = getTarget();
        if (child != null) {
            // When consumeScroll returns true the content keeps translation 0 and only the header
            // slides.
            child.setTranslationY(header.consumeScroll(child, headerView) ? 0 : offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animation so it stops moving views that are no longer attached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
