/*
 * Strategy plugged into GsonConverterFactory: either unwrap the envelope or read the body whole.
 */
package com.lansator.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Turns the body of a response into the type a service method declares.
 */
public abstract class ResponseParser {

    /**
     * type is the result type the service method declares, for example the T of Observable<T>.
     */
    public abstract Object parse(Gson gson, String body, Type type) throws IOException;
}
