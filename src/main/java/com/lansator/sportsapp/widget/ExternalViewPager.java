/*
 * ViewPager that catches IllegalArgumentException from its own touch handling and reports the
 * event as unhandled instead of crashing.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 放可缩放图片的 ViewPager：多指缩放时 ViewPager 可能因触点索引越界抛异常，这里吞掉该异常
 */
public class ExternalViewPager extends ViewPager {

    public ExternalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager neither intercepts nor consumes that event; the
            // gesture continues with the next event.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
