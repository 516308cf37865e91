/*
 * Describes one hot-sale product as Gson parses it from JSON, together with its expert, sharing
 * text, grade and recent win trend. Every field is bound to a snake_case key by @SerializedName
 * and has a getter but no setter, so values come only from deserialization. Getters return the raw
 * fields, which stay null when a key is missing, except getWinTrend.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HotSaleItem {

    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    @SerializedName("product_desc")
    private String productDesc;
    @SerializedName("product_typename")
    private String productTypename;
    /**
     * Counts, prices and rebate arrive as strings, not numbers, so callers must parse them before
     * any arithmetic.
     */
    @SerializedName("new_count")
    private String newCount;
    @SerializedName("win_week")
    private String winWeek;
    @SerializedName("new_price")
    private String newPrice;
    @SerializedName("win_week_title")
    private String winWeekTitle;
    @SerializedName("rebate")
    private String rebate;
    @SerializedName("expert_head")
    private String expertHead;
    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    @SerializedName("share_img")
    private String shareImg;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_desc")
    private String shareDesc;
    @SerializedName("grade")
    private String grade;
    @SerializedName("win_trend")
    private List<String> winTrend;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductTypename() {
        return productTypename;
    }

    public String getNewCount() {
        return newCount;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getWinWeekTitle() {
        return winWeekTitle;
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

    public String getRebate() {
        return rebate;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * A missing win_trend yields the shared immutable empty list, so loops need no null check but
     * callers must not add to the result. A present list is returned as the same reference.
     */
    public List<String> getWinTrend() {
        return winTrend == null ? Collections.<String>emptyList() : winTrend;
    }
}
