/*
 * Result callback: a parsed value or an error code, each with the raw response text.
 */
package com.lansator.sportsapp.http;

public interface HttpCallback<T> {

    void onSuccess(long requestId, T response, String originResponse);

    void onError(long requestId, String code, String originResponse);
}
