/*
 * Shows hours, minutes and seconds left until an absolute time. setTime replaces any running
 * CountDownTask, which rewrites the three text views once a second through a weak reference and
 * writes 00 when done. The timer is cancelled when the view leaves its window, and also on
 * ON_DESTROY when the hosting context is a LifecycleOwner, since the view registers itself as an
 * observer.
 */
package com.lansator.bst.widget.product;

import android.annotation.TargetApi;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class AnalysisCountDownView extends LinearLayout implements LifecycleObserver{
    TextView hourView;
    TextView minuteView;
    TextView secondView;

    private CountDownTask timer;

    public AnalysisCountDownView(Context context) {
        this(context, null);
    }

    public AnalysisCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalysisCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnalysisCountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_analysis_count_down, this);
        hourView = (TextView) findViewById(R.id.hour_tv);
        minuteView = (TextView) findViewById(R.id.min_tv);
        secondView = (TextView) findViewById(R.id.second_tv);

        Context context = getContext();
        // Only a LifecycleOwner context registers the observer; with any other context, detaching
        // from the window is what stops the timer.
        if (context instanceof LifecycleOwner) {
            LifecycleOwner owner = (LifecycleOwner) context;
            owner.getLifecycle().addObserver(this);
        }
    }

    /**
     * timeStamp is in epoch milliseconds. Cancelling first keeps two timers from writing to the
     * same views. A past time gives a non-positive duration, and CountDownTimer then goes straight
     * to onFinish, showing 00.
     */
    public void setTime(long timeStamp) {
        cancelTimer();
        long msInFuture = timeStamp - System.currentTimeMillis();
        timer = new CountDownTask(this, msInFuture);
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this the timer is not restarted on reattach; setTime must be called again.
        cancelTimer();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy(){
        cancelTimer();
        timer = null;
    }

    public void cancelTimer(){
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Static, and holding the view only weakly, so a pending timer does not keep the view alive.
     */
    static class CountDownTask extends CountDownTimer {
        private WeakReference<AnalysisCountDownView> viewRef;

        CountDownTask(AnalysisCountDownView view, long msInFuture) {
            super(msInFuture, 1000);

            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (viewRef.get() == null) return;

            // Example: 3,725,400 ms left gives 3725 s, so hours 1, minutes 125 / 60 = 2 and
            // seconds 5, shown as 01, 02, 05. Hours are not wrapped at 24, and %02d only pads, so
            // 100 hours shows as 100.
            long totalSeconds = millisUntilFinished / 1000;

            AnalysisCountDownView countDownView = viewRef.get();
            if (countDownView != null) {
                long hour = totalSeconds / 3600;
                long sec = totalSeconds % 60;
                long min = totalSeconds % 3600 / 60;
                // Clamps to zero so a negative remainder never shows as negative digits.
                if (totalSeconds < 0L) {
                    sec = 0L;
                    min = 0L;
                    hour = 0L;
                }

                countDownView.hourView.setText(String.format(Locale.getDefault(), "%02d", hour));
                countDownView.minuteView.setText(String.format(Locale.getDefault(), "%02d", min));
                countDownView.secondView.setText(String.format(Locale.getDefault(), "%02d", sec));
            }

        }

        @Override
        public void onFinish() {
            if (viewRef.get() == null) return;

            AnalysisCountDownView countDownView = viewRef.get();
            countDownView.hourView.setText("00");
            countDownView.minuteView.setText("00");
            countDownView.secondView.setText("00");
        }
    }
}
