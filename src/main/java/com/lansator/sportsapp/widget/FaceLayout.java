/*
 * A text input bar. The constructor inflates ex_edittext_layout into this RelativeLayout, and
 * onFinishInflate finds the input bar, edit box and send button. A text watcher keeps the send
 * button enabled only while the box holds text. Pressing send hands the text to the
 * OnSendTextListener, clears the box and hides the soft keyboard. In the layout editor both setup
 * steps are skipped.
 */
package com.lansator.sportsapp.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansator.bstapplib.R;

public class FaceLayout extends RelativeLayout implements View.OnClickListener {

    private Activity activity;

    private LinearLayout inputBar;

    private EditText contentEdit;

    private Button sendButton;

    private InputMethodManager inputMethodManager;

    public FaceLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FaceLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        // The context is cast to Activity, so creating this view with any other context throws
        // ClassCastException.
        activity = (Activity) context;
        inflate(context, R.layout.ex_edittext_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {// 解决在布局中引用会报错
            return;
        }
        // onFinishInflate is only called when this view is inflated from XML, so a FaceLayout
        // built in code leaves these fields null.
        initViews();
    }

    private void initViews() {
        inputBar = (LinearLayout) findViewById(R.id.ll_input_bar);
        contentEdit = (EditText) findViewById(R.id.et_content);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        // Fetched from the Activity and shared by hideKeyboard and showKeyboard.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the box's current text; TextUtils.isEmpty only checks for length 0, so a
                // box holding just spaces still enables send.
                if (TextUtils.isEmpty(contentEdit.getText())) {
                    sendButton.setEnabled(false);
                } else {
                    sendButton.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void hideKeyboard() {
        // Uses the edit box's window token, so hiding only takes effect while the box is attached
        // to a window.
        inputMethodManager.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    public void showKeyboard() {
        contentEdit.requestFocus();// 获取焦点
        // Focus is requested first so the keyboard opens for contentEdit; SHOW_FORCED keeps it up
        // until it is explicitly hidden, for example by hideKeyboard after a send.
        inputMethodManager.showSoftInput(contentEdit, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                if (sendListener != null) {
                    // The text is read before the clear below, so the listener gets what was
                    // typed; with no listener the text is discarded.
                    sendListener.onSendText(contentEdit.getText().toString());
                }
                // Clearing the box fires the text watcher, which disables the send button again.
                contentEdit.setText("");
                hideKeyboard();
                break;
        }
    }

    /**
     * Set through setOnSendTextInterface and may stay null, which onClick allows for.
     */
    private OnSendTextListener sendListener ;

    public void setOnSendTextInterface(OnSendTextListener sendListener) {
        this.sendListener = sendListener ;
    }
    public View getInpuBarLayout(){
    	// Returns the ll_input_bar container found in initViews; it is null if onFinishInflate has
    	// not run.
    	return inputBar;
    }
    public interface OnSendTextListener {
    	public void onSendText(String content) ;
    }
}
