/*
 * Flat holder for one list item, with identity, pricing, win-rate, trend and latest-message
 * fields, nearly all exposed through plain getters and setters. Only isShowGlod derives a value,
 * by testing necessary for the literal "1". Strings are returned exactly as stored with no
 * defaults, including win_trend, which can be null. Primitive fields read as 0 or false when never
 * set, so a missing value cannot be told apart from an explicit zero.
 */
package com.lansator.bst.model.share;

import java.util.List;

public class NewExpertListModel {

    /**
     * The capitalised name is kept as is. It is an int, so it reads as 0 when never set.
     */
    private int Type;
    private String product_id;
    private String product_name;
    private String product_desc;
    /**
     * Kept as a raw string. isShowGlod turns it into a boolean, and getNecessary returns it
     * unchanged.
     */
    private String necessary;

    private String product_type;
    private String product_typename;

    private String tag;
    private String head_url;

    private String attention_count;
    private String week_total;
    private String thisweek_profit;
    private String oneweek_profit;
    private String lastweek_profit;
    private String product_rank;

    private String grade;
    private String grade_name;

    /**
     * All price fields are strings, so no parsing, formatting or arithmetic happens in this class;
     * numeric handling is left to whoever reads them.
     */
    private String test_price;
    private String offer_price;

    private String platinum_price;
    private String vip_price;
    private String member_price;

    private String newuser_price;
    /**
     * Unlike HotsBean.getProfit_score in this package, the getter here has no "0" fallback, so
     * null or "" comes back as stored.
     */
    private String profit_score;
    /**
     * cp_type is an int and reads as 0 when unset, while tj_type is a String and reads as null
     * when unset.
     */
    private int cp_type;
    private String tj_type;

    /**
     * This list has no empty-list fallback, unlike the list getters in InviteInfoModel, so check
     * it for null before iterating.
     */
    private List<String> win_trend;
    private String win_info;

    /**
     * Each title field sits beside a value field for the same period below, such as win_week_title
     * and win_week. They are independent strings, and nothing here keeps a title and its value
     * consistent.
     */
    private String win_month_title; // 月胜率标签
    private String win_twoweek_title; // 双周胜率标签
    private String win_week_title; // 周胜率标签

    private String win_month; // 月命中
    private String win_twoweek; // 双周命中
    private String win_week; // 周命中

    /**
     * The new_* primitives default to 0 or false, so an unset new_read reads as false and an unset
     * new_price as 0, just like explicit values.
     */
    private int new_count;
    private String new_match;
    private String new_match_time;
    private String new_content;
    private int new_price;
    private boolean new_read;
    private int new_msg_id;
    private int new_match_id;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(String product_desc) {
        this.product_desc = product_desc;
    }

    public String getNecessary() {
        return necessary;
    }

    public boolean isShowGlod() {
        // "1".equals is null-safe. A necessary of null, "0", " 1" or "01" gives false, and only
        // exactly "1" gives true.
        return "1".equals(necessary);
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getProduct_typename() {
        return product_typename;
    }

    public void setProduct_typename(String product_typename) {
        this.product_typename = product_typename;
    }

    public String getWin_info() {
        return win_info;
    }

    public void setWin_info(String win_info) {
        this.win_info = win_info;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getProduct_rank() {
        return product_rank;
    }

    public void setProduct_rank(String product_rank) {
        this.product_rank = product_rank;
    }

    public String getWin_month_title() {
        return win_month_title;
    }

    public void setWin_month_title(String win_month_title) {
        this.win_month_title = win_month_title;
    }

    public String getWin_twoweek_title() {
        return win_twoweek_title;
    }

    public void setWin_twoweek_title(String win_twoweek_title) {
        this.win_twoweek_title = win_twoweek_title;
    }

    public String getWin_week_title() {
        return win_week_title;
    }

    public void setWin_week_title(String win_week_title) {
        this.win_week_title = win_week_title;
    }

    public String getWin_week() {
        return win_week;
    }

    public void setWin_week(String win_week) {
        this.win_week = win_week;
    }

    public String getWin_twoweek() {
        return win_twoweek;
    }

    public void setWin_twoweek(String win_twoweek) {
        this.win_twoweek = win_twoweek;
    }

    public String getWin_month() {
        return win_month;
    }

    public void setWin_month(String win_month) {
        this.win_month = win_month;
    }

    public String getProfit_score() {
        return profit_score;
    }

    public void setProfit_score(String profit_score) {
        this.profit_score = profit_score;
    }

    public String getPlatinum_price() {
        return platinum_price;
    }

    public void setPlatinum_price(String platinum_price) {
        this.platinum_price = platinum_price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getTest_price() {
        return test_price;
    }

    public void setTest_price(String test_price) {
        this.test_price = test_price;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public String getNewuser_price() {
        return newuser_price;
    }

    public void setNewuser_price(String newuser_price) {
        this.newuser_price = newuser_price;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getAttention_count() {
        return attention_count;
    }

    public void setAttention_count(String attention_count) {
        this.attention_count = attention_count;
    }

    public String getWeek_total() {
        return week_total;
    }

    public void setWeek_total(String week_total) {
        this.week_total = week_total;
    }

    public String getThisweek_profit() {
        return thisweek_profit;
    }

    public void setThisweek_profit(String thisweek_profit) {
        this.thisweek_profit = thisweek_profit;
    }

    public String getOneweek_profit() {
        return oneweek_profit;
    }

    public void setOneweek_profit(String oneweek_profit) {
        this.oneweek_profit = oneweek_profit;
    }

    public String getLastweek_profit() {
        return lastweek_profit;
    }

    public void setLastweek_profit(String lastweek_profit) {
        this.lastweek_profit = lastweek_profit;
    }

    public int getCp_type() {
        return cp_type;
    }

    public void setCp_type(int cp_type) {
        this.cp_type = cp_type;
    }

    public int getNew_count() {
        return new_count;
    }

    public void setNew_count(int new_count) {
        this.new_count = new_count;
    }

    public String getNew_match() {
        return new_match;
    }

    public void setNew_match(String new_match) {
        this.new_match = new_match;
    }

    public String getNew_match_time() {
        return new_match_time;
    }

    public void setNew_match_time(String new_match_time) {
        this.new_match_time = new_match_time;
    }

    public String getNew_content() {
        return new_content;
    }

    public void setNew_content(String new_content) {
        this.new_content = new_content;
    }

    public int getNew_price() {
        return new_price;
    }

    public void setNew_price(int new_price) {
        this.new_price = new_price;
    }

    public boolean isNew_read() {
        return new_read;
    }

    public void setNew_read(boolean new_read) {
        this.new_read = new_read;
    }

    public int getNew_msg_id() {
        return new_msg_id;
    }

    public void setNew_msg_id(int new_msg_id) {
        this.new_msg_id = new_msg_id;
    }

    public int getNew_match_id() {
        return new_match_id;
    }

    public void setNew_match_id(int new_match_id) {
        this.new_match_id = new_match_id;
    }

    public String getTj_type() {
        return tj_type;
    }

    public void setTj_type(String tj_type) {
        this.tj_type = tj_type;
    }

    public List<String> getWin_trend() {
        // Returns the stored list itself, so it may be null, and changes made through it affect
        // this object.
        return win_trend;
    }

    public void setWin_trend(List<String> win_trend) {
        this.win_trend = win_trend;
    }
}
