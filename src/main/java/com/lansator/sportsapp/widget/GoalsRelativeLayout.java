/*
 * A RelativeLayout that passes key events to an optional KeyEventListener before its normal
 * dispatch.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class GoalsRelativeLayout extends RelativeLayout {

	public GoalsRelativeLayout(Context context) {
		super(context);
	}

	public GoalsRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoalsRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 监听回调
	 */
	private KeyEventListener keyEventListener;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (keyEventListener != null) {
			// When a listener is set, its return value becomes the result and
			// super.dispatchKeyEvent is skipped, so neither this layout's children nor its own key
			// handling see the event.
			return keyEventListener.onKeyEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 返回回调
	 */
	public KeyEventListener getDispatchKeyEventListener() {
		return keyEventListener;
	}

	/**
	 * 设置回调
	 */
	public void setDispatchKeyEventListener(KeyEventListener listener) {
		// Passing null restores the normal RelativeLayout key dispatch.
		this.keyEventListener = listener;
	}

	/**
	 * 回调接口
	 */
	public interface KeyEventListener {
		public boolean onKeyEvent(KeyEvent event);
	}

}
