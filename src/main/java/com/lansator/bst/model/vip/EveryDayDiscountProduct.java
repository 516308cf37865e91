/*
 * One recommended product in the daily discount. It carries product text, the expert's head image,
 * weekly win figures, a trend list, price and rebate strings, a count of new tips, two flags and
 * share content, all read-only through getters.
 */
package com.lansator.bst.model.vip;

import java.util.List;

/**
 * 每日特惠的一个推介产品; receive is whether SMS push is on, new_count the new tips.
 */
public class EveryDayDiscountProduct {

    private String product_id;
    private String product_name;
    private String product_desc;
    private String product_typename;
    private String expert_head;
    private String win_week;
    private String win_week_title;
    /**
     * Returned as stored and may be null; HotProductBean's getter, by contrast, falls back to an
     * empty list.
     */
    private List<String> win_trend;
    /**
     * The price and the rebate are strings, so arithmetic on them needs parsing.
     */
    private String new_price;
    private String rebate;
    /**
     * An int, so an absent value reads as 0.
     */
    private int new_count;
    private boolean is_buy;
    private boolean receive;
    /**
     * These four strings form the share content for this product, with the same shape as
     * ShareModel.
     */
    private String share_title;
    private String share_desc;
    private String share_img;
    private String share_url;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public String getProduct_typename() {
        return product_typename;
    }

    public String getExpert_head() {
        return expert_head;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getWin_week_title() {
        return win_week_title;
    }

    public List<String> getWin_trend() {
        return win_trend;
    }

    public String getNew_price() {
        return new_price;
    }

    public String getRebate() {
        return rebate;
    }

    public int getNew_count() {
        return new_count;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public boolean isReceive() {
        return receive;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_url() {
        return share_url;
    }
}
