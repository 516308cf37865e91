/*
 * Spins the image one full turn every ROUND_DURATION milliseconds, repeating forever, through one
 * lazily created ObjectAnimator on the view's rotation property. pauseRotation freezes it at the
 * current angle and startRotation continues from there.
 */
package com.lansator.sportsapp.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * 音频直播中间的圆形图：startRotation 匀速转动（从暂停处继续），pauseRotation 停在当前角度
 */
public class RotateCircleImageView extends CircleImageView {

    private static final long ROUND_DURATION = 10000;
    private ObjectAnimator rotateAnimator;

    public RotateCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotation() {
        // The first call creates and starts the animator; later calls resume a paused one or start
        // one that is not running.
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotateAnimator.setDuration(ROUND_DURATION);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.start();
        } else if (rotateAnimator.isPaused()) {
            rotateAnimator.resume();
        } else if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    public void pauseRotation() {
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            rotateAnimator.pause();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rotateAnimator != null) {
            // Dropping the reference makes the next startRotation build a new animator that begins
            // again at 0 degrees.
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDetachedFromWindow();
    }
}
