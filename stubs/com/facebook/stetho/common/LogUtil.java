// Stand-in for Stetho's LogUtil: writes to the Android log.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
