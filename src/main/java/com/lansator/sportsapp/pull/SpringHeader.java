/*
 * Lays out a small progress spinner and a grey text side by side, centred. It exposes three state
 * methods that SpringView calls: onPull while dragging, onRunning after a release past the limit,
 * and onReset once collapsed. The texts are fixed at construction, and the package-private
 * constructor lets SpringFooter supply its own.
 */
package com.lansator.sportsapp.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * SpringView 的下拉头部：提示文字，刷新时转圈
 */
public class SpringHeader extends LinearLayout {
    private final String pullText;
    private final String releaseText;
    private final String runningText;
    private final ProgressBar progressBar;
    private final TextView textView;

    public SpringHeader(Context context) {
        this(context, "下拉刷新", "松开刷新", "正在刷新...");
    }

    SpringHeader(Context context, String pullText, String releaseText, String runningText) {
        super(context);
        this.pullText = pullText;
        this.releaseText = releaseText;
        this.runningText = runningText;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 14dp of vertical padding rounded to pixels, so density 3 gives 42px. The resulting view
        // height is also the pull distance SpringView requires before it triggers.
        int padding = Math.round(14 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(0xff999999);
        // Half the padding separates the text from the spinner.
        textView.setPadding(padding / 2, 0, 0, 0);
        addView(textView);
        // Starts in the idle state so the pull text shows before any drag.
        onReset();
    }

    /**
     * 拖动中，overLimit 表示已超过触发距离
     */
    void onPull(boolean overLimit) {
        progressBar.setVisibility(GONE);
        textView.setText(overLimit ? releaseText : pullText);
    }

    void onRunning() {
        progressBar.setVisibility(VISIBLE);
        textView.setText(runningText);
    }

    void onReset() {
        progressBar.setVisibility(GONE);
        textView.setText(pullText);
    }
}
