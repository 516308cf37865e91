/*
 * Wraps one content child between a header above and a footer below, and moves all of them
 * together by giving every child the same translationY (offset). onInterceptTouchEvent claims a
 * vertical drag once it passes the touch slop and the content cannot scroll further that way;
 * onTouchEvent then adds half of each finger movement to offset. On release, release() either
 * settles at the header or footer height and calls the listener, or springs back to 0.
 * finishRefresh clears the busy flags and animates back, and no new drag is claimed while one of
 * those flags is set.
 */
package com.lansator.sportsapp.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载更多的容器：包住一个内容 View，到顶下拉露出头部，到底上拉露出底部，
 * 拉过头部（底部）高度松手回调 onRefresh（onLoadMore），结束后调用 finishRefresh 收起。
 */
public class SpringView extends ViewGroup {
    /**
     * Only half of the finger movement becomes offset, so a 120px header needs 240px of finger
     * travel before it triggers.
     */
    private static final float DRAG_RATE = 0.5f;
    /**
     * Length in milliseconds of every snap animation.
     */
    private static final int ANIMATE_DURATION = 250;

    /**
     * 头部、底部的移动方式
     */
    public enum SpringType {
        /**
         * 随内容一起移动
         */
        FOLLOW
    }

    public interface OnRefreshListener {
        void onRefresh();

        /**
         * 上拉加载更多（也可实现 onLoadmore）
         */
        default void onLoadMore() {
            // Forwards to the lowercase variant, so a listener may implement either name;
            // overriding onLoadMore bypasses onLoadmore.
            onLoadmore();
        }

        default void onLoadmore() {
        }
    }

    /**
     * 代替内容自身的滚动判断，决定能否下拉、上拉（canPullDown 或 canScrollUp，canPullUp 或 canScrollDown）
     */
    public interface ScrollableChecker {
        /**
         * Each pair of defaults delegates one way, so implementing either method of a pair is
         * enough; with neither, pulling in that direction is never allowed.
         */
        default boolean canPullDown() {
            return canScrollUp();
        }

        default boolean canScrollUp() {
            return false;
        }

        default boolean canPullUp() {
            return canScrollDown();
        }

        default boolean canScrollDown() {
            return false;
        }
    }

    /**
     * Minimum finger travel in pixels, from ViewConfiguration, before a move counts as a drag.
     */
    private final int touchSlop;
    private SpringHeader header;
    private SpringHeader footer;
    private View content;
    private SpringType type = SpringType.FOLLOW;
    private OnRefreshListener listener;
    private ScrollableChecker checker;
    private boolean loadMoreEnabled = true;

    /**
     * Y of the down event; the start of a drag is judged by total travel from here, not by single
     * moves.
     */
    private float initialY;
    /**
     * Y of the previous handled move; each move adds only the change since then.
     */
    private float lastY;
    private boolean dragging;
    private boolean refreshing;
    private boolean loading;
    /**
     * Current shift of all children: positive shows the header, negative the footer, 0 at rest.
     */
    private float offset;
    /**
     * Only one snap animation runs at a time; starting a new one cancels the previous.
     */
    private ValueAnimator animator;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(SpringType type) {
        this.type = type;
    }

