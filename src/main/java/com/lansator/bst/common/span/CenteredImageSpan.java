/*
 * Draws an image span centred vertically on the surrounding text rather than resting on the
 * baseline, adjusting the line metrics in getSize and the drawing offset in draw.
 */
package com.lansator.bst.common.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan{

    public CenteredImageSpan(Drawable d) {
        super(d, ImageSpan.ALIGN_BASELINE);
    }

    public CenteredImageSpan(Bitmap b){
        super(b, ImageSpan.ALIGN_BASELINE);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            final int fontHeight = fmPaint.bottom - fmPaint.top;
            final int drHeight = rect.bottom - rect.top;//图片高度
            // Reports a line box as tall as the image, raised by a quarter of the font height: for
            // an image of 40 and a font of 32, ascent is -28 and descent 12.
            final int alignHeight = drHeight / 2 - fontHeight / 4;
            fm.ascent = -(drHeight / 2 + fontHeight / 4);
            fm.descent = alignHeight;
            fm.bottom = alignHeight;
            fm.top = fm.ascent;
        }
        // Width is bounds.right, which equals the image width when the bounds start at 0.
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // Image top is the middle of the text's ascent-to-descent span minus half the image
        // height; with y 100, ascent -28, descent 8 and height 40, that is 90 - 20 = 70.
        int transY = ((y + fmPaint.descent + y + fmPaint.ascent) / 2 - b.getBounds().bottom / 2); //计算y方向的位移

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
