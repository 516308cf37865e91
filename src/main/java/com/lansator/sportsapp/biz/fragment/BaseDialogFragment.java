/*
 * Base for dialogs that draw their own look. The dialog is created without a title bar unless
 * showTitle is set. On each onStart the window gets a transparent background, full width with
 * wrapped height, and the current outside-touch setting. The flags take effect only at those two
 * points, so they must be set before the dialog is created or shown. setCanceledOnTouchOutside is
 * the one setter that also updates a dialog that already exists.
 */
package com.lansator.sportsapp.biz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

/**
 * 对话框 Fragment 基类。默认：无标题栏、窗口背景透明（布局自己画外观）、宽度铺满屏幕、
 * 点外面可关闭；子类在 onCreate 里用下面的开关修改。
 */
public class BaseDialogFragment extends DialogFragment {
    /**
     * Defaults: outside taps close the dialog, transparent background, full width, no title bar.
     */
    private boolean cancelOnTouchOutside = true;
    private boolean defaultStyleEnabled = true;
    private boolean fullScreen = true;
    private boolean showTitle;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature must be called before the dialog's content is set, which is why it
        // is done at creation and not in onStart.
        if (!showTitle) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment used without a dialog, or a dialog without a window, skips the styling.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        if (defaultStyleEnabled) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (fullScreen) {
            // Width fills the screen while the height still follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * false 时不设置透明背景，由子类自己处理窗口外观
     */
    public void setDefaultStyleEnabled(boolean enabled) {
        this.defaultStyleEnabled = enabled;
    }

    /**
     * 宽度是否铺满屏幕
     */
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 是否显示系统标题栏，需在对话框创建前（onCreate 中）设置
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    /**
     * 点对话框外面是否关闭
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * Each of these alternative names forwards to setCanceledOnTouchOutside, so they store the
     * flag and update a live dialog the same way.
     */
    public void setCancelOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelableOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setCancelableOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void setTouchOutsideCancelable(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    public void showToast(CharSequence message) {
        // No toast is shown once the fragment has no context, e.g. after it is detached.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
