/*
 * Builds a centered dialog entirely in code: a rounded white panel holding a title, a message, an
 * input box, a custom view container and a bottom bar of three buttons. builder() creates all of
 * these hidden, and every setter calls ensureBuilt first, so setters work without an explicit
 * builder() call. Calling builder() again discards everything set before. Each setter reveals the
 * part it fills. show() adds a default dismissing button when none is visible and the dialog is
 * not message-only.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容、输入框或自定义 View，底部按钮。
 * 先调用 builder()（或 init/create/build/withDefaults）建好对话框，再链式设置，最后 show()。
 */
public class AlertDialogBuilder {
    /**
     * 输入框当前的文字
     */
    public static String inputText = "";

    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private EditText inputView;
    private FrameLayout customContainer;
    private LinearLayout buttonBar;
    private TextView negativeButton;
    private TextView confirmButton;
    private TextView positiveButton;
    /**
     * When true, show() hides the button bar and adds no default button.
     */
    private boolean messageOnly;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder builder() {
        // inputText is static and shared by every instance, so building any dialog clears the text
        // left by the previous one.
        inputText = "";
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp multiplied by density; at density 3 the padding is 48 px, and the input and
        // custom areas get 24 px at the top.
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xff333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(15);
        messageView.setTextColor(0xff666666);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(padding, padding, padding, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        inputView = new EditText(context);
        inputView.setVisibility(View.GONE);
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the static inputText in step with the box on every edit, so callers can
                // read the typed text there, for example inside a button listener.
                inputText = s.toString();
            }
        });
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(padding, padding / 2, padding, 0);
        root.addView(inputView, inputParams);

        customContainer = new FrameLayout(context);
        customContainer.setVisibility(View.GONE);
        customContainer.setPadding(padding, padding / 2, padding, 0);
        root.addView(customContainer);

        View divider = new View(context);
        divider.setBackgroundColor(0xffdddddd);
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density / 2)));
        dividerParams.topMargin = padding;
        root.addView(divider, dividerParams);

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Math.round(46 * density)));
        // Buttons sit left to right in this order with weight 1 each. Hidden ones are GONE and
        // take no room, so the visible buttons share the bar equally.
        negativeButton = addButton(0xff666666);
        confirmButton = addButton(0xff3f8cf0);
        positiveButton = addButton(0xff3f8cf0);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is made transparent so that only the rounded panel drawn by
            // root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog takes 80% of the screen width, for example 864 px on a screen 1080 px
            // wide.
            lp.width = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
        return this;
    }

    public AlertDialogBuilder init() {
        return builder();
    }

    public AlertDialogBuilder create() {
        return builder();
    }

    public AlertDialogBuilder build() {
        return builder();
    }

    public AlertDialogBuilder withDefaults() {
        return builder();
    }

    private TextView addButton(int textColor) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setVisibility(View.GONE);
        buttonBar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private void ensureBuilt() {
        // Runs builder() the first time a setter, show() or getInputView needs the views; it never
        // rebuilds after that.
        if (dialog == null) {
            builder();
        }
    }

    public AlertDialogBuilder setTitle(String title) {
        ensureBuilt();
        titleView.setText(title);
        // An empty or null title hides the title row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 是否显示标题栏 */
    public AlertDialogBuilder setShowTitle(boolean show) {
        ensureBuilt();
        // Only the visibility changes; showing it without a title gives an empty row.
        titleView.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        ensureBuilt();
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMsg(CharSequence message) {
        return setMessage(message);
    }

    /**
     * 只显示内容，不带按钮，点外面关闭
     */
    public AlertDialogBuilder setMessageOnly(boolean only) {
        ensureBuilt();
        messageOnly = only;
        // Passing false leaves the outside-touch setting as it was; it is not turned off again.
        if (only) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return this;
    }

    /**
     * 显示输入框并设置提示文字
     */
    public AlertDialogBuilder setHint(String hint) {
        // Goes through getInputView, so setting a hint also makes the input box visible.
        getInputView().setHint(hint);
        return this;
    }

    public EditText getInputView() {
        ensureBuilt();
        // Every call makes the box visible, even when the caller only wants to read it.
        inputView.setVisibility(View.VISIBLE);
        return inputView;
    }

    public AlertDialogBuilder setView(View view) {
        ensureBuilt();
        // Only one custom view is held; a new one replaces the previous one.
        customContainer.removeAllViews();
        // A View that already has a parent cannot be added to another, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 是否显示 setView 放入的内容区
     */
    public AlertDialogBuilder setContentVisible(boolean visible) {
        ensureBuilt();
        customContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        ensureBuilt();
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        ensureBuilt();
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
        return setPositiveButton(text, listener, true);
    }

    /**
     * @param dismiss 点击后是否关闭对话框
     */
    public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener, boolean dismiss) {
        ensureBuilt();
        bindButton(positiveButton, text, listener, dismiss);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, listener, true);
    }

    public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener, boolean dismiss) {
        ensureBuilt();
        bindButton(negativeButton, text, listener, dismiss);
        return this;
    }

    /**
     * 确认按钮，与左右两个按钮并列
     */
    public AlertDialogBuilder setConfirmButton(String text, View.OnClickListener listener, boolean dismiss) {
        ensureBuilt();
        bindButton(confirmButton, text, listener, dismiss);
        return this;
    }

    public AlertDialogBuilder setConfirmButtonAlt(String text, View.OnClickListener listener, boolean dismiss) {
        return setConfirmButton(text, listener, dismiss);
    }

    private void bindButton(TextView button, String text, final View.OnClickListener listener, final boolean dismiss) {
        // Empty text falls back to the same label that show() uses for its default button.
        button.setText(TextUtils.isEmpty(text) ? "确定" : text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first, and dismissal follows only when dismiss was
                // true. With dismiss false, the listener decides whether the dialog closes.
                if (listener != null) {
                    listener.onClick(v);
                }
                if (dismiss) {
                    dismiss();
                }
            }
        });
    }

    public void show() {
        ensureBuilt();
        // Nothing is shown for an Activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        boolean hasButton = negativeButton.getVisibility() == View.VISIBLE
                || confirmButton.getVisibility() == View.VISIBLE
                || positiveButton.getVisibility() == View.VISIBLE;
        // With no button set and message-only off, a positive button is added that only dismisses,
        // so a plain message still gets a closing button.
        if (!hasButton && !messageOnly) {
            bindButton(positiveButton, "确定", null, true);
        }
        buttonBar.setVisibility(messageOnly ? View.GONE : View.VISIBLE);
        dialog.show();
    }

    public void dismiss() {
        // Does nothing if the dialog was never built or is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
