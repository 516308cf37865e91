/*
 * Moves request results from worker threads to the main thread. The post methods wrap their
 * arguments in an Object[] and send a message to a Handler on the main looper. MainHandler unpacks
 * the message by its code and calls onSuccess, onFailure or onProgress, which subclasses
 * implement.
 */
package com.lansator.sportsapp.http;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import okhttp3.Call;

public abstract class ResponseCallback {

    protected static final int MSG_SUCCESS  = 0;
    protected static final int MSG_FAILURE  = 1;
    protected static final int MSG_PROGRESS = 2;

    /**
     * Each callback instance creates its own handler, and the handler keeps a reference to this
     * callback until its messages are handled.
     */
    private Handler handler = new MainHandler();

    public void postSuccess(Call call, String body) {
        handler.sendMessage(handler.obtainMessage(MSG_SUCCESS, new Object[]{call, body}));
    }

    /**
     * A null exception is sent as a one-element array, which handleMessage turns back into a null
     * argument.
     */
    public void postFailure(Call call, IOException ex) {
        if (ex == null){
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE, new Object[]{call}));
        }else{
            handler.sendMessage(handler.obtainMessage(MSG_FAILURE, new Object[]{call, ex}));
        }

    }

    public void postProgress(int progress) {
        handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, new Object[]{progress}));
    }

    public abstract void onSuccess(Call call, String body);

    public abstract void onFailure(Call call, IOException ex);

    /**
     * Empty by default; subclasses override it to receive the values from postProgress.
     */
    public void onProgress(int progress) {

    }

    /** Dispatches results to the callback methods on the main thread. */
    @SuppressLint("HandlerLeak")
    public class MainHandler extends Handler {

        /**
         * Passing the main looper explicitly ties dispatch to the UI thread, even when the
         * callback is built on a thread without a looper.
         */
        private MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SUCCESS:
                    Object[] obj = (Object[]) msg.obj;
                    onSuccess((Call) obj[0], (String) obj[1]);
                    break;
                case MSG_FAILURE:
                    obj = (Object[]) msg.obj;
                    // The array length tells whether an exception was posted.
                    if (obj.length > 1){
                        onFailure((Call) obj[0], (IOException) obj[1]);
                    }else{
                        onFailure((Call) obj[0], null);
                    }
                    break;
                case MSG_PROGRESS:
                    onProgress((Integer) ((Object[]) msg.obj)[0]);
                    break;
            }

        }
    }
}
