/*
 * Parser without envelope handling, for models that carry code and Data themselves; a body Gson
 * cannot read makes it throw.
 */
package com.lansator.api;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Reads the whole body as the declared type; a String type gets the body as it came.
 */
public class RawResponseParser extends ResponseParser {

    @Override
    public Object parse(Gson gson, String body, Type type) {
        if (type == String.class) {
            return body;
        }
        return gson.fromJson(body, type);
    }
}
