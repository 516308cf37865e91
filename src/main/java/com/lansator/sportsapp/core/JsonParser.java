/*
 * Static aliases for callers. Every method forwards to JsonHelper, so empty input or a parse
 * failure yields null, and output uses JsonHelper's date format.
 */
package com.lansator.sportsapp.core;

import java.util.ArrayList;

/**
 * JSON 解析，交给 JsonHelper。解析失败返回 null。
 */
public class JsonParser {

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JsonHelper.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JsonHelper.fromJson(json, clazz);
    }

    public static <T> T parse(String json, Class<T> clazz) {
        return JsonHelper.fromJson(json, clazz);
    }

    /**
     * When log is true, the raw JSON is written at info level before parsing.
     */
    public static <T> T parse(String json, Class<T> clazz, boolean log) {
        return JsonHelper.fromJsonLogged(json, clazz, log);
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        return JsonHelper.parseList(json, clazz);
    }

    public static String toJson(Object object) {
        return JsonHelper.toJson(object);
    }
}
