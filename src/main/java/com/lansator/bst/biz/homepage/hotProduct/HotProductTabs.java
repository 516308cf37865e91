/*
 * Provides a popup menu for choosing a sport on the hot-product pages, and the two sport codes it
 * reports. showSportMenu builds the menu under an anchor view and passes the chosen code to a
 * SportChangeListener.
 */
package com.lansator.bst.biz.homepage.hotProduct;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

/**
 * 热门产品各页的运动类型菜单：足球("1")、篮球("2")
 */
public final class HotProductTabs {

    public static final String SPORT_FOOTBALL = "1";
    public static final String SPORT_BASKETBALL = "2";

    private HotProductTabs() {
    }

    /**
     * 在 anchor 下弹出运动类型菜单，选中后回调 listener
     */
    public static void showSportMenu(Context context, View anchor, final SportChangeListener listener) {
        PopupMenu menu = new PopupMenu(context, anchor);
        // The item id (1 or 2) is what the click handler checks. The order argument (0 and 1)
        // keeps football above basketball.
        menu.getMenu().add(0, 1, 0, "足球");
        menu.getMenu().add(0, 2, 1, "篮球");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only id 2 maps to basketball; any other id falls back to football. The listener
                // is called directly, so it must not be null.
                listener.onSportChanged(item.getItemId() == 2 ? SPORT_BASKETBALL : SPORT_FOOTBALL);
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }

    public interface SportChangeListener {
        void onSportChanged(String sport);
    }
}
