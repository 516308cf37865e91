// Stand-in for AndBase com.ab.http.AbHttpResponseListener: the callbacks of one request, all run on the main thread.
package com.ab.http;

public abstract class AbHttpResponseListener {

    /** before the request is sent */
    public void onStart() {
    }

    /** last call of every request, after onSuccess or onFailure */
    public void onFinish() {
    }

    /** statusCode 0 when no response came (no connection, timeout) */
    public void onFailure(int statusCode, String content, Throwable error) {
    }

    /** bytes of the request body sent so far */
    public void onProgress(int bytesWritten, int totalSize) {
    }

    /** turns the response text into what onSuccess gets; runs on the network thread */
    Object parse(String content) {
        return content;
    }

    /** hands a parsed result to the typed onSuccess */
    abstract void success(int statusCode, Object result);
}
