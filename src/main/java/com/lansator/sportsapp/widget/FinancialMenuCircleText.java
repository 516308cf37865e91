/*
 * A centered LinearLayout that inflates a number view and a unit view, optionally tints both with
 * the fm_text_color attribute, and lets callers change only the number text through setText.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * Description：理财菜单 圆形文字
 */

public class FinancialMenuCircleText extends LinearLayout {
    private TextView numberTv ;

    public FinancialMenuCircleText(Context context) {
        this(context, null);
    }

    public FinancialMenuCircleText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FinancialMenuCircleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER);
        int color;
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.FinancialMenuCircleText);

            // -1 serves as the "not set" value; -1 is also the int value of opaque white
            // (0xFFFFFFFF), so a white fm_text_color leaves the layout's own colors.
            color = typedArray.getColor(R.styleable.FinancialMenuCircleText_fm_text_color, -1);

        } finally {
            if (typedArray != null) {
                // Recycled in finally so the TypedArray goes back to its pool even if reading the
                // attribute throws.
                typedArray.recycle();
            }
        }

        // Inflated with attachToRoot false and then added, so the inflated root keeps the layout
        // params from its own XML.
        View view = LayoutInflater.from(context).inflate(R.layout.view_financial_menu_circle_text, this, false);
        addView(view);

        numberTv = (TextView) view.findViewById(R.id.number_tv);
        // unitTv is only tinted and not kept, so its text always stays as the layout defines it.
        TextView unitTv = (TextView) view.findViewById(R.id.unit_tv);

        if (color != -1) {
            numberTv.setTextColor(color);
            unitTv.setTextColor(color);
        }
    }

    public void setText(String text) {
        if (numberTv == null) {
            return;
        }

        numberTv.setText(text);
    }
}
