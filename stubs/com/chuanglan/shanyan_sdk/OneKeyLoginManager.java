// Stand-in for the Shanyan one-key login SDK's OneKeyLoginManager: no carrier sign-in here, so LoginStart reports it not available.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class OneKeyLoginManager {

    /** Any code but 1000 (success) is a failure. */
    private static final int NOT_AVAILABLE = 1001;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginListener listener;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void set(Context context, String appId, String appKey) {
    }

    public void setCMCCImgLogo(String logoName) {
    }

    public void setCTCCImgLogo(int logoRes) {
    }

    public void setCUCCImgLogo(int logoRes) {
    }

    public void setShowHelpBtn(boolean show) {
    }

    public void init() {
    }

    public void setOneKeyLoginListener(int timeoutSeconds, OneKeyLoginListener listener) {
        this.listener = listener;
    }

    /** Reports NOT_AVAILABLE to the listener on the main thread. */
    public void LoginStart() {
        final OneKeyLoginListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.getPhoneCode(NOT_AVAILABLE, "one-key login not available");
            }
        });
    }
}
