/*
 * Subclass of FilterPopupWindow that passes the listener, menus and view id straight to the
 * parent; the second constructor also overrides the popup width.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

import com.lansator.sportsapp.model.Menu;

import java.util.List;

/**
 * 下拉选择菜单，同 FilterPopupWindow，可指定宽度
 */
public class SelectPopupWindow extends FilterPopupWindow {

    /**
     * Adds no methods; it only lets callers pass their listener under this name.
     */
    public interface OnItemSelectListener extends FilterPopupWindow.OnMenuItemSelectedListener {
    }

    public SelectPopupWindow(Context context, OnItemSelectListener listener, List<Menu> menus, int viewId) {
        super(context, listener, menus, viewId);
    }

    public SelectPopupWindow(Context context, OnItemSelectListener listener, List<Menu> menus, int width, int viewId) {
        super(context, listener, menus, viewId);
        setWidth(width);
    }
}
