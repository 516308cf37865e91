// Stand-in for AndBase com.ab.view.progress.AbHorizontalProgressBar: a flat horizontal progress bar, progress 0..100.
package com.ab.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AbHorizontalProgressBar extends View {
    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public AbHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + w, bottom, paint);
        paint.setColor(0xFFFF8A00);
        canvas.drawRect(getPaddingLeft(), top, getPaddingLeft() + w * progress / (float) MAX, bottom, paint);
    }
}
