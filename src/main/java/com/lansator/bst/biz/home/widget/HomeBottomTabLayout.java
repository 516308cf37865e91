/*
 * Lays out tab items side by side at equal widths and keeps them in a SparseArrayCompat keyed by
 * the caller's position. A click on any tab, or a call to setCurrentItem, goes through onTabClick.
 * That method asks the TabSelectListener and moves the selected state only when the listener
 * returns true.
 */
package com.lansator.bst.biz.home.widget;

import android.content.Context;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class HomeBottomTabLayout extends LinearLayoutCompat implements TabItem.TabClickListener {

    /**
     * Tab选中事件回调
     */
    public interface TabSelectListener {

        /**
         * @param viewPos View位置
         * @param tabItem
         * @return true:可跳转; false: 跳转不生效
         */
        boolean onTabSelected(int viewPos, TabItem tabItem);
    }

    /**
     * Keys are the positions given to addTab and are kept in ascending order. Views are added in
     * call order, so the two orders match only when tabs are added by ascending position.
     */
    private SparseArrayCompat<TabItem> tabs;

    private TabSelectListener listener;

    public void setOnTabSelectedListener(TabSelectListener listener) {
        this.listener = listener;
    }

    public HomeBottomTabLayout(Context context) {
        this(context, null);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBottomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        tabs = new SparseArrayCompat<>();
    }

    public void addTab(int position, TabItem tab) {
        tabs.put(position, tab);

        final View view = tab.createView(LayoutInflater.from(getContext()), this, position);

        // createView inflates against this layout without attaching, so the view's params are this
        // layout's LayoutParams. A width of 0 with weight 1 splits the width evenly among the
        // visible tabs.
        final LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.weight = 1;
        addView(view, layoutParams);

        tab.setOnTabClickListener(this);
    }

    /**
     * 设置某项Tab可见性
     *
     * @param pos     Tab位置
     * @param visible Tab可见性
     */
    public void setTabVisible(int pos, boolean visible) {
        tabs.get(pos).setVisible(visible);
    }

    /**
     * 清除选中状态
     */
    private void clearSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.valueAt(i).setSelected(false);
        }
    }

    /**
     * 设置消息数量
     *
     * @param position Pos
     * @param count    消息数量
     */
    public void setTabMessageCount(int position, int count) {
        TabItem tab = tabs.get(position);
        if (tab != null) {
            tab.setMessageCount(count);
        }
    }

    public void setCurrentItem(int position) {
        TabItem tab = tabs.get(position);
        onTabClick(tab);
    }

    /**
     * 选择某项Tab选中
     *
     * @param position 位置
     */
    private void selectTab(int position) {
        // Every tab is deselected first, so only the requested tab remains selected.
        clearSelection();
        tabs.get(position).setSelected(true);
    }

    @Override
    public void onTabClick(TabItem tabItem) {
        // indexOfValue matches by reference and returns the slot in key order, which the listener
        // receives as viewPos; keyAt turns that slot back into the key. With keys 0, 1 and 4,
        // clicking the key-4 tab passes 2 to the listener and then selects key 4.
        int position = tabs.indexOfValue(tabItem);
        if (position != -1 && listener != null && listener.onTabSelected(position, tabItem)) {
            selectTab(tabs.keyAt(position));
        }

    }

    public int getTabCount() {
        return tabs.size();
    }
}
