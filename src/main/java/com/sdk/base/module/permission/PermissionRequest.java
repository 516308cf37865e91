/*
 * Checks a set of runtime permissions and reports to a PermissionListener whether all of them are
 * granted. setPermissions must be called before request(), and the listener should be set first.
 * On API 23 and up, any ungranted permissions are handed to PermissionActivity, which calls back
 * onPermissionsResult. Otherwise onGranted is called at once.
 */
package com.sdk.base.module.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态权限请求
 */
public class PermissionRequest implements PermissionActivity.PermissionCallback {
    private Context context;
    private PermissionListener listener;
    private String[] permissions;
    private String[] deniedPermissions;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    private void notifyDenied(List<String> list) {
        if (this.listener != null) {
            this.listener.onDenied(list);
        }
    }

    @SuppressLint({"NewApi"})
    private static String[] filterUngranted(Context context, String... permissions) {
        ArrayList arrayList = new ArrayList(1);
        for (String permission : permissions) {
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result counts as not yet
            // granted.
            if (context.checkSelfPermission(permission) != 0) {
                arrayList.add(permission);
            }
        }
        return (String[]) arrayList.toArray(new String[arrayList.size()]);
    }

    private void notifyGranted() {
        if (this.listener != null) {
            this.listener.onGranted(Arrays.asList(this.permissions));
        }
    }

    @SuppressLint({"NewApi"})
    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.deniedPermissions = filterUngranted(this.context, this.permissions);
            // The prompt activity starts only when something is missing. NEW_TASK is set because
            // the stored context may not be an Activity.
            if (this.deniedPermissions.length > 0) {
                PermissionActivity.setCallback(this);
                Intent intent = new Intent(this.context, PermissionActivity.class);
                intent.putExtra("KEY_INPUT_PERMISSIONS", this.deniedPermissions);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.context.startActivity(intent);
                return;
            }
        }
        // Below API 23, permissions are granted at install time. onGranted always lists every
        // requested permission, not just the ones that were prompted.
        notifyGranted();
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void setPermissions(String... permissions) {
        this.permissions = permissions;
    }

    @Override
    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        ArrayList arrayList = new ArrayList();
        // An empty result array means the prompt was interrupted, so all prompted permissions are
        // treated as denied.
        if (grantResults.length == 0) {
            arrayList.addAll(Arrays.asList(this.deniedPermissions));
        }
        for (int i = 0; i < permissions.length; i++) {
            // Example: permissions {A, B} with results {0, -1} give the denied list [B], so
            // onDenied is called instead of onGranted.
            if (grantResults[i] != 0) {
                arrayList.add(permissions[i]);
            }
        }
        if (!arrayList.isEmpty()) {
            notifyDenied(arrayList);
        } else {
            notifyGranted();
        }
    }
}
