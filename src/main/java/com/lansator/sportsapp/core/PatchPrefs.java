/*
 * Reads and writes loose values in one private SharedPreferences file, choosing the typed setter
 * or getter from the runtime class of the value or of the default. It also keeps a PatchInfo
 * object there as a JSON string. The put and get variants are plain aliases of saveValue and
 * getValue.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansator.sportsapp.model.PatchInfo;

/**
 * 零散设置的 SharedPreferences 存取：值的类型由写入的值或读取时的默认值决定
 * （String、Integer、Boolean、Float、Long）；另存补丁信息。
 */
public class PatchPrefs {

    private static final String PREFS_NAME = "patch_prefs";
    private static final String KEY_PATCH_INFO = "patch_info";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Types other than Integer, Boolean, Float and Long, including String and Double, are stored
     * as their toString text, so a Double 1.5 is later read back as the String "1.5".
     */
    public static void saveValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background,
        // without reporting failure.
        editor.apply();
    }

    public static void putValue(Context context, String key, Object value) {
        saveValue(context, key, value);
    }

    /**
     * 读出 key 的值，类型同 defaultValue；没有存过时返回 defaultValue。
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // The default decides which typed getter runs, so it must match the type that was saved.
        // An Integer saved and then read with a String default makes SharedPreferences throw
        // ClassCastException.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default still reads the key as a String and returns null when nothing is stored.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return getValue(context, key, defaultValue);
    }

    public static PatchInfo getPatchInfo(Context context) {
        // The stored string is null until savePatchInfo has run, and that null is passed straight
        // to JsonHelper.fromJson.
        return JsonHelper.fromJson(prefs(context).getString(KEY_PATCH_INFO, null), PatchInfo.class);
    }

    public static void savePatchInfo(Context context, PatchInfo patchInfo) {
        // Writes the JSON form of patchInfo under one key, replacing any earlier patch info.
        prefs(context).edit().putString(KEY_PATCH_INFO, JsonHelper.toJson(patchInfo)).apply();
    }
}
