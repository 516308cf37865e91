/*
 * Static factories for popups: one SelectorPopup built on the earn-gold layout, and a nested
 * DialogHelper subclass that adds a menu-popup alias.
 */
package com.lansator.sportsapp.widget;

import android.content.Context;

import com.lansator.bstapplib.R;
import com.lansator.sportsapp.model.Menu;

import java.util.List;

/**
 * 各页面用到的弹窗
 */
public class PopupFactories {

    /** 获取金币的方式：答题、会员付费、邀请好友 */
    public static SelectorPopup createGoldPopup(Context context, SelectorPopup.OnPopupItemClickListener listener) {
        // The id array lists the rows of popup_earn_gold that SelectorPopup receives along with
        // the listener.
        return new SelectorPopup(context, R.layout.popup_earn_gold,
                new int[]{R.id.earngold_answer_rel, R.id.earngold_pay_rel, R.id.earngold_invite_rel}, listener);
    }

    public static class DialogHelper extends com.lansator.sportsapp.widget.DialogHelper {

        /**
         * Passes its arguments unchanged to createFilterPopup, inherited from the package-level
         * DialogHelper.
         */
        public static FilterPopupWindow createMenuPopup(Context context, FilterPopupWindow.OnMenuItemSelectedListener listener,
                                                        List<Menu> menus, int viewId) {
            return createFilterPopup(context, listener, menus, viewId);
        }
    }
}
