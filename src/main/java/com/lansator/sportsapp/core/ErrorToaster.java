/*
 * Logs an error and shows its message in a short Toast, using a generic network message when the
 * error or its message is missing.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 把请求或处理中的异常以 Toast 提示给用户。
 */
public class ErrorToaster {

    public static void showError(Context context, Throwable error) {
        if (error != null) {
            Logger.error("ErrorToaster", error.getMessage(), error);
        }
        String msg = error == null || TextUtils.isEmpty(error.getMessage()) ? "网络异常，请稍后重试" : error.getMessage();
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
