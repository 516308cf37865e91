/*
 * One package offer in the daily discount. Price and count are strings that need parsing before
 * any arithmetic, and is_buy reads false when absent.
 */
package com.lansator.bst.model.vip;

/**
 * 每日特惠的一个套餐; price in V, count the number of tips.
 */
public class EveryDayDiscountGroup {

    private String group_id;
    private String desc;
    private String price;
    private String count;
    private boolean is_buy;

    public String getGroup_id() {
        return group_id;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getCount() {
        return count;
    }

    public boolean isIs_buy() {
        return is_buy;
    }
}
