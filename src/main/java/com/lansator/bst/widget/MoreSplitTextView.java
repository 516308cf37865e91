/*
 * Reflows the text into at most three full lines measured against the width inside the padding. If
 * the original is too wide for one line, it replaces the tail with the label "查看更多". Unlike
 * AutoSplitTextView, existing newlines are not treated as boundaries; the whole string is measured
 * as one run. The result's final four characters are drawn red and underlined, and lastSplitText
 * records the produced text so onMeasure does not process its own output again.
 */
package com.lansator.bst.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;

/**
 * 自动截断文字TextView
 *
 */

public class MoreSplitTextView extends AppCompatTextView {

    private boolean autoSplitEnabled = true;

    /**
     * Plain-string copy of the last result set by onMeasure; compared with getText() to skip the
     * re-measure that setText causes.
     */
    private String lastSplitText;

    public MoreSplitTextView(Context context) {
        super(context);
    }

    public MoreSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAutoSplitEnabled(boolean enabled) {
        autoSplitEnabled = enabled;
    }

    public void setData(String string) {
        // Plain text replaces any earlier styled result, and onMeasure then processes it on the
        // next measure.
        setText(string);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the exact-spec check in AutoSplitTextView, this runs on every measure once the
        // view has a size. It works on getText(), and skips text that it already produced, which
        // holds the inserted breaks and suffix.
        if (getWidth() > 0 && getHeight() > 0) {
            if (autoSplitEnabled && !getText().toString().equals(lastSplitText)) {
                SpannableStringBuilder truncatedText = buildTruncatedText(this, getText().toString());
                if (!TextUtils.isEmpty(truncatedText)) {
                    lastSplitText = truncatedText.toString();
                    setText(truncatedText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private SpannableStringBuilder buildTruncatedText(TextView tv, String rawText) {
        Paint tvPaint = tv.getPaint(); //paint，包含字体等信息
        float tvWidth = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight(); //控件可用宽度

        StringBuilder sbNewText = new StringBuilder();

        if (tvPaint.measureText(rawText) <= tvWidth) {
            //如果整行宽度在控件可用宽度之内，就不处理了
            sbNewText.append(rawText);
        } else {
            //如果整行宽度超过控件可用宽度，则按字符测量，在超过可用宽度的前一个字符处手动换行
            float lineWidth = 0;
            // Counts the breaks inserted. After the third, every remaining character is dropped,
            // so overflowing text becomes three lines, each followed by "\n".
            int cnt = 0; //记录行数

            for (int i = 0; i != rawText.length(); ++i) {
                char ch = rawText.charAt(i);
                lineWidth += tvPaint.measureText(String.valueOf(ch));
                if (cnt < 3) { //限制最大截断行数
                    if (lineWidth <= tvWidth) {
                        sbNewText.append(ch);
                    } else {
                        ++cnt; //自增行数
                        sbNewText.append("\n");
                        lineWidth = 0;
                        // Re-measures the overflowing character at the start of the next line,
                        // unless three breaks are already in place.
                        --i;
                    }
                }
            }
        }
        String checkMore = "查看更多";
        int length = 0;
        try {
            // The UTF-8 byte length of the label, not its character count, is the number of
            // characters replaced; it stays 0 if the charset lookup throws.
            length = checkMore.getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Text that fits, or of 12 characters or fewer, gets no suffix.
        if (tvPaint.measureText(rawText) > tvWidth && sbNewText.toString().length() > length) {
            // Example: with length 12, the last 12 characters, including the trailing break, are
            // replaced by the 4-character label, so the result shrinks by 8.
            sbNewText.replace(sbNewText.length() - length, sbNewText.length(), checkMore);
        }

        String tempString = sbNewText.toString();

        SpannableStringBuilder spb = new SpannableStringBuilder(tempString);
        // Styles the final four characters of any result longer than four, which are the label
        // whenever it was inserted.
        if (tempString.length() - 4 > 0) {
            int start = tempString.length() - 4;

            int end = tempString.length();
            // Opaque red in ARGB; both spans cover the same range.
            spb.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            UnderlineSpan torUnderlineSpan = new UnderlineSpan();
            spb.setSpan(torUnderlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spb;
    }
}
