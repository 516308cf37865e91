/*
 * The receiver reads the code and the error from the envelope itself.
 */
package com.lansator.api;

/**
 * Receives a response parsed as a whole into {@link ApiRequestResponse}, success and failure alike.
 */
public interface ResponseCallback<T> {
    void onResult(ApiRequestResponse<T> response);
}
