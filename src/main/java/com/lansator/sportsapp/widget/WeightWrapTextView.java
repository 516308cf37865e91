/*
 * AppCompatTextView fixed to one line that ends in an ellipsis when the text is wider than the
 * view.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 放在横排里的名字：只占一行，放不下时末尾省略
 */
public class WeightWrapTextView extends AppCompatTextView {

    public WeightWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so these settings override any line or ellipsize attributes given in
        // XML.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
