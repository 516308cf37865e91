// Stand-in for AndBase com.ab.http.MyAbStringHttpResponseListener: gets the JSON response parsed into the class handed to AbHttpClient.get.
package com.ab.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class MyAbStringHttpResponseListener<T> extends AbHttpResponseListener {

    private static final Gson GSON = new Gson();

    /** the class to parse into; without one onSuccess gets the text */
    Class<?> type;

    /** content is null when the body is not JSON of that class */
    public void onSuccess(int statusCode, T content) {
    }

    @Override
    Object parse(String content) {
        if (type == null) {
            return content;
        }
        try {
            return GSON.fromJson(content, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    void success(int statusCode, Object result) {
        onSuccess(statusCode, (T) result);
    }
}
