/*
 * Implements JsonParser2 with Gson, set up so that any Date field is read from a string such as
 * "/Date(millis)/" or from a plain millisecond number. parse hands the text and target type
 * straight to that Gson instance.
 */
package com.lansator.sportsapp.json;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GsonJsonParser
        implements JsonParser2
{
    private Gson gson;

    public GsonJsonParser()
    {
        GsonBuilder builder = new GsonBuilder();

        //注册自定义typeAdapter，用于解析微软时间格式的数据
        JsonDeserializer<Date> deser = new JsonDeserializer<Date>()
        {
            @SuppressLint("UseValueOf")
            public Date deserialize(JsonElement element, Type type, JsonDeserializationContext context)
                    throws JsonParseException
            {
                return parseDate(element, type, context);
            }

            @SuppressLint("UseValueOf")
            public Date parseDate(JsonElement element, Type type, JsonDeserializationContext context)
                    throws JsonParseException
            {
                String tmp = element.getAsJsonPrimitive().getAsString();
                // Only group 2 is kept, the number before any + or - suffix: "/Date(1500+0800)/"
                // becomes "1500", the suffix is dropped, and a string without the wrapper is left
                // as it is.
                Pattern pattern = Pattern.compile("\\/(Date\\((-?.*?)([+-].*)?\\))\\/");
                Matcher m = pattern.matcher(tmp);
                tmp = m.replaceAll("$2");
                try
                {
                    // Text that is not a whole number fails here and is rethrown as a
                    // RuntimeException out of parse.
                    return new Date(new Long(tmp).longValue());
                }
                catch (Exception ex)
                {
                    throw new RuntimeException(ex);
                }

            }
        };
        builder.registerTypeAdapter(Date.class, deser);
        gson = builder.create();
    }

    public <T> T parse(String data, Type type)
            throws Exception
    {
        return gson.fromJson(data, type);
    }

}
