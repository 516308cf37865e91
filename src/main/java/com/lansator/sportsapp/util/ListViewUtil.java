/*
 * Wraps ListView visible positions and Paint text measurement; several methods are alternate names
 * for the same call.
 */
package com.lansator.sportsapp.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 列表位置与文字尺寸的小工具。
 */
public class ListViewUtil {

    public static int getFirstVisiblePosition(ListView listView) {
        return listView.getFirstVisiblePosition();
    }

    public static int getTopPosition(ListView listView) {
        return getFirstVisiblePosition(listView);
    }

    public static int getCurrentPosition(ListView listView) {
        return getFirstVisiblePosition(listView);
    }

    public static int getLastVisiblePosition(ListView listView) {
        return listView.getLastVisiblePosition();
    }

    /** 空值显示为空白 */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    public static int getTextWidth(String text, Paint paint) {
        // Rounded up so a view sized to this width does not cut off a fractional pixel of text.
        return text == null ? 0 : (int) Math.ceil(paint.measureText(text));
    }

    public static int getTextHeight(String text, Paint paint) {
        if (text == null) {
            return 0;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // This is the height of the drawn glyphs of this exact string, so "ace" measures shorter
        // than "Ag"; it is not a fixed line height.
        return bounds.height();
    }

    /** 文字在 rect 内垂直居中时的基线 y */
    public static int getBaseline(Paint paint, Rect rect) {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centers the font's full height (fm.bottom minus fm.top) in the rect and adds -fm.top
        // because top is negative above the baseline. Example: rect 0..100, top -40, bottom 10
        // gives (100 - 10 - 40) / 2 + 40 = 65.
        return rect.top + (rect.bottom - rect.top - fm.bottom + fm.top) / 2 - fm.top;
    }

    public static int getTextBaseline(TextPaint paint, Rect rect) {
        return getBaseline(paint, rect);
    }
}
