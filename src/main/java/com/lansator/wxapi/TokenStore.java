/*
 * Reads and writes one token string in a private shared-preferences file.
 */
package com.lansator.wxapi;

import android.content.Context;

/**
 * The statistics server's token for this install, kept in shared preferences.
 */
public final class TokenStore {

    /** the access key ("ak") the app identifies itself with when it asks for a token */
    public static final String DEFAULT_TOKEN = "android";

    /**
     * Both names are fixed, so every caller shares the same stored value.
     */
    private static final String PREFS = "token_store";
    private static final String KEY_TOKEN = "token";

    private TokenStore() {
    }

    /** @return the saved token, empty when none was saved yet */
    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        // apply writes to memory at once and to disk in the background, so getToken sees the new
        // token immediately.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
