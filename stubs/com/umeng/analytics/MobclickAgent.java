// Stand-in for the Umeng analytics SDK's MobclickAgent: records nothing, sends nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Every method is empty, so nothing is recorded or sent, unlike Umeng's agent.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void openActivityDurationTrack(boolean enabled) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
