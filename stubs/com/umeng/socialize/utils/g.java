// Stand-in for the Umeng social SDK's log helper (obfuscated g): writes to the Android log.
package com.umeng.socialize.utils;

import android.util.Log;

public class g {

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
