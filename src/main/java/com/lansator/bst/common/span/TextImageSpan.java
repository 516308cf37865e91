/*
 * Draws a span's text in a given size and color on top of its drawable. The drawable is stretched
 * to the text width and reaches from padding above the ascent to padding below the descent.
 */
package com.lansator.bst.common.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;

public class TextImageSpan extends ImageSpan {

    private int textColor, textSize;
    private int padding, textWidth;
    private Drawable drawable;

    public TextImageSpan(Drawable b, int textColor, int textSize, int padding) {
        super(b);
        this.drawable = b;
        this.textColor = textColor;
        this.textSize = textSize;
        this.padding = padding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // The width is measured with textSize applied, the same text size that draw uses.
        float oldTextSize = paint.getTextSize();
        paint.setTextSize(textSize);
        textWidth = (int) paint.measureText(text, start, end);
        paint.setTextSize(oldTextSize);
        return textWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float bT = y - Math.abs(fontMetrics.ascent + fontMetrics.leading) - padding;
        // If the upper edge would fall above 0, it is clamped to the line top.
        int bottom1 = (int) bT < 0 ? top : (int) bT;
        int top1 = (int) (y + fontMetrics.descent + padding);

        getDrawable().setBounds(0, bottom1, textWidth, top1);//设置图片的位置
        // ImageSpan's default bottom alignment translates by bottom minus bounds.bottom; passing
        // top1 as bottom makes that shift zero, so the drawable stays at the bounds set above.
        super.draw(canvas, text, start, end, x, top, y, top1, paint);
        // Text is drawn after the image so that it lies over it.
        canvas.drawText(text, start, end, x, y, paint);
    }
}
