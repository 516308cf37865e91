/*
 * Single-method callback that delivers a result of type T.
 */
package com.lansator.sportsapp.chat;

public interface ResultCallback<T> {
    void onResult(T result);
}
