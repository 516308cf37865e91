/*
 * HTTP response listener that shows the error message in a long Toast when a request fails, and
 * passes successful content on to the base class.
 */
package com.lansator.sportsapp.api;

import android.content.Context;
import android.widget.Toast;

import com.ab.http.MyAbStringHttpResponseListener;

public class ToastResponseListener<T> extends MyAbStringHttpResponseListener {
    private T data;
    private Context context;
    public ToastResponseListener(Context context) {
        // Keeps only the application context, so a pending response does not hold a reference to
        // an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onFailure(int statusCode, String content, Throwable error) {
        super.onFailure(statusCode, content, error);
        Toast.makeText(context,error.getMessage(),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(int statusCode, Object content) {
        super.onSuccess(statusCode, (T) content);
    }
}
