// Stand-in for AndBase com.ab.http.HttpInterceptor: the app-wide hook of AbHttpClient (set in AbHttpUtil.sInterceptor).
package com.ab.http;

import okhttp3.Interceptor;

public interface HttpInterceptor extends Interceptor {

    /** called before each request with its parameters; true drops the request */
    boolean onRequest(String url, AbRequestParams params);

    /** called with each response text; true keeps it from the listener */
    boolean onResponse(boolean success, String response);
}
