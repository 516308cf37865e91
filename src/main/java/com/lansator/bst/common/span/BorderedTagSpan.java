/*
 * Draws a span's text in its own size and color over a rounded rectangle filled with one color and
 * outlined in another, centred vertically on the surrounding line. getSize measures the width with
 * a private text paint and stores it in textWidth, which draw then uses for the rectangle, so
 * getSize must run first. The text paint is copied from the first host paint seen and reused
 * afterwards.
 */
package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

public class BorderedTagSpan extends ReplacementSpan {

    private final Paint bgPaint;
    private int textSize;
    private int bgColor, borderColor, textColor, radius;
    private TextPaint textPaint;
    private int textWidth;

    public BorderedTagSpan(int bgColor, int borderColor,int textColor, int radius, int textSize) {
        this.radius = radius;
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        this.bgColor = bgColor;
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // Width is the text alone with no horizontal padding, and fm is left untouched, so line
        // height comes from the surrounding text.
        textWidth = (int) getTextPaint(paint).measureText(text, start, end);
        return textWidth;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint tp = getTextPaint(paint);

        // 背景上边距
        int top1;
        Paint.FontMetricsInt fmi = tp.getFontMetricsInt();
        // 背景下边距
        int bottom1;

        Paint.FontMetricsInt textPaintFmt = paint.getFontMetricsInt();
        // Centres the tag text on the host text: host top plus half the host height, minus half
        // the tag height, minus the tag ascent. With host ascent -30 and descent 10, tag ascent
        // -20 and descent 5, and y 100, this gives 90 - 12 + 20 = 98.
        int textY = y + textPaintFmt.ascent + (textPaintFmt.descent - textPaintFmt.ascent) / 2
                - (fmi.descent - fmi.ascent) / 2 - fmi.ascent;

        top1 = textY - Math.abs(fmi.ascent + fmi.leading);
        bottom1 = textY + fmi.descent;

        CharSequence cs = text.subSequence(start, end);
        if(TextUtils.isEmpty(cs) || getTextPaint(paint).measureText(text,start,end) <= 0){
            canvas.drawText("", x, textY, tp);
        } else {
            // Style is reset to FILL on every draw because the border pass below leaves the shared
            // paint in STROKE.
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(bgColor);
            // The float-coordinate drawRoundRect exists only from API 21; older versions need a
            // RectF.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x, top1, x + textWidth, bottom1, radius, radius, bgPaint);
            } else {
                RectF rect = new RectF(x, top1, x + textWidth, bottom1);
                canvas.drawRoundRect(rect, radius, radius, bgPaint);
            }
            bgPaint.setColor(borderColor);
            bgPaint.setStyle(Paint.Style.STROKE);
            bgPaint.setStrokeWidth(1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x, top1, x + textWidth, bottom1, radius, radius, bgPaint);
            } else {
                RectF rect = new RectF(x, top1, x + textWidth, bottom1);
                canvas.drawRoundRect(rect, radius, radius, bgPaint);
            }
            tp.setColor(textColor);
            canvas.drawText(cs.toString(), x, textY, tp);
        }
    }

    private Paint getTextPaint(Paint paint) {
        if (textPaint == null) {
            textPaint = new TextPaint(paint);
            textPaint.setTextSize(textSize);
        }
        return textPaint;
    }
}
