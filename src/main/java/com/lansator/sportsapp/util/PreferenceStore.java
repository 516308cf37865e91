/*
 * Wraps SharedPreferences with typed getters and setters for app settings. getPrefs' boolean
 * chooses the file: a shared one, or a per-user file whose name carries the current user id. The
 * instance API at the end stores ints, strings and JSON-serialized objects under any key, in the
 * shared file unless perUser is passed. All writes use apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.socket.SaveRedInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences存取
 */
public class PreferenceStore {

    private static final String PREFS_NAME = "preferences";

    private static SharedPreferences getPrefs(Context context, boolean hasBuildName){
        // For a user id of 42 the per-user file is "preferences42", while the shared file always
        // ends in "0". Per-user values therefore switch whenever AppState's current user id
        // changes.
        return context.getSharedPreferences(PREFS_NAME + (hasBuildName ? String.valueOf(AppState.getCurrentUserId()) : "0"), Context.MODE_PRIVATE);
    }

    private static final String KEY_REPORT_LAST_SHOW_TIME   = "report_last_show_time";
    public static void saveReportShowTime(Context context) {
        SharedPreferences prefs = getPrefs(context,true);
        // Stored as epoch milliseconds; getReportShowTime returns 0 if nothing was saved.
        long date = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(KEY_REPORT_LAST_SHOW_TIME,date);
        editor.apply();
    }

    public static long getReportShowTime(Context context) {
        return getPrefs(context,true).getLong(KEY_REPORT_LAST_SHOW_TIME,0);
    }

