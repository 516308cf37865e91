/*
 * Static factory for the filter drop-down: it builds a FilterPopupWindow and passes the view id
 * through, so the listener can tell which control opened the popup.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

import com.lansator.sportsapp.model.Menu;

import java.util.List;

/**
 * 筛选菜单的创建
 */
public class DialogHelper {

    public static FilterPopupWindow createFilterPopup(Context context, FilterPopupWindow.OnMenuItemSelectedListener listener,
                                                      List<Menu> menus, int viewId) {
        return new FilterPopupWindow(context, listener, menus, viewId);
    }
}
