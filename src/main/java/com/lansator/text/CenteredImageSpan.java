package com.lansator.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

/**
 * An image span centred vertically on the text line instead of resting on the baseline.
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Drawable b) {
        super(b, ALIGN_BASELINE);
    }

    /**
     * Creates an ImageSpan from the specified Drawable and source, which can be used for copy-paste.
     * @param d The drawable to be used for the span
     * @param source A CharSequence that will be used in place of the real text in the case of copy-paste
     */
    public CenteredImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source, ALIGN_BASELINE);
    }

    public CenteredImageSpan(Bitmap b)
    {
        super(b, ALIGN_BASELINE);
    }


    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // The line box is made exactly as tall as the drawable, with the font's centre band
            // placed at the image's middle. For example, a drawable 40 tall and a font 20 tall
            // give ascent -25 and descent 15.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }

        // The width is the right edge of the drawable's bounds, so bounds must be set before
        // measuring.
        return rect.right;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom,
                     @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // This is the text's vertical centre minus half the drawable height. For example, y=100,
        // ascent -20 and descent 5 give a centre of 92, and with a drawable bottom of 40, transY
        // is 72.
        int transY = (y + y + fmPaint.descent + fmPaint.ascent) / 2 - b.getBounds().bottom / 2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
