/*
 * Adds one view at a time to the activity's window as an application-level panel centered on
 * screen; show always removes this helper's previous view first, and dismiss removes it.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 在页面之上浮层显示一个视图，同一时间只显示一个
 */
public class OverlayHelper {

    private final Activity activity;
    private View shownView;

    public OverlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(View view) {
        dismiss();
        // Nothing is added to the window of an activity that is finishing.
        if (activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        activity.getWindowManager().addView(view, params);
        shownView = view;
    }

    public void dismiss() {
        if (shownView != null) {
            // Immediate removal lets show add a new view right after without waiting for the next
            // frame.
            activity.getWindowManager().removeViewImmediate(shownView);
            shownView = null;
        }
    }
}
