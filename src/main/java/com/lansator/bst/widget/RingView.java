/*
 * Draws a red rectangular frame with an arc drawn on top of it. Starting at the top and running
 * clockwise, a black stretch covers percent of the circle and a yellow stretch covers the rest.
 * Two yellow text lines sit just above and just below the vertical center. setTexts stores the
 * values and invalidates, and onDraw renders from them with paints built on every draw.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环
 */
public class RingView extends View {

    /**
     * setTexts must run before the first draw, since onDraw passes topText and bottomText straight
     * to drawText.
     */
    String topText;
    String bottomText;
    int percent;

    public RingView(Context context) {
        super(context);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setTexts(String topText, String bottomText, int percent) {
        this.topText = topText;
        this.bottomText = bottomText;
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int space = (getWidth() - getHeight() / 2) / 2;
        int questionHeight = getHeight() / 4;

        Paint p = new Paint();
        p.setAntiAlias(true);

        RectF oval;
        // The inset equals the stroke width; since a stroke is centered on its path, the 5 px line
        // stays fully inside the view.
        int fw = 5;
        oval = new RectF(fw, fw,
                getWidth() - fw,
                getHeight() - fw);

        p.setColor(Color.RED);
        p.setStyle(Paint.Style.STROKE); //设置空心
        p.setStrokeWidth(fw);
        canvas.drawRect(oval, p);

        p.setColor(Color.BLACK);
        // Example: percent 25 gives 90 degrees, black from 12 o'clock to 3 o'clock and yellow for
        // the remaining 270. The oval fills the view, so a non-square view draws an ellipse.
        float angle = (float) (percent / 100.0) * 360;
        canvas.drawArc(oval, -90, angle, false, p); //绘制圆弧

        p.setColor(Color.YELLOW);
        canvas.drawArc(oval, -90 + angle, 360 - angle, false, p); //绘制圆弧

        Paint pTxt = new Paint();
        // Raw pixels, not scaled for density.
        pTxt.setTextSize(26);
        pTxt.setTextAlign(Paint.Align.CENTER);
        pTxt.setAntiAlias(true);
        pTxt.setColor(Color.YELLOW);

        // fontMetrics.top is negative, so this baseline puts the top of the second line's glyphs
        // at the center. The first line uses the center as its baseline, so it sits just above.
        int baseline = getHeight() / 2 - (pTxt.getFontMetricsInt().top);

        canvas.drawText(topText, getWidth() / 2, getHeight() / 2, pTxt);
        canvas.drawText(bottomText, getWidth() / 2, baseline, pTxt);
    }
}
