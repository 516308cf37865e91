/*
 * Receives each request's result or error wrapped in one response object.
 */
package com.lansator.api;

public interface ApiCallback<T> {
    void onResult(ApiRequestResponse2<T> resp);
}
