/*
 * A full-screen overlay that asks the user what to do about a login from another device, and
 * reports the choice through a listener as one of three action codes. The dialog layout is
 * inflated when the view is attached to a window, not in the constructors. Taps on the positive or
 * negative button, and any back key event, are turned into those codes for the owner to handle.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Context;
import android.support.annotation.IntDef;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.ScreenUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IMLongDistanceLoginView extends RelativeLayout implements View.OnClickListener {

    public static final int ACTION_NEGATIVE = 1;
    public static final int ACTION_POSITIVE = 2;
    public static final int ACTION_BACK = 3;

    private OnActionClickListener actionListener;

    /**
     * Restricts listener arguments to the three action constants at compile time; with SOURCE
     * retention the annotation is not kept at runtime.
     */
    @IntDef({ACTION_NEGATIVE, ACTION_POSITIVE, ACTION_BACK})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {

    }

    public IMLongDistanceLoginView(Context context) {
        super(context);
    }

    public IMLongDistanceLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMLongDistanceLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The inflated content is added as children of this RelativeLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_global_long_distance_login_dialog, this);

        TextView positive = (TextView) findViewById(R.id.positive);
        TextView negative = (TextView) findViewById(R.id.negative);

        LinearLayout rootLl = (LinearLayout) findViewById(R.id.root_ll);
        // Dialog width is 84% of the screen, truncated; on a 1080 px screen that is 907 px.
        rootLl.getLayoutParams().width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.84f);

        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.positive) {
            if (actionListener != null) {
                actionListener.onAction(ACTION_POSITIVE);
            }
        } else if (id == R.id.negative) {
            if (actionListener != null) {
                actionListener.onAction(ACTION_NEGATIVE);
            }
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionListener = listener;
    }

    /**
     * Every back key event is consumed and reported, without a check on key action, so a press and
     * its release each call the listener with ACTION_BACK; other keys pass to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (actionListener != null) {
                actionListener.onAction(ACTION_BACK);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public interface OnActionClickListener {
        void onAction(@Action int action);
    }
}
