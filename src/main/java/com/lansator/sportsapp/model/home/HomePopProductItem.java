/*
 * Holds one popular-product entry that mixes product fields with expert fields and newest-message
 * fields. Each value is bound from a snake_case JSON key by @SerializedName and exposed only
 * through getters, so nothing here changes after parsing. Every value except new_read is a String,
 * including numeric-looking ones such as week_total, new_count and attention_count. hasNew is the
 * one method that interprets any of them.
 */
package com.lansator.sportsapp.model.home;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * 首页-人气商品-item
 */

public class HomePopProductItem {

    /**
     * The annotation value, not the field name, is the key that is read and written. Renaming the
     * Java field is harmless, but changing the string breaks the binding.
     */
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_desc")
    private String productDesc;
    @SerializedName("necessary")
    private String necessary;
    @SerializedName("product_type")
    private String productType;
    @SerializedName("product_typename")
    private String productTypename;
    @SerializedName("win_info")
    private String winInfo;
    @SerializedName("grade")
    private String grade;
    @SerializedName("grade_name")
    private String gradeName;
    @SerializedName("product_rank")
    private String productRank;
    @SerializedName("win_week_title")
    private String winWeekTitle;
    @SerializedName("win_week")
    private String winWeek;
    @SerializedName("consume_week")
    private String consumeWeek;
    /**
     * The accessors sit between two blocks of fields. Declaration order has no effect on access or
     * on how the keys bind.
     */
    @SerializedName("head_url")
    private String headUrl;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getNecessary() {
        return necessary;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTypename() {
        return productTypename;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getProductRank() {
        return productRank;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getConsumeWeek() {
        return consumeWeek;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAttentionCount() {
        return attentionCount;
    }

    public String getWeekTotal() {
        return weekTotal;
    }

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertHead() {
        return expertHead;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getNewMatch() {
        return newMatch;
    }

    public String getNewMatchTime() {
        return newMatchTime;
    }

    public String getNewContent() {
        return newContent;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public boolean isNewRead() {
        return newRead;
    }

    public String getNewMsgId() {
        return newMsgId;
    }

    public String getNewMatchId() {
        return newMatchId;
    }

    public String getTjType() {
        return tjType;
    }

    @SerializedName("source_type")
    private String sourceType;
    @SerializedName("attention_count")
    private String attentionCount;
    @SerializedName("week_total")
    private String weekTotal;
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("expert_head")
    private String expertHead;
    @SerializedName("new_count")
    private String newCount;
    @SerializedName("new_match")
    private String newMatch;
    @SerializedName("new_match_time")
    private String newMatchTime;
    @SerializedName("new_content")
    private String newContent;
    @SerializedName("new_price")
    private String newPrice;
    /**
     * Because this is a primitive boolean, an absent new_read key reads as false, the same as an
     * explicit false.
     */
    @SerializedName("new_read")
    private boolean newRead;
    @SerializedName("new_msg_id")
    private String newMsgId; // 这是新消息id
    @SerializedName("new_match_id")
    private String newMatchId;
    @SerializedName("tj_type")
    private String tjType; // 推荐类型

    /**
     * Converts newCount to an int through NumberUtil.parseInt and reports whether the result is
     * positive. If new_count parses to 3 the result is true; if it parses to 0 the result is
     * false. How null or non-numeric text converts is decided by NumberUtil, and this method
     * returns true only when that conversion yields a value above zero.
     */
    public boolean hasNew() {
        return NumberUtil.parseInt(newCount) > 0;
    }
}
