/*
 * One hot product of the day. It carries product and expert text, weekly win figures, a trend
 * list, tags, prices, count and left as strings, a repeat marker, a bought flag and share content.
 */
package com.lansator.bst.model.vip;

import java.util.Collections;
import java.util.List;

/**
 * 每日爆品的一个推介产品; prices in V, rebate the cash back; win_trend lists recent results.
 */
public class HotProductBean {

    private String product_id;
    private String product_name;
    private String product_desc;
    private String product_typename;
    private String expert_head;
    private String expert_name;
    private String expert_summary;
    private String win_week;
    private String win_week_title;
    /**
     * Read through a getter that never returns null.
     */
    private List<String> win_trend;
    /**
     * Returned as stored, so it may be null.
     */
    private List<TagsBean> tags;
    /**
     * All prices and the rebate are strings. Comparing ori_price with now_price needs parsing,
     * because as text "9" sorts after "10".
     */
    private String ori_price;
    private String now_price;
    private String rebate;
    /**
     * count and left are strings too, so callers parse them before any arithmetic.
     */
    private String count;
    private String left;
    /**
     * A string, not a boolean, so it is tested by comparing text rather than read as a flag.
     */
    private String is_again;
    private boolean is_buy;
    /**
     * These four strings form the share content for this product.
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

    public String getExpert_name() {
        return expert_name;
    }

    public String getExpert_summary() {
        return expert_summary;
    }

    public String getWin_week() {
        return win_week;
    }

    public String getWin_week_title() {
        return win_week_title;
    }

    /**
     * An unset trend yields an immutable empty list, so callers can loop without a null check but
     * cannot add.
     */
    public List<String> getWin_trend() {
        return win_trend == null ? Collections.<String>emptyList() : win_trend;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public String getOri_price() {
        return ori_price;
    }

    public String getNow_price() {
        return now_price;
    }

    public String getRebate() {
        return rebate;
    }

    public String getCount() {
        return count;
    }

    public String getLeft() {
        return left;
    }

    public String getIs_again() {
        return is_again;
    }

    public boolean isIs_buy() {
        return is_buy;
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

    /**
     * A tag label with its icon, both strings.
     */
    public static class TagsBean {

        private String tag;
        private String icon;

        public String getTag() {
            return tag;
        }

        public String getIcon() {
            return icon;
        }
    }
}
