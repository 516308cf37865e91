/*
 * Lets the FrameLayout measure as usual, then, in FIT mode with a positive ratio, measures again
 * with exact specs that shrink one side so the box matches the ratio inside the space it first
 * took. Changing the ratio or the mode calls requestLayout, so the next layout pass applies it.
 */
package com.selvalio.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Preview container of the streaming SDK: keeps its children at the video's aspect ratio
 * ({@link Mode#FIT}) or lets them fill the whole area ({@link Mode#FULL}).
 */
public class UAspectFrameLayout extends FrameLayout {

    public enum Mode {
        FIT,
        FULL
    }

    private float aspectRatio;
    private Mode showMode = Mode.FIT;

    public UAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param ratio width / height of the video; 0 or less keeps the measured size
     */
    public void setAspectRatio(float ratio) {
        // An unchanged ratio is skipped to avoid a needless layout pass.
        if (aspectRatio != ratio) {
            aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setShowMode(Mode mode) {
        showMode = mode;
        requestLayout();
    }

    /** the preview surface is not put on top of the window */
    public boolean isZOrderOnTop() {
        return false;
    }

    /** the preview surface is not put on top of other surfaces */
    public boolean isZOrderMediaOverlay() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (showMode == Mode.FULL || aspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A zero side gives no usable ratio to compare, so the first measurement is kept.
        if (width == 0 || height == 0) {
            return;
        }
        // Shrinks one side so that width / height matches the video.
        if ((float) width / height > aspectRatio) {
            // Example: measured 1080x1080 with ratio 16/9 (about 1.78). 1.0 is not greater, so
            // height becomes (int)(1080/1.78) = 607 and the box is 1080x607.
            width = (int) (height * aspectRatio);
        } else {
            height = (int) (width / aspectRatio);
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
