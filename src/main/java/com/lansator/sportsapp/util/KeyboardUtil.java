/*
 * Shows and hides the soft keyboard through InputMethodManager and reads this app's package info.
 * Showing first makes the field focusable and focused, because the input method attaches to a
 * focused view; the delayed variant posts that work on the field's own message queue. Hiding needs
 * a window token, which any view attached to the window supplies.
 */
package com.lansator.sportsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘与包信息工具
 */
public class KeyboardUtil {

    /**
     * 本应用的包信息；取不到时返回一个空的 PackageInfo（versionCode 0，versionName null）。
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The empty fallback spares callers a null check.
            return new PackageInfo();
        }
    }

    public static void showKeyboard(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 延迟 delayMillis 毫秒后弹出软键盘，等输入框显示出来。
     */
    public static void showSoftInput(final EditText editText, long delayMillis) {
        // The task runs on the UI thread; if the field is not attached yet, the view holds the
        // task until it is.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, delayMillis);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view still carries the window token, so the keyboard can
        // be hidden anyway.
        hideKeyboard(focus != null ? focus : activity.getWindow().getDecorView());
    }
}
