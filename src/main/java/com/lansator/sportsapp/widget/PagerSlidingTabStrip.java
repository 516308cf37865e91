/*
 * Builds one clickable title per ViewPager page and keeps the strip in step with the pager.
 * setViewPager registers a page-change listener and then builds the tabs. Each scroll callback
 * stores the position and offset. scrollToTab uses them to keep the current tab centred, and
 * onDraw uses them to slide the indicator between neighbouring tabs. Selecting a page recolours
 * the titles, and tapping a tab asks the pager to switch to that page.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ViewPager 的标题栏：每页一个标题（适配器的 getPageTitle），选中页标题变色并在下方画指示线，
 * 随页面滑动移动；点击标题切换页面。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xffe53935;
    private static final int NORMAL_COLOR = 0xff666666;

    /**
     * 适配器实现后，标题右侧显示该页的图标（返回 0 表示没有）
     */
    public interface IconProvider {
        int getPageIcon(int position);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private ViewPager pager;
    /**
     * Page index and the fraction (0 to 1) of the way toward the next page, as last reported by
     * the pager; onDraw reads both.
     */
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport lets the weighted tabs stretch across the strip when they are
        // narrower than it. setWillNotDraw(false) is needed for onDraw to run and paint the
        // indicator.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // The 2dp indicator and the 12dp side padding are converted to pixels; at density 3 they
        // become 6px and 36px.
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(12 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.pager = viewPager;
        // An adapter is required because buildTabs reads its page count and titles.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The values are stored before invalidate so that the next onDraw places the
                // indicator between position and position + 1.
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Only the title colours change here; the indicator follows onPageScrolled.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Tabs are built from the adapter's count at this moment; buildTabs is called only from
        // here.
        buildTabs();
    }

    /**
     * 第 position 个标题的容器，第一个子 View 是标题文字
     */
    public RelativeLayout getTabView(int position) {
        return (RelativeLayout) tabsContainer.getChildAt(position);
    }

    private void buildTabs() {
        // Old tabs are cleared first so that repeated calls do not duplicate them.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            TextView title = new TextView(getContext());
            title.setId(View.generateViewId());
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            CharSequence text = adapter.getPageTitle(i);
            // A null title shows as empty text.
            title.setText(text == null ? "" : text);
            if (adapter instanceof IconProvider) {
                int icon = ((IconProvider) adapter).getPageIcon(i);
                // The icon sits to the right of the text, with a gap of a third of the tab padding
                // (12px when the padding is 36px).
                if (icon != 0) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
                    title.setCompoundDrawablePadding(tabPadding / 3);
                }
            }
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(title, titleParams);
            // Tapping a tab only moves the pager; the title colours update later through
            // onPageSelected.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // Weight 1 shares any spare width equally when the tabs together are narrower than the
            // strip.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Selection starts at the pager's current page with zero offset, since no scroll callback
        // has arrived yet.
        currentPosition = pager.getCurrentItem();
        currentOffset = 0;
        selectTab(currentPosition);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Relies on each tab being a RelativeLayout whose first child is the title TextView,
            // as buildTabs creates it.
            TextView title = (TextView) getTabView(i).getChildAt(0);
            title.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    private void scrollToTab(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab, shifted by the scroll fraction of its width. Example: tab left 300,
        // width 100, offset 0.5 and strip width 400 give 300 + 50 - 150 = 200.
        int target = tab.getLeft() + Math.round(tab.getWidth() * offset) - (getWidth() - tab.getWidth()) / 2;
        // Negative targets near the first tab are clamped to 0.
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        // Nothing is drawn before any tabs exist or inside the layout editor.
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // While swiping, both edges move toward the next tab in proportion to the offset. Example:
        // left 300, next left 400 and offset 0.25 give 325.
        if (next != null && currentOffset > 0f) {
            left = left + (next.getLeft() - left) * currentOffset;
            right = right + (next.getRight() - right) * currentOffset;
        }
        int height = getHeight();
        // The indicator runs along the bottom edge of the strip and is indicatorHeight pixels
        // tall.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
