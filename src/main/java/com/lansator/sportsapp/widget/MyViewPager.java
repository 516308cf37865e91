/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attr) {
		super(context, attr);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// If the base call throws, this stays false, so the gesture is not intercepted and the
		// stack trace is printed.
		boolean result = false;
		try {
			result = super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}

		return result;
	}
}
