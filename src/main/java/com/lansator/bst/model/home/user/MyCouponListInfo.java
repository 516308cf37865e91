/*
 * One page of the user's coupons. hasNext tells whether another page follows, and getList returns
 * null when the list is absent.
 */
package com.lansator.bst.model.home.user;

import com.lansator.bst.model.home.newbie.CouponListItem;

import java.util.List;

/**
 * 我的优惠券 (分页)
 */
public class MyCouponListInfo {

    private boolean hasNext;
    private List<CouponListItem> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<CouponListItem> getList() {
        return list;
    }
}
