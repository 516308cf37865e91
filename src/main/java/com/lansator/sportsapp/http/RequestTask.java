/*
 * Runs one OkHttp call synchronously on an executor thread and hands the outcome to a
 * ResponseCallback. HttpManager submits it wrapped in a FutureTask. execute checks connectivity,
 * performs the call, and posts the body text on a 2xx status or a failure otherwise. It keeps the
 * Call so that cancel can stop it from another thread.
 */
package com.lansator.sportsapp.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestTask implements Callable<Boolean> {

    private OkHttpClient     client;
    private Request          request;
    private Context          context;
    private ResponseCallback callback;
    private Call             call;

    public RequestTask(Context context, OkHttpClient client, Request request, ResponseCallback callback) {
        this.client = client;
        this.request = request;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public Boolean call() throws Exception {
        return execute();
    }

    /**
     * Returns false only when there is no active connection; if the client, request or callback is
     * missing, nothing is posted and true is returned.
     */
    public Boolean execute() throws Exception {
        if (request != null && client != null && callback != null) {
            // The check comes before newCall, so this failure carries a null Call.
            if (!isNetworkAvailable(context)) {
                callback.postFailure(call, new IOException("http io exception "));
                return false;
            }

            call = client.newCall(request);

            Response response = null;
            try {
                response = call.execute();
                // string() reads the whole body into memory; a non-2xx status or a missing body is
                // reported as a failure that names the response.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    callback.postSuccess(call, response.body().string());
                } else {
                    callback.postFailure(call, new IOException("http io exception " + response));
                }

            } catch (Exception e) {
                callback.postFailure(call, new IOException("http io exception "));
            } finally {
                // Closing the response releases the connection on every path.
                if (response != null) response.close();
            }
        }
        return true;
    }

    public void cancel(Object tag){
        // The tag must be the same object as the request's tag (==, not equals); before newCall
        // has run, call is null and nothing is cancelled.
        if (tag != null && call != null && tag == call.request().tag()){
            call.cancel();
        }
    }

    private boolean isNetworkAvailable(Context context) {
        // A missing context counts as offline, so requests without a Context always fail.
        if (context == null) return false;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }

        return false;
    }
}
