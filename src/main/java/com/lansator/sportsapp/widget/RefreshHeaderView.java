/*
 * Pull-to-refresh header that shows an arrow and a prompt while pulling, a spinner while
 * refreshing and a check mark on completion. Each RefreshHeader callback switches these child
 * views by changing their visibility. The constructor inflates the layout, then tints the text,
 * both icons and the spinner with the primary text color, or with opaque white when lightStyle is
 * set. A flag records whether the arrow is turned up, so its rotation starts only when the pull
 * crosses the threshold.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansator.bstapplib.R;

/**
 * 下拉刷新头部
 */

public class RefreshHeaderView extends RelativeLayout implements RefreshLayout.RefreshHeader {

    private TextView refreshText;
    private ImageView arrowView;
    private ImageView successView;
    private ProgressBar progressBar;
    private Animation rotateUpAnim;
    private Animation rotateDownAnim;
    private boolean arrowFlipped = false;
    private int textColor;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById lookups below.
        inflate(context, R.layout.layout_irecyclerview_classic_refresh_header_view, this);
        TypedArray ta = null;
        boolean isLightTheme = false;
        try {
            ta = context.obtainStyledAttributes(attrs, R.styleable.RefreshHeaderView);
            isLightTheme = ta.getBoolean(R.styleable.RefreshHeaderView_lightStyle, false);
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }

        textColor = getResources().getColor(R.color.primary_text_color);

        // 浅色样式使用白色
        if (isLightTheme) {
            // Light style replaces the resource color with opaque white.
            textColor = 0xffffffff;
        }
        refreshText = (TextView) findViewById(R.id.tvRefresh);
        arrowView = (ImageView) findViewById(R.id.ivArrow);
        successView = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        rotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_down);

        refreshText.setTextColor(textColor);
        arrowView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        successView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        progressBar.getIndeterminateDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

    }

    @Override
    public int getRefreshHeight(int refreshHeight) {
        return refreshHeight;
    }

    @Override
    public int getMaxScrollHeight(int refreshHeight) {
        // Reports twice the refresh height, e.g. 120 for 60.
        return refreshHeight * 2;
    }

    @Override
    public int getRefreshOffset(@Px int height) {
        return 0;
    }

    @Override
    public boolean consumeScroll(View targetView, View refreshView) {
        return false;
    }

    @Override
    public void onPullStart(float interpolatedTime, int outRefreshHeight) {

        progressBar.setIndeterminate(false);
    }

    @Override
    public void onPull(float interpolatedTime, float moveHeight, int outRefreshHeight) {
        arrowView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);

        // The first argument is compared with outRefreshHeight: at or below it the text asks to
        // pull, above it to release. With 100, a value of 120 turns the arrow up once, and a later
        // 90 turns it back down.
        if (interpolatedTime <= outRefreshHeight) {
            // arrowFlipped lets each rotation start only when the threshold is crossed, not on
            // every pull event.
            if (arrowFlipped) {
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateDownAnim);
                arrowFlipped = false;
            }
            refreshText.setText(getStringById(R.string.pull_to_refresh));
        } else {
            refreshText.setText(getStringById(R.string.release_to_refresh));
            if (!arrowFlipped) {
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateUpAnim);
                arrowFlipped = true;
            }
        }
    }

    @Override
    public void onRefreshing() {
        // The tint is applied to the indeterminate drawable again before the spinner is shown.
        progressBar.getIndeterminateDrawable().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);

        successView.setVisibility(View.GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        refreshText.setText(getStringById(R.string.refreshing));
    }

    @Override
    public void onComplete() {
        // The flag is cleared so the next pull starts with the arrow down and turns it up only
        // after crossing the threshold.
        arrowFlipped = false;
        successView.setVisibility(View.VISIBLE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        refreshText.setText(getStringById(R.string.complete));
    }

    @Override
    public void onReset() {
        // All three indicators are hidden while the last text stays in place.
        arrowFlipped = false;
        successView.setVisibility(View.GONE);
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }


    private String getStringById(@StringRes int resId) {
        return getResources().getString(resId);
    }
}
