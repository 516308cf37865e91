/*
 * Creates the Retrofit service lazily for the base URL set most recently, reading the service type
 * from the subclass's generic superclass.
 */
package com.lansator.bst.api;

import android.content.Context;

import com.lansator.api.ApiClient;
import com.lansator.api.BaseServerApi;
import com.lansator.api.RawResponseParser;

import java.lang.reflect.ParameterizedType;

/**
 * Server api for one Retrofit service S, the type argument of the subclass. Its methods return
 * whole envelopes, so the body is read as a whole.
 */
public class ServerApi<S> extends BaseServerApi {

    private String baseUrl;
    private S service;

    public ServerApi(Context context) {
        super(context);
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Dropping the cached service makes the next getService build a new one against this URL.
        service = null;
    }

    @SuppressWarnings("unchecked")
    protected S getService() {
        if (service == null) {
            // Works only on a subclass that fixes S, for example class X extends ServerApi<Foo>;
            // on ServerApi itself the superclass is not parameterized and the cast throws.
            Class<S> clazz = (Class<S>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Always the raw parser, so the service methods must declare the envelope type.
            service = ApiClient.createService(getContext(), baseUrl, new RawResponseParser(), clazz);
        }
        return service;
    }
}
