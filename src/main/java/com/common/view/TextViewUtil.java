/*
 * Sizes a TextView's text so a single line fits the view's inner width. adjust sets the starting
 * size and registers a layout listener, and every layout the listener sees calls fit to recompute
 * the size from that start. Each call to adjust adds another listener, so one call per view is
 * enough.
 */
package com.common.view;

import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Fits a TextView's text to its width: it starts at the given size and shrinks, one sp at a
 * time, while the text is wider than the view.
 */
public final class TextViewUtil {

    private static final float MIN_SP = 8f;

    private TextViewUtil() {
    }

    /**
     * @param maxSp the largest text size, in sp
     */
    public static void adjust(final TextView textView, final float maxSp) {
        // The view starts at the largest size, so text that already fits is never shrunk.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSp);
        textView.addOnLayoutChangeListener(new android.view.View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(android.view.View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                fit(textView, maxSp);
            }
        });
    }

    private static void fit(TextView textView, float maxSp) {
        // Inner width excludes padding. Before the first layout the width is 0, so fit returns
        // without changing anything.
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0 || textView.getText() == null) {
            return;
        }
        String text = textView.getText().toString();
        float scaledDensity = textView.getResources().getDisplayMetrics().scaledDensity;
        // Measures with a copy of the view's paint, so trial sizes never touch the view until a
        // final size is chosen.
        Paint paint = new Paint(textView.getPaint());
        float sp = maxSp;
        paint.setTextSize(sp * scaledDensity);
        // Shrinks one sp per step, starting again from maxSp each time, so the size can grow back
        // as well. For example, with maxSp 20 and scaledDensity 2, a text about 300 px wide at 20
        // sp against 250 px of room fits at about 16 sp, after four steps. A maxSp of 8 or less
        // skips the loop, and the text may still overflow at MIN_SP.
        while (sp > MIN_SP && paint.measureText(text) > available) {
            sp -= 1f;
            paint.setTextSize(sp * scaledDensity);
        }
        // setTextSize makes the view lay out again, which calls fit again. Skipping the call when
        // the size is already within half a pixel ends that loop on the second pass.
        if (Math.abs(textView.getTextSize() - sp * scaledDensity) > 0.5f) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
