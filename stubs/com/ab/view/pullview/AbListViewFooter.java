// Stand-in for AndBase com.ab.view.pullview.AbListViewFooter: the load-more footer of the AndBase pull lists.
package com.ab.view.pullview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows "load more" at the end of the list and a spinner while loading; has no height while
 * load-more is off.
 */
public class AbListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public AbListViewFooter(Context context) {
        super(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        int bar = height * 3 / 5;
        content.addView(progressBar, new LayoutParams(bar, bar));
        hintView = new TextView(context);
        hintView.setTextColor(Color.GRAY);
        hintView.setPadding(bar / 3, 0, 0, 0);
        content.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        setState(STATE_NORMAL);
    }

    public void setFooterProgressBarDrawable(Drawable drawable) {
        progressBar.setIndeterminateDrawable(drawable);
    }

    public void setState(int state) {
        progressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        hintView.setText(state == STATE_LOADING ? "正在加载..." : "加载更多");
    }

    /** Shows or collapses the footer's content. */
    public void setShown(boolean shown) {
        content.setVisibility(shown ? VISIBLE : GONE);
    }
}
