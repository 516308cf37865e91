/*
 * Activity that shows one runtime-permission prompt for a caller. The caller first registers a
 * callback with setCallback, then starts this activity with the permission names under the
 * KEY_INPUT_PERMISSIONS extra. The system's answer is passed to that callback, the callback is
 * cleared, and the activity finishes.
 */
package com.sdk.base.module.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

/**
 * 动态权限申请页面
 */
public class PermissionActivity extends Activity {
    protected interface PermissionCallback {
        void onPermissionsResult(String[] permissions, int[] grantResults);
    }

    /**
     * Static, so only one pending caller exists at a time; a second setCallback replaces the
     * first.
     */
    private static PermissionCallback pendingCallback;

    public static void setCallback(PermissionCallback callback) {
        pendingCallback = callback;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] stringArrayExtra = getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        if (stringArrayExtra == null) {
            finish();
            return;
        }
        if (pendingCallback != null) {
            requestPermissions(stringArrayExtra, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingCallback != null) {
            pendingCallback.onPermissionsResult(permissions, grantResults);
        }
        pendingCallback = null;
        finish();
    }
}
