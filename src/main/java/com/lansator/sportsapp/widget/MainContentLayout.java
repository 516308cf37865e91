/*
 * Blocks touches to its children while a DragLayoutViewPager is not closed, and closes it when the
 * finger lifts. When the drag layout reports Close, interception and touch handling fall through
 * to RelativeLayout. setDragLayout must be called before any touch arrives.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MainContentLayout extends RelativeLayout {
    private DragLayoutViewPager dragLayout;

    public MainContentLayout(Context context) {
        super(context);
    }

    public MainContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragLayout(DragLayoutViewPager dragLayout) {
        this.dragLayout = dragLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // dragLayout is dereferenced on every touch, so it must have been set through
        // setDragLayout first.
        if (dragLayout.getStatus() == DragLayoutViewPager.DragStatus.Close) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Intercepting while the drag layout is not closed routes the gesture to this view's
            // onTouchEvent instead of the children.
            return true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLayout.getStatus() == DragLayoutViewPager.DragStatus.Close) {
            return super.onTouchEvent(event);
        } else {
            int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                // Only the release closes the drag layout; other actions are consumed with no
                // effect.
                case MotionEvent.ACTION_UP:
                    dragLayout.close();
                    break;
            }
            return true;
        }
    }
}
