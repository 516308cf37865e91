/*
 * Lets Retrofit convert every response body with one shared Gson instance and the parser given at
 * construction, which decides how the envelope is treated.
 */
package com.lansator.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts response bodies with Gson through the given parser, which knows the server's envelope.
 */
public class GsonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();
    private final ResponseParser parser;

    public GsonConverterFactory(ResponseParser parser) {
        this.parser = parser;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only response bodies are handled here; request bodies are left to Retrofit's other
        // converters.
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    // The whole body is read into a String before parsing, and the finally closes
                    // it even when the parser throws.
                    return parser.parse(gson, value.string(), type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
