// Stand-in for AndBase com.ab.http.AbHttpUtil: the HTTP helper the app calls (requests go through AbHttpClient).
package com.ab.http;

import android.content.Context;

public class AbHttpUtil<T> extends AbHttpClient<T> {

    private static AbHttpUtil<Object> instance;

    public AbHttpUtil(Context context) {
        super(context);
    }

    /** one shared helper over the application context */
    public static synchronized AbHttpUtil<Object> getInstance(Context context) {
        if (instance == null) {
            instance = new AbHttpUtil<Object>(context.getApplicationContext());
        }
        return instance;
    }
}
