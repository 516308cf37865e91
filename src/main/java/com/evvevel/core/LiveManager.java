/*
 * Holds the play screen's settings in their own private preferences file. Monitoring is off by
 * default and its report address defaults to an empty string. Only the full-screen flag is written
 * here.
 */
package com.evvevel.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The play screen's settings: whether playback is monitored (and where to), and whether the
 * player was last left in full screen.
 */
public class LiveManager {

    private static final String PREFS = "live_player";
    private static final String KEY_MONITOR_ENABLED = "monitor_enabled";
    private static final String KEY_MONITOR_CONFIG = "monitor_config";
    private static final String KEY_FULL_SCREEN = "full_screen";

    private final SharedPreferences prefs;

    public LiveManager(Context context) {
        // The application context is used, so this object never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isMonitorEnabled() {
        return prefs.getBoolean(KEY_MONITOR_ENABLED, false);
    }

    /** the monitor report address, empty when none is set */
    public String getMonitorConfig() {
        return prefs.getString(KEY_MONITOR_CONFIG, "");
    }

    public void saveFullScreenState(boolean fullScreen) {
        // apply returns before the value reaches disk, and later reads in this process already see
        // it.
        prefs.edit().putBoolean(KEY_FULL_SCREEN, fullScreen).apply();
    }
}
