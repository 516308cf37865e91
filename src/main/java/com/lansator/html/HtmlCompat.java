/*
 * Converts an HTML string to a Spanned. It uses the flag-taking Html.fromHtml overload on Android
 * 7.0 and later and the older overload below that, treats a null string as empty, and passes no
 * tag handler.
 */
package com.lansator.html;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml on every API level. Images become ImageSpans that keep their source address and
 * show an empty placeholder, so a caller can load them itself.
 */
public final class HtmlCompat {

    private HtmlCompat() {
    }

    /**
     * @param flags Html.FROM_HTML_* flags, used from Android 7.0 on
     */
    public static Spanned fromHtml(Context context, String html, int flags) {
        // Every img tag gets its own transparent drawable sized 1 by 1 pixel, so the ImageSpan
        // keeps its source while taking up almost no room.
        Html.ImageGetter placeholderGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                drawable.setBounds(0, 0, 1, 1);
                return drawable;
            }
        };
        String text = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, flags, placeholderGetter, null);
        }
        return Html.fromHtml(text, placeholderGetter, null);
    }
}
