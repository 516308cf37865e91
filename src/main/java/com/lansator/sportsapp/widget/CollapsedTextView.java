/*
 * Text view limited to three ellipsized lines that switches to unlimited lines on each tap.
 * setShowText sets new text and always returns to the collapsed state.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可折叠文本：超过 3 行时收起并以省略号结尾，点击展开或收起
 */
public class CollapsedTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(this);
    }

    public void setShowText(String text) {
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        // The toggle happens even when the text fits in three lines, where it has no visible
        // effect.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
