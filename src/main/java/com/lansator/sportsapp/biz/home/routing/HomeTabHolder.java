/*
 * Lazily created process-wide singleton, guarded by double-checked locking on a volatile field,
 * that keeps the last selected home tab index; HomeMainFragment.onTabSelected writes it, and it
 * reads 0 until then.
 */
package com.lansator.sportsapp.biz.home.routing;

/**
 * 首页Tab选择保持器
 */
public class HomeTabHolder {
    private int selectedIndex;

    private HomeTabHolder() {
    }

    private static volatile HomeTabHolder instance = null;

    public static HomeTabHolder getInstance() {
        if (instance == null) {
            synchronized (HomeTabHolder.class) {
                if (instance == null) {
                    instance = new HomeTabHolder();
                }
            }
        }
        return instance;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
