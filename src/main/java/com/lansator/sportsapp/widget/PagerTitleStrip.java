/*
 * Shows a row of titles with at most one selected position. The selected title is recoloured, and
 * either an underline is drawn or per-tab backgrounds show the selection. setTitles rebuilds the
 * tabs and reapplies the stored selection. Clicks go through onTabClick, which either clears the
 * selection or selects the tab and notifies the listener. Every change ends in updateSelection,
 * which restyles the tabs, scrolls the chosen one toward the centre and triggers onDraw.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题选项卡：一排标题，选中的标题变色并在下方画指示线；点击标题回调 OnPageSelectListener。
 * 默认再点一次已选中的标题会取消选中，setCanCancelState(false) 关闭。
 */
public class PagerTitleStrip extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xffe53935;
    private static final int NORMAL_COLOR = 0xff666666;

    /**
     * 标题被选中。实现下面任一个同名含义的方法即可，依次默认转给下一个。
     */
    public interface OnPageSelectListener {
        /**
         * The defaults forward in a chain: onPageSelected, onPageSelect, onTabSelect,
         * onTabSelected, then onPageChanged. The strip calls only the first, so whichever one an
         * implementer overrides receives the event. If none is overridden, nothing happens.
         */
        default void onPageSelected(int position) {
            onPageSelect(position);
        }

        default void onPageSelect(int position) {
            onTabSelect(position);
        }

        default void onTabSelect(int position) {
            onTabSelected(position);
        }

        default void onTabSelected(int position) {
            onPageChanged(position);
        }

        default void onPageChanged(int position) {
        }
    }

    private final LinearLayout tabContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int tabPadding;
    private OnPageSelectListener listener;
    /**
     * When true, tapping the selected title again clears the selection to -1.
     */
    private boolean canCancelState = true;
    /**
     * -1 means no selection. getChildAt returns null for it, so no tab is styled as selected and
     * no indicator is drawn.
     */
    private int selectedPosition = -1;
    private int tabMarginLeft;
    /**
     * When set, the strip draws no indicator; the selection shows only through each tab's
     * selected-state background.
     */
    private int[] tabBackgrounds;

    public PagerTitleStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerTitleStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(10 * density);
        indicatorPaint.setColor(SELECTED_COLOR);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    public void setCanCancelState(boolean canCancel) {
        this.canCancelState = canCancel;
    }

    /**
     * 标题之间的间距，setTitles 前设置
     */
    public void setTabMarginLeft(int margin) {
        this.tabMarginLeft = margin;
    }

    /**
     * 每个标题的背景（按位置，可用 selector 区分选中），setTitles 前设置
     */
    public void setTabBackgrounds(int[] backgrounds) {
        this.tabBackgrounds = backgrounds;
    }

    /**
     * 装标题的容器，每个子 View 是一个标题（LinearLayout，第一个子 View 是文字）
     */
    public ViewGroup getTabContainer() {
        return tabContainer;
    }

    public void setTitles(String[] titles) {
        tabContainer.removeAllViews();
        // A null array leaves the strip empty.
        if (titles == null) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.HORIZONTAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            // A missing entry or 0 leaves that tab without a background; extra entries are
            // ignored.
            if (tabBackgrounds != null && i < tabBackgrounds.length && tabBackgrounds[i] != 0) {
                tab.setBackgroundResource(tabBackgrounds[i]);
            }
            TextView title = new TextView(getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            tab.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Weight 1 spreads spare width across the tabs; the margin goes only between tabs,
            // never before the first.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f);
            if (i > 0) {
                lp.leftMargin = tabMarginLeft;
            }
            tabContainer.addView(tab, lp);
        }
        // Reapplies the stored selectedPosition, which may have been set before the tabs existed.
        updateSelection();
    }

    private void onTabClick(int position) {
        // On a repeated tap, cancelling clears the selection without calling the listener; with
        // cancelling off, the tap does nothing.
        if (position == selectedPosition) {
            if (canCancelState) {
                selectedPosition = -1;
                updateSelection();
            }
            return;
        }
        setCurrentTab(position);
    }

    /**
     * 选中并回调监听
     */
    public void setCurrentTab(int position) {
        // Sets the selection and notifies the listener even when the position equals the current
        // one.
        selectedPosition = position;
        updateSelection();
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    /**
     * 只移动选中状态和指示线，不回调（跟随 ViewPager 时用）
     */
    public void setCurrentIndicator(int position) {
        // Same as setCurrentTab but without the listener call, so a caller syncing the strip from
        // elsewhere gets no callback.
        selectedPosition = position;
        updateSelection();
    }

    /**
     * 设定选中项，不回调；可在 setTitles 之前调用
     */
    public void setSelectPosition(int position) {
        setCurrentIndicator(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    private void updateSelection() {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabContainer.getChildAt(i);
            // setSelected lets selector backgrounds from setTabBackgrounds show the selected
            // state.
            boolean selected = i == selectedPosition;
            tab.setSelected(selected);
            View title = tab.getChildAt(0);
            if (title instanceof TextView) {
                ((TextView) title).setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            }
        }
        final View tab = tabContainer.getChildAt(selectedPosition);
        if (tab != null) {
            // Posted so that the tab's position and width are read later, after layout has had a
            // chance to place tabs just added by setTitles.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab. Example: left 500, width 120 and strip 360 give 500 - 120 =
                    // 380; targets below 0 are clamped to 0.
                    int target = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
                    smoothScrollTo(Math.max(0, target), 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabContainer.getChildAt(selectedPosition);
        // No indicator is drawn when no tab is selected or when tab backgrounds carry the
        // selection.
        if (tab == null || tabBackgrounds != null) {
            return;
        }
        int height = getHeight();
        canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, indicatorPaint);
    }
}
