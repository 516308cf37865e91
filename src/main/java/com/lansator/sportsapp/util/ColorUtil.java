/*
 * Resolves color resources through ContextCompat, which works across API levels, and parses color
 * strings with a fallback so malformed values return the default instead of throwing.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 颜色工具
 */
public class ColorUtil {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * 解析 "#RRGGBB" 一类的颜色串，空串或无法解析时返回 defaultColor。
     */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // trim lets values with stray spaces, such as " #FF0000", still parse.
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
