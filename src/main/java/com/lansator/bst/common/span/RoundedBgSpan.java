/*
 * Draws a span's text in white, in its own size, over a rounded background of one fill color,
 * centred vertically on the surrounding line. getSize stores the measured text width that draw
 * later uses for the background, and the text paint is copied once from the first host paint.
 */
package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

/**
 * 文字圆角背景
 */

public class RoundedBgSpan extends ReplacementSpan {

    private final Paint bgPaint;
    private float textSize;
    private int radius;
    private Paint textPaint;
    private int textWidth;
    private int padding;

    public RoundedBgSpan(int bgColor, int radius, float textSize, int padding) {
        this.radius = radius;
        this.textSize = textSize;
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        this.padding = padding;

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        // Padding is not added here, so it only grows the background vertically; the width stays
        // the bare text width.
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
        // Same centring as for the host text: the middle of the host box minus half the tag
        // height, shifted down by the tag ascent to reach a baseline.
        int textY = y + textPaintFmt.ascent + (textPaintFmt.descent - textPaintFmt.ascent) / 2
                - (fmi.descent - fmi.ascent) / 2 - fmi.ascent;

        // The background reaches padding beyond the tag's ascent-plus-leading above the baseline
        // and padding beyond its descent below it.
        top1 = textY - Math.abs(fmi.ascent + fmi.leading) - padding;
        bottom1 = textY + fmi.descent + padding;

        CharSequence cs = text.subSequence(start, end);
        // Empty or zero-width text draws no background.
        if(TextUtils.isEmpty(cs) || getTextPaint(paint).measureText(text,start,end) <= 0){
            canvas.drawText("", x, textY, tp);
        } else {

            // drawRoundRect with float edges needs API 21; earlier versions go through a RectF.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(x, top1, x + textWidth, bottom1, radius, radius, bgPaint);
            } else {
                RectF rect = new RectF(x, top1, x + textWidth, bottom1);
                canvas.drawRoundRect(rect, radius, radius, bgPaint);
            }
            tp.setColor(Color.WHITE);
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
