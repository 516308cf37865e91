/*
 * Builds the home screen's bottom bar by inflating a layout that holds a tab row and a center
 * image, and exposes both views to callers. Showing the center image measures it and reserves a
 * spacer of the same width in the middle of the tab row; hiding it removes that spacer.
 */
package com.lansator.sportsapp.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lansator.bstapplib.R;

/**
 * 首页底部Tab栏
 */
public class HomeBottomLayout extends FrameLayout {

    private TabIndicator tabIndicator;
    private ImageView centerIv;

    public HomeBottomLayout(Context context) {
        this(context, null);
    }

    public HomeBottomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view puts the inflated children directly inside the FrameLayout, so
        // the lookups below find them in this view.
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom, this, true);

        tabIndicator = (TabIndicator) findViewById(R.id.tab_indicator);

        centerIv = (ImageView) findViewById(R.id.center_iv);
    }

    public ImageView getCenterIv() {
        return centerIv;
    }

    public TabIndicator getTabIndicator() {
        return tabIndicator;
    }

    public void setCenterVisible(boolean visible) {
        centerIv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // Measuring with UNSPECIFIED specs gives the image's natural width even before the
            // first layout pass, so the spacer can be sized at once.
            centerIv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            tabIndicator.setSpacerWidth(centerIv.getMeasuredWidth());
        } else {
            tabIndicator.removeSpacer();
        }
    }
}
