/*
 * Lets a group item row report buy clicks. A price click forwards to onBuyClick unless an
 * implementer overrides onPriceClick.
 */
package com.lansator.bst.biz.user.group;

import com.lansator.sportsapp.model.product.QuickWinListInfo;

/**
 * 组合/套餐条目的操作
 */
public interface GroupActionListener {

    /** 点击购买 */
    void onBuyClick(QuickWinListInfo.GroupItem item);

    /** 点击价格，与购买相同 */
    default void onPriceClick(QuickWinListInfo.GroupItem item) {
        onBuyClick(item);
    }
}
