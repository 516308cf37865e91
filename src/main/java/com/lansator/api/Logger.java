/*
 * Wraps android.util.Log under the tag "api" and drops every message unless ApiConfig's debug
 * switch is on.
 */
package com.lansator.api;

import android.util.Log;

/**
 * Log of the api package; writes only while {@link ApiConfig#isDebug()}.
 */
class Logger {

    private static final String TAG = "api";

    static void info(String msg) {
        if (ApiConfig.isDebug()) {
            Log.i(TAG, msg);
        }
    }

    static void errorWithCause(String msg, Throwable cause) {
        if (ApiConfig.isDebug()) {
            Log.e(TAG, msg, cause);
        }
    }
}
