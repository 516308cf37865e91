/*
 * Overlay announcing that the red-packet pool is open. It inflates its layout into itself and maps
 * taps on close_iv and grab_tv, and the back key, to action codes for one ActionClickListener.
 * While no listener is set, none of these does anything.
 */
package com.lansator.sportsapp.biz.bstpage.redpkgpool;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lansator.bstapplib.R;

/**
 * 红包池开抢提示浮层：1 关闭，2 去抢红包，3 返回键
 */
public class RedPackageStartGrabView extends FrameLayout implements View.OnClickListener {

    public static final int ACTION_CLOSE = 1;
    public static final int ACTION_GRAB = 2;
    public static final int ACTION_BACK = 3;

    private ActionClickListener actionListener;

    public RedPackageStartGrabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_red_package_start_grab, this);
        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.grab_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (actionListener != null) {
            // Only grab_tv gives ACTION_GRAB; the only other clicked view, close_iv, gives
            // ACTION_CLOSE.
            actionListener.onAction(v.getId() == R.id.grab_tv ? ACTION_GRAB : ACTION_CLOSE);
        }
    }

    public void setOnActionClickListener(ActionClickListener listener) {
        this.actionListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the press and the release of the back key are consumed; reporting only on ACTION_UP
        // gives exactly one ACTION_BACK per press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (actionListener != null && event.getAction() == KeyEvent.ACTION_UP) {
                actionListener.onAction(ACTION_BACK);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface ActionClickListener {
        void onAction(int which);
    }
}
