/*
 * Bottom popup with a title, a text field and cancel/send buttons for writing a comment. The
 * constructor inflates the layout and builds the PopupWindow once. show anchors the popup at the
 * bottom of the given view's window and asks for the soft keyboard, and dismiss closes it. Button
 * clicks and the window's own dismissal pass the current text to OnCommentListener, so the caller
 * decides when to send or close. A dismissal also hides the keyboard first.
 */
package com.lansator.bst.biz.homepage.column.detail;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.util.KeyboardUtil;

/**
 * 评论输入框弹窗
 */
public class CommentEditPopup implements View.OnClickListener, PopupWindow.OnDismissListener{
    private Context context;
    private PopupWindow popup;
    private TextView titleView;
    private EditText inputView;
    private OnCommentListener listener;

    public CommentEditPopup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.view_column_comment_edit_pop,null);
        titleView = (TextView) contentView.findViewById(R.id.title_tv);
        contentView.findViewById(R.id.cancel_tv).setOnClickListener(this);
        contentView.findViewById(R.id.send_tv).setOnClickListener(this);
        inputView = (EditText) contentView.findViewById(R.id.input_edt);
        // The popup is full width and as tall as its content. The transparent background and
        // outside-touch settings let a tap outside close it, and focusable lets the EditText take
        // keyboard input.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // Asks the window to resize when the soft keyboard opens, so the bottom-anchored input
        // stays visible.
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setOnDismissListener(this);
    }

    public void setOnCommentListener(OnCommentListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setContent(String content){
        inputView.setText(content);
        // Puts the cursor after the last character; content must not be null, since its length is
        // read.
        inputView.setSelection(content.length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither button closes the popup itself; each only hands the text to the listener, and
        // nothing happens when no listener is set.
        if (id == R.id.cancel_tv) {
            if (listener != null) {
                String text = inputView.getText().toString();
                listener.onCancel(text);
            }
        } else if (id == R.id.send_tv) {
            if (listener != null) {
                String text = inputView.getText().toString();
                listener.onSend(text);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Runs for any way the popup closes, including an outside tap, and reports the text as a
        // cancel, so the caller gets it even when no button was pressed.
        KeyboardUtil.hideSoftInput(inputView);
        if (listener != null) {
            String text = inputView.getText().toString();
            listener.onCancel(text);
        }
    }

    public interface OnCommentListener{
        void onSend(String text);
        void onCancel(String content);
    }

    public PopupWindow show(View v){
        if (popup == null) {
            initView();
        }
        // 显示窗口
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        showKeyboard();
        return popup;
    }

    public PopupWindow dismiss(){
        if (popup != null) {
            popup.dismiss();
        }
        return popup;
    }

    private void showKeyboard() {
        KeyboardUtil.showSoftInput(inputView, 100);
    }
}
