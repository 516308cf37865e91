/*
 * Central JSON entry point. Every read goes through the GsonJsonParser instance, while writes use
 * a private Gson whose Date adapter emits "/Date(millis)/". parse turns empty input and any
 * exception into null after logging, so callers get null both for missing data and for malformed
 * JSON. The list helpers build parameterized types at runtime so that generic element types
 * survive erasure.
 */
package com.lansator.sportsapp.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.lansator.sportsapp.json.GsonJsonParser;
import com.lansator.sportsapp.json.JsonParser2;
import com.lansator.sportsapp.model.DataList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * JSON 与对象互转（Gson）。解析交给 GsonJsonParser（能读服务端的 "/Date(毫秒)/" 日期），
 * 生成 JSON 时日期也写成同样的格式，存下的 JSON 可以原样读回。解析失败返回 null。
 */
public class JsonHelper {

    private static final String TAG = "JsonHelper";

    private static final JsonParser2 PARSER = new GsonJsonParser();

    /**
     * Built during class initialization before MILLIS is assigned. This works because the
     * deserializer only reads MILLIS when it actually runs.
     */
    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, new JsonSerializer<Date>() {
                @Override
                public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
                    // For example, getTime 0 is written as "/Date(0)/", the same form the
                    // deserializer below reads back.
                    return new JsonPrimitive("/Date(" + src.getTime() + ")/");
                }
            })
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    // "/Date(1500000000000+0800)/" 取毫秒数
                    Matcher m = MILLIS.matcher(json.getAsString());
                    // find takes the first run of digits, with an optional minus sign, so any
                    // time-zone offset after the millis is never applied. Text with no digits is
                    // rejected.
                    if (!m.find()) {
                        throw new JsonParseException("bad date: " + json);
                    }
                    // Long.parseLong throws NumberFormatException for a run of digits too long to
                    // fit in a long.
                    return new Date(Long.parseLong(m.group()));
                }
            })
            .create();

    /**
     * Also matches a negative value such as -1000, for instants before the epoch.
     */
    private static final Pattern MILLIS = Pattern.compile("-?\\d+");

    private static <T> T parse(String json, Type type) {
        // Both null and "" return null without calling the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return PARSER.parse(json, type);
        } catch (Exception e) {
            Logger.error(TAG, "parse " + type + " failed", e);
            return null;
        }
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return parse(json, clazz);
    }

    /**
     * 同 fromJson；log 为 true 时先把原始 JSON 写进日志。
     */
    public static <T> T fromJsonLogged(String json, Class<T> clazz, boolean log) {
        if (log) {
            Logger.info(TAG, clazz.getSimpleName() + ": " + json);
        }
        return fromJson(json, clazz);
    }

    /**
     * 解析 JSON 数组。
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        // Example: parseList(json, Foo.class) parses as ArrayList<Foo>, so the elements are Foo
        // objects rather than generic maps.
        return parse(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /**
     * 解析分页数据 {"TimeStamp":..,"HasNext":..,"List":[..]}。
     */
    public static <T> DataList<T> parseDataList(String json, Class<T> clazz) {
        return parse(json, TypeToken.getParameterized(DataList.class, clazz).getType());
    }

    /**
     * 生成 JSON 用的 Gson（日期写成 "/Date(毫秒)/"）。
     */
    public static Gson getGson() {
        // Its Date deserializer only applies when callers parse with this Gson; the static read
        // methods use PARSER instead.
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