    public void setHeader(SpringHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // The header becomes an ordinary child, so getContent has to skip it when it picks the
        // content view.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFooter(SpringFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * A non-null checker replaces the content's own canScrollVertically test for both directions.
     */
    public void setContentScrollable(ScrollableChecker checker) {
        this.checker = checker;
    }

    /**
     * 是否允许上拉加载更多
     */
    public void setLoadmore(boolean enable) {
        this.loadMoreEnabled = enable;
    }

    /**
     * 结束刷新或加载，收起头部和底部
     */
    public void finishRefresh() {
        // Clears both flags whichever one was set, so the same call ends a refresh or a load.
        refreshing = false;
        loading = false;
        animateTo(0);
    }

    public void onFinishFreshAndLoad() {
        finishRefresh();
    }

    public void finishRefreshAndLoad() {
        finishRefresh();
    }

    /**
     * Content is the first child that is neither header nor footer. The search runs again when
     * none is cached or the cached view has been removed from this layout.
     */
    private View getContent() {
        if (content == null || content.getParent() != this) {
            content = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != header && child != footer) {
                    content = child;
                    break;
                }
            }
        }
        return content;
    }

    private boolean canPullDown() {
        if (header == null) {
            return false;
        }
        if (checker != null) {
            return checker.canPullDown();
        }
        // canScrollVertically(-1) returning false means the content is at its top, so a downward
        // pull may start.
        return getContent() != null && !getContent().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        if (footer == null || !loadMoreEnabled) {
            return false;
        }
        if (checker != null) {
            return checker.canPullUp();
        }
        return getContent() != null && !getContent().canScrollVertically(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are sized inside the padding; a negative result is clamped to 0.
        int width = Math.max(0, getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header || child == footer) {
                // Header and footer take their natural height (UNSPECIFIED), which becomes their
                // trigger distance; the content fills the padded area exactly.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View child = getContent();
        int contentBottom = top;
        if (child != null) {
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            contentBottom = top + child.getMeasuredHeight();
        }
        if (header != null) {
            // The header sits just above the top padding edge and the footer just below the
            // content, both out of view until offset moves them in; an 80px header spans top-80 to
            // top.
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
        // Re-applies the current offset so children added since it last changed, such as a new
        // header, get the same translation.
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a refresh or load is running, no drag is claimed and touches go to the content.
        if (!isEnabled() || getContent() == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                lastY = initialY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - initialY;
                // Direction and permission are both checked: with touchSlop 8, a 10px move down is
                // claimed only if canPullDown, and a 10px move up only if canPullUp.
                if (!dragging && ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp()))) {
                    dragging = true;
                    // lastY restarts here so the slop distance is not added to offset.
                    lastY = ev.getY();
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Taking the down event when no child handled it keeps the rest of the gesture
                // coming to this view.
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    return false;
                }
                // A 40px finger move adds 20px to offset.
                float move = (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                float newOffset = offset + move;
                // 不越过起点换到另一方向
                if (offset > 0 && newOffset < 0 || offset < 0 && newOffset > 0) {
                    // With offset 10 and a move of -30, offset lands on 0 rather than -20.
                    newOffset = 0;
                }
                offset = newOffset;
                applyOffset();
                // The header shows its release text once offset reaches its full height; the
                // footer compares against the negated offset.
                if (offset > 0 && header != null) {
                    header.onPull(offset >= header.getHeight());
                } else if (offset < 0 && footer != null) {
                    footer.onPull(-offset >= footer.getHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag this view claimed is settled; a tap or an unclaimed gesture leaves
                // the offset alone.
                if (dragging) {
                    dragging = false;
                    release();
                }
                return false;
            default:
                return dragging;
        }
    }

    private void release() {
        // A release at or beyond the header height starts a refresh and parks at exactly that
        // height: with height 120 and offset 150, it animates back to 120. A shorter pull falls
        // through to the final branch and springs back to 0.
        if (offset > 0 && header != null && offset >= header.getHeight()) {
            refreshing = true;
            header.onRunning();
            animateTo(header.getHeight());
            // The listener runs after the flag is set and the animation has started, so calling
            // finishRefresh from onRefresh cancels that animation and heads back to 0.
            if (listener != null) {
                listener.onRefresh();
            }
        } else if (offset < 0 && footer != null && -offset >= footer.getHeight()) {
            loading = true;
            footer.onRunning();
            animateTo(-footer.getHeight());
            if (listener != null) {
                listener.onLoadMore();
            }
        } else {
            animateTo(0);
        }
    }

    private void animateTo(float to) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation continues from wherever it
        // stopped.
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(ANIMATE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                applyOffset();
                // Only an animation ending at 0 resets the texts; its last frame delivers the end
                // value exactly.
                if (offset == 0) {
                    if (header != null) {
                        header.onReset();
                    }
                    if (footer != null) {
                        footer.onReset();
                    }
                }
            }
        });
        animator.start();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            // Header, footer and content all get the same translation, which is how the header
            // slides in together with the content.
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates to a detached view; if the animation had not yet reached 0, onReset is not
        // called.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
