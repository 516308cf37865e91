// Stand-in for the UCloud UFile SDK's upload task (obfuscated a.b_2): reports the upload's failure on the main thread unless cancelled first.
package cn.ucloud.ufilesdk.a;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Runnable report;

    public b_2(final cn.ucloud.ufilesdk.b_2 callback, final String message) {
        report = new Runnable() {
            @Override
            public void run() {
                JSONObject error = new JSONObject();
                try {
                    error.put("message", message);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                callback.onFail(error);
            }
        };
        MAIN.post(report);
    }

    /** Cancels the upload: its callback is not called. */
    public void b() {
        MAIN.removeCallbacks(report);
    }
}
