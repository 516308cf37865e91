/*
 * Converts dp to pixels and sizes a view so that a given number of equal columns with equal gaps
 * fills the screen width, with the height following a width:height ratio.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp 换算与网格图片的尺寸设置
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 15 dp at
        // density 1.5 is 22.5, which gives 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /**
     * 按列数均分屏幕宽度（列间与两侧各留 spacingDp），高度按 ratioWidth:ratioHeight 计算
     */
    public static void setImageSize(Context context, View view, int ratioWidth, int ratioHeight, int spacingDp, int columns) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen, 10 dp spacing at density 3 (30 px) and 3 columns gives
        // (1080 - 30 × 4) / 3 = 320; a 4:3 ratio then makes the height 320 × 3 / 4 = 240. columns
        // and ratioWidth must be non-zero.
        int width = (screenWidth - dip2px(context, spacingDp) * (columns + 1)) / columns;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view that has not been attached to a parent may have no layout params, so a plain
        // ViewGroup.LayoutParams is created here.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width);
        }
        params.width = width;
        params.height = width * ratioHeight / ratioWidth;
        view.setLayoutParams(params);
    }

    public static void resizeView(Context context, View view, int ratioWidth, int ratioHeight, int spacingDp, int columns) {
        setImageSize(context, view, ratioWidth, ratioHeight, spacingDp, columns);
    }
}
