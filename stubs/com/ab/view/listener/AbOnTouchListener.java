// Stand-in for AndBase com.ab.view.listener.AbOnTouchListener: a touch event on the view.
package com.ab.view.listener;

import android.view.MotionEvent;

public interface AbOnTouchListener {

    void onTouch(MotionEvent event);
}
