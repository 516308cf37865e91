/*
 * Reads the Intent's groupData extra as a JSON object once, during construction. The getters then
 * return typed values from it, or the caller's default when the key is absent.
 */
package com.lansator.bst.image;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansator.sportsapp.core.JsonHelper;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Intent数据封装 extra
 */

public class IntentParams {
    public static final String GROUP_DATA = "groupData";

    private Intent intent;

    private JSONObject json;


    public IntentParams(Intent intent){
        this.intent = intent;
        this.parseGroupData();
    }

    private void parseGroupData(){
        String data = intent.getStringExtra(GROUP_DATA);
        if(TextUtils.isEmpty(data)){
            return;
        }

        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            // Invalid JSON leaves json null, so every getter then returns its default, and
            // getObject returns null.
            e.printStackTrace();
        }
    }

    public boolean hasGroupData(){
        // This tests the extra itself, not whether it parsed, so it can be true while the getters
        // return defaults.
        return intent.hasExtra(GROUP_DATA);
    }

    public String getGroupData(){
        return intent.getStringExtra(GROUP_DATA);
    }

    public String getString(String key,String def){
        return json != null && json.has(key) ? json.optString(key) : def;
    }

    public <T>T getObject(String key, Class<T> clazz){
        if(json != null && json.has(key)){
            Gson gson = JsonHelper. getGson();
            Type type = TypeToken.get(clazz).getType();
            // The value is read as text and then parsed by Gson. For example, {"team":{"id":3}}
            // gives "{\"id\":3}" for the key team.
            return gson.fromJson(json.optString(key),type);
        }
        return null;
    }

    public int getInt(String key,int def){
        // A key that is present but holds a non-numeric value yields 0, not def, while a numeric
        // string such as "12" gives 12.
        return json != null && json.has(key) ? json.optInt(key) : def;
    }

    public boolean getBoolean(String key,boolean def){
        return json != null && json.has(key) ? json.optBoolean(key) : def;
    }

}
