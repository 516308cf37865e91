// Stand-in for the MagicWindow deep-link SDK's MLink: no link server here, so no deferred link ever arrives and the app-store check fails.
package cn.magicwindow;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;

public class MLink {

    private static MLink instance;

    public static synchronized MLink getInstance(Context context) {
        if (instance == null) {
            instance = new MLink();
        }
        return instance;
    }

    /** Opens the link saved before install; there is none here. */
    public void deferredRouter() {
    }

    /** Routes are kept by the link server's answers, and none come here, so the callback is not called. */
    public void registerDefault(MLinkCallback callback) {
    }

    public void register(String key, MLinkCallback callback) {
    }

    /** Reports on the main thread that no app-store link was found. */
    public void checkYYB(final Activity activity, final YYBCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(activity);
            }
        });
    }
}
