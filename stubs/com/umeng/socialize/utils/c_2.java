// Stand-in for the Umeng social SDK's context holder (obfuscated c_2): gives the running Application.
package com.umeng.socialize.utils;

import android.content.Context;

public class c_2 {

    /** The running Application, or null before one has started. */
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
