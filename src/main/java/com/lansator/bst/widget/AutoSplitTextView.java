/*
 * Rewrites the view's text with hard line breaks so no line is wider than the width inside the
 * padding. onMeasure does this only when both measure specs are EXACTLY and the view already has a
 * nonzero size, and it calls setText before the normal measure. splitText keeps each existing line
 * as a boundary and drops carriage returns. Lines that already fit are copied unchanged, and
 * longer lines are broken character by character.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自动截断文字TextView
 *
 */

public class AutoSplitTextView extends AppCompatTextView {

    /**
     * Read only in onMeasure. Turning it off leaves whatever text is currently set, including
     * breaks already inserted.
     */
    private boolean autoSplitEnabled = true;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // getWidth() is still 0 before the first layout, and splitText needs it for the
            // available width, so the first pass only measures.
            if (getWidth() > 0 && getHeight() > 0) {
                if (autoSplitEnabled) {
                    String truncatedText = splitText(this);
                    if (!TextUtils.isEmpty(truncatedText)) {
                        setText(truncatedText);
                    }
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the result line by line, appending "\n" after every source line, then trims that
     * final break unless the raw text itself ended with one. Empty text gives an empty result,
     * which onMeasure does not set.
     */
    private String splitText(TextView tv) {
        String rawText = tv.getText().toString(); //原始文本
        Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        //将原始文本按行拆分
        String[] rawTextLines = rawText.replaceAll("\r", "").split("\n");
        StringBuilder sbNewText = new StringBuilder();
        for (String rawTextLine : rawTextLines) {
            if (tvPaint.measureText(rawTextLine) <= tvWidth) {
                //如果整行宽度在控件可用宽度之内，就不处理了
                sbNewText.append(rawTextLine);
            } else {
                //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
                float lineWidth = 0;
                for (int cnt = 0; cnt != rawTextLine.length(); ++cnt) {
                    char ch = rawTextLine.charAt(cnt);
                    float chWidth = tvPaint.measureText(String.valueOf(ch));
                    lineWidth += chWidth;
                    // The second test always keeps the first character of a new line, even when
                    // that character alone is wider than tvWidth. Without it, such a character
                    // would trigger a break, reset, and retry forever. Example: width 100 and
                    // 40-px characters give 40, 80 (kept), then 120 breaks and the same character
                    // restarts the line at 40.
                    if (lineWidth <= tvWidth || lineWidth == chWidth) {
                        sbNewText.append(ch);
                    } else {
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Steps back so the character that overflowed is measured again as the
                        // first one on the new line.
                        --cnt;
                    }
                }
            }
            sbNewText.append("\n");
        }

        // 把结尾多余的\n去掉
        if (!rawText.endsWith("\n")) {
            sbNewText.deleteCharAt(sbNewText.length() - 1);
        }

        return sbNewText.toString();
    }
}
