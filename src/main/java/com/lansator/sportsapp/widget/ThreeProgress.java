/*
 * Draws a horizontal bar inside the padding, split left to right into three coloured segments
 * whose widths are each part's share of total. When total is zero or less, or there is no room, it
 * draws a single bar in the empty colour instead.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 三段比例条：按 胜/平/负 各占总数的比例横向画三段颜色（主胜红、平绿、客胜蓝）；总数为 0 时画一条灰底
 */
public class ThreeProgress extends View {

    private static final int COLOR_EMPTY = 0xFFE0E0E0;
    private static final int[] COLORS = {0xFFE53935, 0xFF43A047, 0xFF1E88E5};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept apart from parts: segment widths are divided by this value as given, not by the sum of
     * the parts.
     */
    private float total;
    private final float[] parts = new float[3];

    public ThreeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** total 为三段之和；first/second/third 依次为主胜、平、客胜 */
    public void setValues(float total, float first, float second, float third) {
        this.total = total;
        parts[0] = first;
        parts[1] = second;
        parts[2] = third;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Also prevents a division by zero in the segment loop below.
        if (total <= 0 || width <= 0) {
            paint.setColor(COLOR_EMPTY);
            rect.set(left, top, left + Math.max(width, 0), bottom);
            canvas.drawRect(rect, paint);
            return;
        }
        for (int i = 0; i < parts.length; i++) {
            // For example, width 300 with total 10 and parts 5, 3 and 2 gives segments of 150, 90
            // and 60 px.
            float w = width * parts[i] / total;
            paint.setColor(COLORS[i]);
            rect.set(left, top, left + w, bottom);
            canvas.drawRect(rect, paint);
            left += w;
        }
    }
}
