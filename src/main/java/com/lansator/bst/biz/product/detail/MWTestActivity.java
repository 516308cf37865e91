/*
 * Screen that looks up a text view, a split text view and a ring view from its layout and sets the
 * ring's labels. A tap on the title replaces its text with a width-limited copy that ends in a
 * red, underlined label. The truncation reads the view's laid-out width and paint, so it gives a
 * useful result only after layout, which has happened by the time the view can be clicked. A
 * helper fills a list with ten sample score pushes and passes it to the goal notifier.
 */
package com.lansator.bst.biz.product.detail;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.lansator.bst.base.BaseActivity;
import com.lansator.bst.widget.MoreSplitTextView;
import com.lansator.bst.widget.RingView;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.push.MatchScorePushData;
import com.lansator.sportsapp.util.GoalNotifier;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class MWTestActivity extends BaseActivity {
    TextView titleView, idView;
    GoalNotifier scoreHelper;
    String[] lines;
    List<MatchScorePushData> pushDataList = new ArrayList<>();
    MoreSplitTextView splitTextView;
    RingView ringView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mw_test);
        splitTextView = (MoreSplitTextView) findViewById(R.id.MoreSplitTextView);
        idView = findViewById(R.id.id);
        titleView = findViewById(R.id.name);
        ringView = findViewById(R.id.RingView);

        scoreHelper = new GoalNotifier();
        lines = titleView.getText().toString().split("\n");

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap rebuilds from the view's current text, so after the first tap the input
                // already contains the added label.
                titleView.setText(buildTruncatedText(titleView));
            }
        });

        ringView.setTexts("80%", "保60%", 20);
    }

    /**
     * Wraps the text by measured width into at most three line breaks, then, if it did not fit, puts
     * "查看更多" at the end in red and underlined.
     */
    private SpannableStringBuilder buildTruncatedText(TextView textView) {
        String displayText = textView.getText().toString();
        Paint textPaint = textView.getPaint();
        // The usable width leaves out horizontal padding. For a 500 px view with 20 px padding on
        // each side, 460 px of text fit on one line.
        float aviliableWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        StringBuilder realText = new StringBuilder();
        float textWidth = textPaint.measureText(displayText);
        //1.文字宽度没有超过view宽度,直接输出文字
        if (textWidth <= aviliableWidth)
            realText.append(displayText);
            //2.文字宽度超过view宽度
        else {
            //surplusWidth用来计算每一行已用的宽度
            float surplusWidth = 0;
            //rows为当前第几行
            int rows = 0;
            //抽取displayText的每一个文字进行判断
            for (int i = 0; i != displayText.length(); i++) {
                //第i个文字
                char text = displayText.charAt(i);
                //计算第i个文字的宽度
                surplusWidth += textPaint.measureText(String.valueOf(text));
                //3.小于三行时
                if (rows < 3) {
                    //3.1 不需要换行
                    if (surplusWidth <= aviliableWidth) {
                        // Example: with 460 px available and 40 px per glyph, eleven glyphs fit
                        // (440 px). The twelfth raises the sum to 480 px, so the else branch
                        // starts a new row.
                        realText.append(text);
                    }
                    //3.2换行
                    else {
                        rows++;                 //换行
                        realText.append("\n");
                        // Stepping back makes the loop retry the same glyph on the fresh row.
                        // Because rows stops growing at 3, a glyph wider than a whole line cannot
                        // loop forever; it is simply dropped after the third break.
                        i--;                    //第i个文字未处理,需要返回上次循环
                        surplusWidth = 0;    //换行后,已用宽度还原为0
                    }
                }
            }
        }
        // When the text needs more than three rows, the third break is appended and everything
        // after it is skipped. That leaves a trailing break, and removing it keeps the label on
        // the last kept line.
        if (realText.toString().endsWith("\n")) {
            realText.deleteCharAt(realText.length() - 1);
        }
        int length = 0;
        try {
            // length is the label's UTF-8 byte count, not its character count. These four CJK
            // characters take three bytes each, giving 12.
            length = "查看更多".getBytes("utf-8").length;
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so length stays 0 only if this catch ran.
            e.printStackTrace();
        }
        // Example: a 40-character result that overflowed keeps its first 28 characters, then the
        // four-character label is added, for 32 in all.
        if (textWidth > aviliableWidth && realText.toString().length() > length) {
            realText.replace(realText.length() - length, realText.length(), "查看更多");
        }
        final String show = realText.toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(show);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The last four characters are styled to match the label's length. If no label was added,
        // the last four characters of the plain text are coloured instead. Text shorter than four
        // characters gets no span, so the start index is never negative.
        if (show.length() >= 4) {
            spannableStringBuilder.setSpan(span, show.length() - 4, show.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(underlineSpan, show.length() - 4, show.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }

    /**
     * Each call adds ten identical sample entries, so repeated calls grow the list. The notifier
     * is bound to this activity before it receives the data.
     */
    private void fillPushData() {
        for (int x = 0; x < 10; x++) {
            pushDataList.add(new MatchScorePushData("aaaa", "nnnnn"));
        }
        scoreHelper.bind(this);
        scoreHelper.setData(pushDataList);
    }
}
