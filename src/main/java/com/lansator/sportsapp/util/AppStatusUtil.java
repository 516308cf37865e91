/*
 * Keeps two pieces of app status: isLoading forwards to PreferenceStore for the home page style,
 * and the guide flag lives in the private "app_status" preferences file, reading false until
 * setGuideShown writes true.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用状态：首页样式、新手引导是否已看过
 */
public class AppStatusUtil {

    private static final String PREFS_NAME = "app_status";
    private static final String KEY_GUIDE_SHOWN = "guide_shown";

    /**
     * 是否使用新版首页样式（见 PreferenceStore.saveHomeStyle）
     */
    public static boolean isLoading(Context context) {
        return PreferenceStore.getHomeStyle(context);
    }

    /**
     * 新手引导是否已显示过
     */
    public static boolean isGuideShown(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_GUIDE_SHOWN, false);
    }

    /**
     * 标记新手引导已显示
     */
    public static void setGuideShown(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_GUIDE_SHOWN, true);
        // apply writes to disk in the background, but a read right after still sees true from the
        // in-memory preferences.
        editor.apply();
    }
}
