/*
 * Draws a circular progress ring inside the largest centred square, with the percentage text at
 * the centre and a caption below it. setMax and setProgress keep progress within 0..max, and every
 * setter calls postInvalidate so that callers off the UI thread can update the view. onDraw works
 * out both the arc sweep and the percentage from progress and max.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上画出进度弧，中间显示百分比，下方显示说明文字
 */
public class RoundProgressBar extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private String textStr = "";
    private final float density;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public synchronized void setMax(int max) {
        // A max of zero or less falls back to 100, so onDraw never divides by zero.
        this.max = max > 0 ? max : 100;
        postInvalidate();
    }

    public synchronized void setProgress(int progress) {
        // Clamps to 0..max, e.g. 150 becomes 100 and -5 becomes 0 when max is 100.
        this.progress = Math.max(0, Math.min(progress, max));
        postInvalidate();
    }

    public void setTextStr(String textStr) {
        this.textStr = textStr == null ? "" : textStr;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Insets by half the stroke so the ring stays inside the view. For a 200x100 view with an
        // 8 px stroke: size 100, and the oval spans 54..146 across and 4..96 down.
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);

        ringPaint.setColor(0xFFE0E0E0);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(0xFFF44336);
        // Starts at -90 degrees, the top of the ring, and sweeps in proportion to progress, e.g.
        // 25 of 100 gives 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / max, false, ringPaint);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        textPaint.setColor(0xFFF44336);
        textPaint.setTextSize(14 * density);
        // Integer division truncates, so 2 of 3 shows 66%.
        canvas.drawText(progress * 100 / max + "%", cx, cy, textPaint);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(10 * density);
        // The caption baseline sits 14 dp below the percentage baseline.
        canvas.drawText(textStr, cx, cy + 14 * density, textPaint);
    }
}
