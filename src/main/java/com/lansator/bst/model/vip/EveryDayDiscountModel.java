/*
 * Daily discount response: a member flag, a pay description with a pay url, and groups, each
 * holding an icon, products and packages.
 */
package com.lansator.bst.model.vip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 每日特惠: 产品和套餐组, 以及非会员的开通入口
 */
public class EveryDayDiscountModel {

    /**
     * A primitive, so an absent value reads as false, which is the non-member case.
     */
    private boolean is_vip;
    private String pay_desc;
    private String payUrl;
    private List<ListBean> list;

    public boolean isIs_vip() {
        return is_vip;
    }

    public String getPay_desc() {
        return pay_desc;
    }

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Never null: an unset list comes back as an immutable empty list.
     */
    public List<ListBean> getList() {
        return list == null ? Collections.<ListBean>emptyList() : list;
    }

    public static class ListBean {

        private String icon;
        private ArrayList<EveryDayDiscountProduct> product;
        private ArrayList<EveryDayDiscountGroup> group;

        public String getIcon() {
            return icon;
        }

        /**
         * These two getters return their lists as stored, so either may be null.
         */
        public ArrayList<EveryDayDiscountProduct> getProduct() {
            return product;
        }

        public ArrayList<EveryDayDiscountGroup> getGroup() {
            return group;
        }
    }
}
