/*
 * Static readers of build, settings and display facts; nothing is cached, so each call asks the
 * system again.
 */
package com.selvalio.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts for the streaming code and its reports.
 */
public class DeviceUtils {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * The Android id of the device.
     */
    public static String getDeviceId(Context context) {
        // Read from the secure settings on each call; it can be null where the setting is missing.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The platform, as "Android &lt;release&gt;".
     */
    public static String getEnv() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Context context) {
        // Width and height are in pixels, taken from the display metrics of the given context's
        // resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Gingerbread is API 9 and Jelly Bean MR2 is API 18.
     */
    public static boolean hasGingerbread() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean hasJellyBeanMr2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
