/*
 * Keeps one scheme's detail as plain strings, from expert and shop data to amounts, subscription
 * counts, bonus and status, each with a getter and, for most, a setter. The status code drives
 * several derived views: isStatus and isBugView test single codes, and getStatusText turns codes 1
 * to 6 into display labels. getBonus swaps an empty or zero bonus for a waiting-for-draw
 * placeholder instead of returning the raw value. Field names are snake_case with no serialization
 * annotations, and a few fields are declared next to their accessors rather than at the top.
 */
package com.lansator.bst.model.scheme;

import android.text.TextUtils;

public class SchemeDetailModel {

    /**
     * Every field is a String, even numbers, rates and deadlines, so callers parse values before
     * comparing or computing.
     */
    private String scheme_id;
    private String expert_id;
    private String expert_name;
    private String expert_head;
    private String expert_record;
    private String expert_bonus;
    private String type_name;
    private String buy_deadline;
    private String strategy;
    private String amount;
    private String scheme_num;
    private String royalty_rate;
    private String min_guarantee;
    private String shop_id;
    private String shop_name;
    private String persons;
    private String subscribed;
    private String average;
    private String total;
    private String return_rate;
    private String status;

    private String bonus;//奖金

    private String order_pic;
    private String is_hit;
    private String status_desc;

    /**
     * Reads my_subscribed; its getter drops the underscore while its setter keeps it, so search
     * for both spellings when renaming.
     */
    public String getMySubscribed() {
        return my_subscribed;
    }

    public void setMy_subscribed(String my_subscribed) {
        this.my_subscribed = my_subscribed;
    }

    private String my_subscribed;

    public String getScheme_id() {
        return scheme_id;
    }

    public void setScheme_id(String scheme_id) {
        this.scheme_id = scheme_id;
    }

    public String getExpert_id() {
        return expert_id;
    }

    public void setExpert_id(String expert_id) {
        this.expert_id = expert_id;
    }

    public String getExpert_name() {
        return expert_name;
    }

    public void setExpert_name(String expert_name) {
        this.expert_name = expert_name;
    }

    public String getExpert_head() {
        return expert_head;
    }

    public void setExpert_head(String expert_head) {
        this.expert_head = expert_head;
    }

    public String getExpert_record() {
        return expert_record;
    }

    public void setExpert_record(String expert_record) {
        this.expert_record = expert_record;
    }

    public String getExpert_bonus() {
        return expert_bonus;
    }

    public void setExpert_bonus(String expert_bonus) {
        this.expert_bonus = expert_bonus;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getBuy_deadline() {
        return buy_deadline;
    }

    public void setBuy_deadline(String buy_deadline) {
        this.buy_deadline = buy_deadline;
    }

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getScheme_num() {
        return scheme_num;
    }

    public void setScheme_num(String scheme_num) {
        this.scheme_num = scheme_num;
    }

    public String getRoyalty_rate() {
        return royalty_rate;
    }

    public void setRoyalty_rate(String royalty_rate) {
        this.royalty_rate = royalty_rate;
    }

    public String getMin_guarantee() {
        return min_guarantee;
    }

    public void setMin_guarantee(String min_guarantee) {
        this.min_guarantee = min_guarantee;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPersons() {
        return persons;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public String getAverage() {
        return average;
    }

    public void setAverage(String average) {
        this.average = average;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(String subscribed) {
        this.subscribed = subscribed;
    }

    public String getReturn_rate() {
        return return_rate;
    }

    public void setReturn_rate(String return_rate) {
        this.return_rate = return_rate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * 是否开奖完成
     */
    public boolean isStatus() {
        // Calling equals on the literal makes a null status give false rather than throw; only
        // code 3 returns true.
        return "3".equals(status);
    }

    /**
     * 是否是buy界面
     */
    public boolean isBugView() {
        // Same null-tolerant test as isStatus, true only for code 1, which getStatusText labels as
        // subscribing.
        return "1".equals(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        // Starting from the raw code means any value outside 1 to 6, for example "7", comes back
        // unchanged.
        String statusStr = status;
        // A null status throws NullPointerException here, since switching on a String calls
        // hashCode on it, so status must be set before calling.
        switch (status) {
            case "1":
                statusStr = "认购中";
                break;
            case "2":
                statusStr = "已完成";
                break;
            case "3":
                statusStr = "已开奖";
                break;
            case "4":
                statusStr = "已取消(截止）";
                break;
            case "5":
                statusStr = "已退款";
                break;
            case "6":
                statusStr = "已出单";
                break;
        }
        // Gives the label for a known code or the original code otherwise, so the result is never
        // null when status is non-null.
        return statusStr;
    }

    /**
     * Returns status_desc, which has no setter here, unlike most fields.
     */
    public String getStatusDesc() {
        return status_desc;
    }

    private String on_time;

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    /**
     * Unlike the other getters, this one does not return the stored bonus when it is empty or
     * zero; setBonus still stores the raw value.
     */
    public String getBonus() {
        // Empty, null and exactly "0.00" all give the placeholder; other zero spellings such as
        // "0" or "0.0" are returned as they are, and "12.50" also comes back unchanged.
        return TextUtils.isEmpty(bonus) || "0.00".equals(bonus) ? "等待开奖" : bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getOrder_pic() {
        return order_pic;
    }

    public void setOrder_pic(String order_pic) {
        this.order_pic = order_pic;
    }

    public String getIs_hit() {
        return is_hit;
    }

    public void setIs_hit(String is_hit) {
        this.is_hit = is_hit;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    private String left;//余额
}
