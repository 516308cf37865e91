/*
 * Title-less dialog built in code: a translucent, rounded dark panel with a spinner and a line of
 * text, on a transparent window. showLoading does nothing when the context unwraps to a finishing
 * Activity, and it never calls show twice. The remaining show, hide and query methods are aliases
 * that lead to showLoading, dismissLoading and isShowing.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈和一行提示文字
 */
public class LoadingDialog extends Dialog {
    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp in pixels, for example 32 at density 2; the panel uses twice this on the left and
        // right.
        int padding = Math.round(16 * density);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // Black with alpha 0xcc, about 80% opaque.
        background.setColor(0xcc000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText("加载中...");
        textView.setPadding(0, padding / 2, 0, 0);
        content.addView(textView);

        setContentView(content);
        if (getWindow() != null) {
            // A transparent window background makes only the rounded panel visible instead of the
            // default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside do not close the dialog; the back key still cancels it.
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }

    /**
     * 所在 Activity 已结束时不显示
     */
    public void showLoading() {
        Context context = getContext();
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity or
        // a context that is not a wrapper.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A window cannot be added for a finishing Activity. A non-Activity context falls through
        // and still shows.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void dismissLoading() {
        // The check makes dismissing safe to call repeatedly or before the dialog was shown.
        if (isShowing()) {
            dismiss();
        }
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void dismissProgress() {
        dismissLoading();
    }

    public boolean isLoadingShowing() {
        return isShowing();
    }

    public boolean isLoadingShown() {
        return isShowing();
    }
}