    private static final String KEY_NEW_GUESS_REFRESH_TIME  = "new_guess_refresh_time";
    public static void saveNewGuessRefreshTime(Context context) {
        SharedPreferences prefs = getPrefs(context,true);
        // Stored as the formatted string from DateUtil, not as a number.
        String time = DateUtil.formatDateTime(System.currentTimeMillis());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_NEW_GUESS_REFRESH_TIME,time);
        editor.apply();
    }

    public static String getNewGuessRefreshTime(Context context) {
        return getPrefs(context,true).getString(KEY_NEW_GUESS_REFRESH_TIME,"0000-00-00 00:00:00");
    }


    private static final String KEY_SAVE_RED_INFO           = "save_red_info";
    public static void saveRedInfo(Context context,String guessId,String analystId){
        SharedPreferences prefs = getPrefs(context,true);
        // Read-modify-write on one JSON list: each call parses the whole list, appends a pair and
        // rewrites it.
        String userRedInfo = prefs.getString(KEY_SAVE_RED_INFO,"");
        List<SaveRedInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(userRedInfo)){
            list = JsonHelper.parseList(userRedInfo,SaveRedInfo.class);
        }
        // No duplicate check is made, so saving the same pair twice stores it twice; hasRedInfo
        // still finds it.
        list.add(new SaveRedInfo(guessId,analystId));
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_SAVE_RED_INFO, JsonHelper.toJson(list));
        editor.apply();
    }

    public static boolean hasRedInfo(Context context,String guessId,String analystId){
        SharedPreferences prefs = getPrefs(context,true);
        String userRedInfo = prefs.getString(KEY_SAVE_RED_INFO,"");
        List<SaveRedInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(userRedInfo)){
            list = JsonHelper.parseList(userRedInfo,SaveRedInfo.class);
        }
        SaveRedInfo redInfo = new SaveRedInfo(guessId,analystId);
        for (SaveRedInfo item : list){
            // The match depends on SaveRedInfo's equals.
            if (item.equals(redInfo)){
                return true;
            }
        }
        return false;
    }

    private static final String KEY_CAIDIAN_ID              = "caidian_id";

    public static void saveCaidianId(Context context,String openId){
        // Kept in the shared file, so the value stays the same across user switches.
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putString(KEY_CAIDIAN_ID,openId);
        editor.apply();
    }

    public static String getCaidianId(Context context) {
        return getPrefs(context,false).getString(KEY_CAIDIAN_ID,"");
    }

    private static final String KEY_HOME_STYLE = "home_style";

    public static void saveHomeStyle(Context context, boolean isLoading){
        // Also updates AppConfig.isLoading, so code reading that field sees the new value without
        // going to preferences.
        AppConfig.isLoading = isLoading;
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putBoolean(KEY_HOME_STYLE,isLoading);
        editor.apply();
    }

    public static boolean getHomeStyle(Context context) {
        return getPrefs(context,false).getBoolean(KEY_HOME_STYLE,false);
    }

    /**
     * 简繁体设置
     */
    private static final String KEY_LANGUAGE_SETTING = "language_setting";

    public static String getLanguageSetting(Context context) {
        // Stored per user, with "0" returned when nothing has been set.
        return getPrefs(context,true).getString(KEY_LANGUAGE_SETTING, "0");
    }

    public static void saveLanguageSetting(Context context, String languageSetting) {
        SharedPreferences.Editor editor = getPrefs(context,true).edit();
        editor.putString(KEY_LANGUAGE_SETTING, languageSetting);
        editor.apply();
    }
    /**
     * 用户标签
     */
    private static final String KEY_USER_LABELS = "user_labels";

    /**
     * 保存用户标签
     */
    public static void saveUserLabels(Context context, String labels) {
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putString(KEY_USER_LABELS, labels);
        editor.apply();
    }

    /**
     * 获取用户标签
     * @return 标签字符串
     */
    public static String getUserLabels(Context context) {
        return getPrefs(context,false).getString(KEY_USER_LABELS,"");
    }

    private static final String KEY_USER_SHOW_LABELS = "user_show_labels";

    /**
     * 标记是否显示过标签
     */
    public static void markUserLabelsShown(Context context) {
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putBoolean(KEY_USER_SHOW_LABELS, true);
        editor.apply();
    }

    /**
     * 是否显示过标签
     */
    public static boolean isUserShowLabels(Context context) {
        return getPrefs(context,false).getBoolean(KEY_USER_SHOW_LABELS, false);
    }

    private static final String KEY_API_TOKEN = "api_token";
    public static String getApiToken(Context context) {
        return getPrefs(context,false).getString(KEY_API_TOKEN, "");
    }

    /**
     * 保存api_token
     */
    public static void saveApiToken(Context context, String api_token) {
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putString(KEY_API_TOKEN, api_token);
        editor.apply();
    }


    private static final String KEY_FLAG = "1";
    /**
     * 标记
     */
    public static boolean isFlagSet(Context context){
        // Reads true until clearFlag has written false.
        return getPrefs(context,false).getBoolean(KEY_FLAG,true);
    }

    /**
     * 清除标记
     */
    public static void clearFlag(Context context){
        SharedPreferences.Editor editor = getPrefs(context,false).edit();
        editor.putBoolean(KEY_FLAG,false);
        editor.apply();
    }

    // ---- 实例存取：getInstance(context) 后按键存取 int、String 和 JSON 形式的对象 ----

    private final Context context;

    private PreferenceStore(Context context) {
        // Holds the application context when there is one, so an instance does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PreferenceStore getInstance(Context context) {
        // Each call builds a new instance; it holds only a context, so this is cheap.
        return new PreferenceStore(context);
    }

    public void putInt(String key, int value) {
        getPrefs(context, false).edit().putInt(key, value).apply();
    }

    /**
     * 没有存过时为 0。
     */
    public int getInt(String key) {
        return getPrefs(context, false).getInt(key, 0);
    }

    public void putString(String key, String value) {
        getPrefs(context, false).edit().putString(key, value).apply();
    }

    /**
     * 没有存过时为空串。
     */
    public String getString(String key) {
        return getPrefs(context, false).getString(key, "");
    }

    /**
     * 以类名为键保存对象（JSON）。
     */
    public void save(Object object) {
        // The key is the fully qualified class name, so get with the same class reads it back. An
        // object saved under a subclass is not found through its parent class.
        save(object, object.getClass().getName(), false);
    }

    public void save(Object object, String key) {
        save(object, key, false);
    }

    /**
     * perUser 为 true 时存在当前用户自己的文件里。
     */
    public void save(Object object, String key, boolean perUser) {
        getPrefs(context, perUser).edit().putString(key, JsonHelper.toJson(object)).apply();
    }

    /**
     * 读出以类名为键保存的对象，没有或解析失败时为 null。
     */
    public <T> T get(Class<T> clazz) {
        return get(clazz, clazz.getName(), false);
    }

    public <T> T get(Class<T> clazz, String key) {
        return get(clazz, key, false);
    }

    public <T> T get(Class<T> clazz, String key, boolean perUser) {
        return JsonHelper.fromJson(getPrefs(context, perUser).getString(key, null), clazz);
    }

    public <T> T getObject(Class<T> clazz) {
        // Same result as get(clazz).
        return get(clazz);
    }
}
