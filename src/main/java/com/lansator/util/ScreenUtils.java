package com.lansator.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * screen util to handler screen relative works
 *
 */
public class ScreenUtils {


    /**
     * This is a mutable global factor used only by the *Scaled conversions. Changing it affects
     * every caller.
     */
    public static float scale = 0.95f;

    public static int pxToDpScaled(final Context context, final float pxValue) {
        float d = getDensity(context) * scale;
        // For example, density 2 times 0.95 gives 1.9, so 100px becomes 52.6 + 0.5, truncated to
        // 53.
        return (int) (pxValue / d + 0.5f);
    }

    public static int dpToPxScaled(final Context context, float d) {
        float d2 = getDensity(context) * scale;
        return (int) (d * d2 + 0.5f);
    }

    /**
     * change px to dp
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int pxToDp(final Context context, final float pxValue) {
        final float scale = getDensity(context);
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * change dp to px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dpToPx(final Context context, final float dpValue) {
        final float scale = getDensity(context);
        // Adding 0.5 before truncating rounds positive values to nearest. For example, density 3
        // turns 10.2dp into 31px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * get screen width
     *
     * @param context
     * @return
     */
    public static int getScreenWidth(final Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * get screen width dp
     *
     * @param context
     * @return
     */
    public static int getScreenWidthDp(final Context context) {
        float density = getDensity(context);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // This truncates instead of rounding. For example, 1080px at density 2.75 gives 392dp.
        return (int) (screenWidth / density);
    }

    /**
     * get screen height
     *
     * @param context
     * @return
     */
    public static int getScreenHeight(final Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * get screen height in dp
     *
     * @param context
     * @return
     */
    public static int getScreenHeightDp(final Context context) {
        float density = getDensity(context);
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        return (int) (screenHeight / density);
    }

    /**
     * get density
     *
     * @param context
     * @return
     */
    public static float getDensity(final Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * get statusBar height
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Context activity) {
        // -1 is returned when the reflective lookup fails.
        int result = -1;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field fieldHeight = c.getField("status_bar_height");
            int x = Integer.parseInt(fieldHeight.get(o).toString());
            result = activity.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * sp convert to px
     *
     * @param context
     * @param sp
     * @return
     */
    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }

    public static float getXdpiDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // This uses the physical horizontal dpi over 160, not the display density, and the font
        // scale setting is not applied. For example, xdpi 320 makes 14sp equal 28px.
        return metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT;
    }

    /**
     * px convert to sp
     *
     * @param context
     * @param px
     * @return
     */
    public static int pxToSp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        return Math.round(px / density);
    }

}
