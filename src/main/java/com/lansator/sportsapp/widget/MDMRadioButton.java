/*
 * Draws a radio button whose left compound drawable and text are shifted together toward the
 * horizontal centre. onDraw measures the text, adds the drawable's width and padding, and
 * translates the canvas before the normal drawing. A value read from the text_size attribute is
 * subtracted from the measured width. The overridden text-size getter and setter only read and
 * write that stored value.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lansator.bstapplib.R;

public class MDMRadioButton extends RadioButton {
    /**
     * Read from text_size (0 when absent); getTextSize and setTextSize only touch this field, and
     * onDraw subtracts it from the measured text width.
     */
    private float textSize;

    public MDMRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MDMRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @Override
    public float getTextSize() {
        return textSize;
    }

    @Override
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MDMRadioButton);
        textSize = a.getDimension(R.styleable.MDMRadioButton_text_size, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = this.getCompoundDrawables();
        if (drawables != null) {
            // Index 0 of getCompoundDrawables is the left drawable; top, right and bottom follow.
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Worked case: width 200, text measuring 60, textSize 0, drawable 24 and padding 8
                // give a body of 92, so the canvas shifts right by (200 - 92) / 2 = 54.
                float textWidth = getPaint().measureText(this.getText().toString()) - textSize;
                float drawableWidth = drawableLeft.getIntrinsicWidth();
                float drawablePadding = this.getCompoundDrawablePadding();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;

                int x = getWidth();
                canvas.translate((x - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
