/*
 * Caps an EditText's length by trimming its Editable after each change, and reports how many
 * characters remain.
 */
package com.lansator.sportsapp.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框字数上限：超过 maxLength 的部分被截掉（光标放回末尾）；每次变化后把剩余可输入字数告诉 LengthListener
 */
public class MaxLengthWatcher implements TextWatcher {

    public interface LengthListener {
        void onRemainingChanged(int remainingNumber);
    }

    private final EditText editText;
    private final int maxLength;
    private final LengthListener listener;

    public MaxLengthWatcher(EditText editText, int maxLength, LengthListener listener) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A maxLength of 0 or less disables trimming, and the remaining count is then always 0.
        // Example: with a maximum of 10, pasting 13 characters deletes positions 10 to 13 and
        // reports 0; typing 7 characters reports 3.
        if (maxLength > 0 && s.length() > maxLength) {
            // Deleting from the Editable inside afterTextChanged triggers this method again. The
            // nested call finds the length within the limit, so the listener can be called twice
            // for one edit.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
        }
        if (listener != null) {
            listener.onRemainingChanged(Math.max(0, maxLength - s.length()));
        }
    }
}
