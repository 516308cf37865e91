/*
 * Side drawer built on ViewDragHelper. The second child (the main view) slides horizontally
 * between 0 and range to uncover the first child (the menu) beneath it. mainLeft alone records the
 * main view's offset: the drag callbacks update it, onLayout reapplies it, and dispatchDragEvent
 * turns it into the slide fraction and the open/close callbacks. A release, open() or close()
 * starts a settle animation, which computeScroll advances one frame at a time.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单布局：第一个子 View 是菜单，第二个是主内容。向右拖动主内容（或调用 open）露出菜单，
 * 松手时按位置和速度打开或关闭。
 */
public class DragLayoutViewPager extends FrameLayout {

    public enum DragStatus {
        Drag, Open, Close
    }

    public interface OnDragListener {
        void onDrawerOpened();

        void onDrawerClosed();

        void onDrawerSlide(float slideOffset);
    }

    private final ViewDragHelper dragHelper;
    private View menuView;
    private View mainView;
    /**
     * Set in onSizeChanged; it is zero until the view first gets a size.
     */
    private int range;
    private int mainLeft;
    private boolean dragEnabled = true;
    private DragStatus status = DragStatus.Close;
    private OnDragListener listener;

    public DragLayoutViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayoutViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Either child can be captured; dragging the menu is redirected to move the main
                // view in the callbacks below.
                return dragEnabled;
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The main view uses its proposed left; the menu stays put, so its dx is added to
                // mainLeft instead. With range 600, a proposed 700 clamps to 600 and -20 clamps to
                // 0.
                int base = child == mainView ? left : mainLeft + dx;
                return Math.max(0, Math.min(base, range));
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                // When the menu was dragged, it is pinned back at 0 and the main view is laid out
                // at the new mainLeft, so the menu drag moves the content.
                mainLeft = changedView == mainView ? left : Math.max(0, Math.min(mainLeft + dx, range));
                if (changedView == menuView) {
                    menuView.layout(0, 0, getWidth(), getHeight());
                    mainView.layout(mainLeft, 0, mainLeft + getWidth(), getHeight());
                }
                dispatchDragEvent();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // && binds tighter than ||, so any rightward velocity opens and any leftward
                // velocity closes. At zero velocity the 30% mark decides: with range 600, mainLeft
                // 200 is past 180 and opens.
                if (xvel > 0 || xvel == 0 && mainLeft > range * 0.3f) {
                    open();
                } else {
                    close();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children both views stay null, and touches fall through to
        // FrameLayout.
        if (getChildCount() >= 2) {
            menuView = getChildAt(0);
            mainView = getChildAt(1);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawer opens to 60% of the width: for a width of 1000, range is 600.
        range = (int) (w * 0.6f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mainView != null) {
            // Reapplies the current offset after FrameLayout's own layout; otherwise any relayout
            // would snap the content back to 0.
            mainView.layout(mainLeft, 0, mainLeft + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragEnabled && mainView != null && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each call advances the settle one step; invalidating again keeps it running until
        // ViewDragHelper reports it done.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchDragEvent() {
        // The range == 0 check avoids dividing by zero before the first size change; the fraction
        // then reads 0.
        float percent = range == 0 ? 0 : mainLeft / (float) range;
        if (listener != null) {
            listener.onDrawerSlide(percent);
        }
        DragStatus last = status;
        // Status depends on mainLeft alone, and entering Drag fires no callback, only the slide
        // fraction.
        status = mainLeft == 0 ? DragStatus.Close : mainLeft == range ? DragStatus.Open : DragStatus.Drag;
        if (listener != null && last != status) {
            if (status == DragStatus.Close) {
                listener.onDrawerClosed();
            } else if (status == DragStatus.Open) {
                listener.onDrawerOpened();
            }
        }
    }

    public void open() {
        // smoothSlideViewTo returns true only when motion is needed, so an already open drawer
        // starts no animation.
        if (mainView != null && dragHelper.smoothSlideViewTo(mainView, range, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void close() {
        if (mainView != null && dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public DragStatus getStatus() {
        return status;
    }

    /** 是否允许手势拖动 */
    public void setDrag(boolean enabled) {
        // Turns off interception and capture but leaves the drawer where it is; open() and close()
        // still work.
        dragEnabled = enabled;
    }

    public void setOnLayoutDragingListener(OnDragListener listener) {
        this.listener = listener;
    }
}
