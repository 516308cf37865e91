/*
 * All toasts go through one static method, show(Context, String, int). Every other static overload
 * and alias calls it, either after resolving a string resource with getString or with LENGTH_SHORT
 * as the default duration. The instance form wraps a context and skips empty messages.
 */
package com.lansator.sportsapp.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示。静态方法都立即显示并返回该 Toast（调用方可再 show 一次，同一个 Toast 不会重复弹出）；
 * getInstance(context).show(msg) 显示一条短提示。
 */
public class ToastUtil {

    private final Context context;

    /**
     * Private, so instances come only from getInstance, which builds a new object on every call
     * instead of caching one.
     */
    private ToastUtil(Context context) {
        this.context = context;
    }

    public static ToastUtil getInstance(Context context) {
        return new ToastUtil(context);
    }

    public void show(String msg) {
        // Null or empty messages are dropped here, whereas the static methods pass them to
        // Toast.makeText unchanged.
        if (!TextUtils.isEmpty(msg)) {
            show(context, msg, Toast.LENGTH_SHORT);
        }
    }

    public static Toast show(Context context, String msg, int duration) {
        // Each call creates a new Toast, so repeated calls queue separate toasts rather than
        // updating one.
        Toast toast = Toast.makeText(context, msg, duration);
        toast.show();
        return toast;
    }

    public static Toast show(Context context, int resId, int duration) {
        // Resolves the resource id with context.getString before showing; an unknown id throws
        // Resources.NotFoundException.
        return show(context, context.getString(resId), duration);
    }

    public static Toast show(Context context, String msg) {
        return show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Unlike Toast.makeText, this already shows the toast before returning it.
     */
    public static Toast makeText(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    public static Toast makeText(Context context, String msg) {
        return show(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast makeTextByRes(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    /**
     * The makeToast, showToast, showText, showMessage and toast methods are aliases that behave
     * exactly like show.
     */
    public static Toast makeToast(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    public static Toast makeToast(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    public static Toast makeToast(Context context, String msg) {
        return show(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast showToast(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    public static Toast showToast(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    public static Toast showToast(Context context, String msg) {
        return show(context, msg, Toast.LENGTH_SHORT);
    }

    public static Toast showText(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    public static Toast showMessage(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    public static Toast toast(Context context, String msg, int duration) {
        return show(context, msg, duration);
    }

    /**
     * showRes, showResource and toastRes, like the resource forms of makeText and makeToast, all
     * end in show(Context, int, int).
     */
    public static Toast showRes(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    public static Toast showResource(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }

    public static Toast toastRes(Context context, int resId, int duration) {
        return show(context, resId, duration);
    }
}
