package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 圆形数字
 */
public class CircleNumberSpan extends ReplacementSpan {
    private float textSize;
    private Paint textPaint;
    private int padding;
    private int textWidth;
    private final Paint bgPaint;

    public CircleNumberSpan(int bgColor, float textSize, int padding) {
        this.textSize = textSize;
        this.padding = padding;
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        Paint tp = getTextPaint(paint);
        Paint.FontMetricsInt fmt = tp.getFontMetricsInt();
        // The width equals the text height plus padding on both sides, so the box is square and
        // the circle fits it. draw reads this cached value, so getSize must run first. fm is left
        // untouched, so the line height does not change.
        textWidth = fmt.descent + Math.abs(fmt.ascent + fmt.leading) + padding * 2;
        return textWidth;
    }

    /**
     * Draw the span into the given canvas.
     *
     * @param canvas the canvas to draw into
     * @param text   the text to draw
     * @param start  the start offset of the span in the text
     * @param end    the end offset of the span in the text
     * @param x      the edge of the replacement closest to the leading margin
     * @param top    the top of the line
     * @param y      the baseline
     * @param bottom the bottom of the line
     * @param paint  the work paint
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tp = getTextPaint(paint);
        Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        // Simplifies to (top + bottom) / 2 - (ascent + descent) / 2, which puts the text's middle
        // at the line's middle. Top 0, bottom 60, ascent -28 and descent 8 give 40.
        int textY = y - (fmi.descent + y + fmi.ascent + y) / 2 + (bottom + top) / 2;

        // The circle's top edge sits one padding above the text top.
        int top1 = textY - Math.abs(fmi.ascent + fmi.leading) - padding;

        canvas.drawCircle(textWidth / 2 + x, top1 + textWidth / 2, textWidth / 2, bgPaint);

        tp.setColor(Color.WHITE);
        CharSequence cs = text.subSequence(start, end);
        // Centers the text horizontally inside the circle.
        float n = (textWidth - tp.measureText(cs.toString())) / 2F;
        canvas.drawText(cs.toString(), x + n, textY, tp);
    }

    /**
     * Built once from the first paint seen at textSize, so later changes to the line paint do not
     * reach it.
     */
    private Paint getTextPaint(Paint paint) {
        if (textPaint == null) {
            textPaint = new TextPaint(paint);
            textPaint.setTextSize(textSize);
        }
        return textPaint;
    }
}
