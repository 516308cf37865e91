/*
 * Shows short toasts either through an instance or through static helpers. getInstance and its
 * aliases with, get, create and make each build a new instance; showToast and showText both end in
 * show. The static makeText and showToast overloads hand the message and duration to
 * core.ToastUtil.show and return its Toast.
 */
package com.lansator.sportsapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示。getInstance/with/get/create/make 取一个绑定到应用 Context 的实例，
 * 再用 show/showToast/showText 显示；静态的 makeText/showToast 直接显示并返回 Toast（同 core.ToastUtil.show）。
 */
public class ToastUtil {

    private final Context context;

    private ToastUtil(Context context) {
        // Uses the application Context when one is available, so the instance does not keep the
        // passed Activity; it falls back to the given Context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ToastUtil getInstance(Context context) {
        // There is no caching: every call returns a new instance.
        return new ToastUtil(context);
    }

    public static ToastUtil with(Context context) {
        return getInstance(context);
    }

    public static ToastUtil get(Context context) {
        return getInstance(context);
    }

    public static ToastUtil create(Context context) {
        return getInstance(context);
    }

    public static ToastUtil make(Context context) {
        return getInstance(context);
    }

    /**
     * 显示一条短提示；空文本不显示。
     */
    public void show(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(String msg) {
        show(msg);
    }

    public void showText(String msg) {
        show(msg);
    }

    public static Toast makeText(Context context, String msg, int duration) {
        return com.lansator.sportsapp.core.ToastUtil.show(context, msg, duration);
    }

    public static Toast makeText(Context context, String msg) {
        return makeText(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast showToast(Context context, String msg, int duration) {
        return makeText(context, msg, duration);
    }
}
