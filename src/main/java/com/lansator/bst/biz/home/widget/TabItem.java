package com.lansator.bst.biz.home.widget;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tab Item
 */
public interface TabItem {

    /**
     * Declares no methods; an implementation may ignore what setCallback receives.
     */
    interface TabCallback {

    }

    /**
     * Fired when a tab's view is clicked. The receiver decides whether selection actually changes.
     */
    interface TabClickListener {
        /**
         * 点击事件
         *
         * @param tabItem Tab
         */
        void onTabClick(TabItem tabItem);
    }

    /**
     * 创建View
     *
     * @param inflater
     * @param container
     * @param pos       位置
     * @return View
     */
    View createView(LayoutInflater inflater, ViewGroup container, int pos);

    /**
     * Fragment type
     *
     * @return Class
     */
    Class<? extends Fragment> getFragmentClass();

    /**
     * 标题
     *
     * @return String
     */
    String getTitle();

    /**
     * 设置Tab的可见性
     *
     * @param visible 可见性
     */
    void setVisible(boolean visible);

    /**
     * 设置Tab是否选中状态
     *
     * @param selected
     */
    void setSelected(boolean selected);

    /**
     * 设置消息数量
     *
     * @param count
     */
    void setMessageCount(int count);

    /**
     * An implementation may keep this or ignore it.
     */
    void setCallback(TabCallback callback);

    void setOnTabClickListener(TabClickListener listener);

    /**
     * Tab 类型
     *
     * @return int
     */
    int getTabType();

}
