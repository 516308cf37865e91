/*
 * Handles taps on coupon rows through one required method, onCouponClick. The two default methods
 * for the get button and the whole row just forward to it, so implementing onCouponClick alone
 * covers all three taps. An implementer can still override either default to handle it
 * differently.
 */
package com.lansator.bst.biz.homepage.newbie.item;

import com.lansator.bst.model.home.newbie.CouponListItem;

/**
 * 优惠券条目点击
 */
public interface CouponItemListener {

    /** 点击优惠券 */
    void onCouponClick(CouponListItem item, int position);

    /** 点击领取，与点击优惠券相同 */
    default void onGetClick(CouponListItem item, int position) {
        onCouponClick(item, position);
    }

    /** 点击条目，与点击优惠券相同 */
    default void onItemClick(CouponListItem item, int position) {
        onCouponClick(item, position);
    }
}
