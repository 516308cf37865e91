/*
 * A bottom popup with one EditText and a send button, built and set up in the constructor so its
 * setters work before it is shown. showAtBottom shows it and raises the keyboard. The send button
 * and the keyboard's send action both lead to submit, which notifies the dismiss listener and then
 * hands the text to the OnSubmitListener. Closing the popup for any reason hides the keyboard and
 * notifies the dismiss listener. addFilter builds up input filters, and MaxLengthFilter cuts input
 * to a length and shows a toast.
 */
package com.lansator.sportsapp.biz.ask;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 约问专用输入弹窗
 */

public class AskInputPopup implements View.OnClickListener, PopupWindow.OnDismissListener, TextView.OnEditorActionListener {
    private Context context;
    private PopupWindow popupWindow;
    private EditText inputEdt;
    private String sendText;
    private String hintText;
    private Button sendBtn;
    // 信息提交监听器
    private OnSubmitListener listener;
    // 消失监听器
    private PopupWindow.OnDismissListener dismissListener;

    // 输入长度过滤器
    private InputFilter[] inputFilters = new InputFilter[0];

    /**
     * 构造
     *
     * @param context  各种context
     * @param sendText 发送按钮文字
     * @param hintText 输入提示文字
     */
    public AskInputPopup(Context context, String sendText, String hintText) {
        this.context = context;
        this.sendText = sendText;
        this.hintText = hintText;
        initView();
    }

    /**
     * 构造,底层调用{@link #AskInputPopup(Context, String, String)}
     *
     * @param context
     */
    public AskInputPopup(Context context) {
        // 默认提示为空,按钮为"发送"
        this(context, "发送", "");
    }

    /**
     * 输入框增加过滤器
     *
     * @param inputFilter
     */
    public void addFilter(InputFilter inputFilter) {
        // Rebuilds the array from the kept filters plus the new one and replaces the EditText's
        // whole filter set. A filter put on the EditText some other way is not in the kept list,
        // so it is not kept.
        List<InputFilter> filterList = new ArrayList<>();
        if (inputFilters != null && inputFilters.length > 0)
            filterList.addAll(Arrays.asList(this.inputFilters));
        filterList.add(inputFilter);
        InputFilter[] filters = new InputFilter[filterList.size()];
        filterList.toArray(filters);
        this.inputFilters = filters;
        this.inputEdt.setFilters(filters);
    }

    /**
     * 长度限制过滤器,附带提示功能
     */
    public static class MaxLengthFilter implements InputFilter {
        /**
         * One toast is made at construction and shown again each time the limit is hit.
         */
        private Toast toast;
        private int maxLength;

        public MaxLengthFilter(Context context, int maxLength) {
            this.maxLength = maxLength;
            toast = Toast.makeText(context, String.format("输入字符不能超过%d个", maxLength), Toast.LENGTH_LONG);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // rst is the room left after the replaced span is removed. With maxLength 10, an
            // 8-char text and a 5-char paste replacing nothing, rst = 10 - (8 - 0) = 2.
            int rst = this.maxLength - (dest.length() - (dend - dstart));
            // The toast shows whenever the insert cannot fit in full, even when part of it is
            // kept.
            if (rst < (end - start)) {
                toast.show();
            }
            // "" rejects the insert, null keeps it unchanged, and the subsequence keeps the first
            // rst chars; in the example above that is 2 of the 5.
            if (rst <= 0)
                return "";
            else if (rst >= end - start)
                return null;
            else
                return source.subSequence(start, start + rst);
        }
    }

    /**
     * Returns this so calls can be chained after the constructor.
     */
    public AskInputPopup setListener(OnSubmitListener listener) {
        this.listener = listener;
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.view_input_and_send_popwin, null);
        inputEdt = (EditText) contentView.findViewById(R.id.ask_detail_input_edt);
        sendBtn = (Button) contentView.findViewById(R.id.ask_detail_send_btn);
        inputEdt.setHint(hintText);
        inputEdt.setOnEditorActionListener(this);
        sendBtn.setText(sendText);
        sendBtn.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set, which PopupWindow needs on older Android versions before
        // an outside tap can close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the EditText inside the popup get keyboard input.
        popupWindow.setFocusable(true);
        // The popup window resizes when the keyboard opens, so the popup stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Closing by any route, outside tap or dismiss(), goes through onDismiss.
        popupWindow.setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        submit();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the send action submits; any other action returns false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            Logger.info("edit", "点击发送");
            submit();
            return true;
        }
        return false;
    }

    /**
     * 在屏幕底部展示弹窗
     */
    public PopupWindow showAtBottom(final View parent) {
        // The constructor already builds the popup, so this rebuilds it only if it is null.
        if (null == popupWindow) {
            initView();
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        showKeyboard();
        return popupWindow;
    }

    private void showKeyboard() {
        KeyboardUtil.showSoftInput(inputEdt, 100);
    }

    /**
     * 关闭弹窗
     */
    public PopupWindow dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public String getInputText() {
        // Gives "" when there is no EditText.
        return inputEdt != null ? inputEdt.getText().toString() : "";
    }

    /**
     * 默认文本
     *
     * @param text
     */
    public void setInputText(CharSequence text) {
        this.inputEdt.setText(text);
    }

    /**
     * Sends the raw text, untrimmed and possibly empty. The dismiss listener is told first, then
     * the submit listener; the popup itself is not closed here.
     */
    private void submit() {
        String text = inputEdt.getText().toString();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        if (listener != null) {
            listener.onSubmit(text);
        }
    }

    @Override
    public void onDismiss() {
        // Runs on every close, so the keyboard is hidden before the outside listener is told.
        KeyboardUtil.hideSoftInput(inputEdt);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface OnSubmitListener {
        void onSubmit(String content);
    }
}
