/*
 * Holds one expert entry of an attention ranking, read by Gson from JSON. Snake_case keys are
 * mapped through SerializedName, and the other fields are matched by field name. Every getter
 * returns its field as parsed, except the new recommendation count: it stays a string and is
 * turned into an int on each call.
 */
package com.lansator.bst.model.product.expert.rank;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.List;

/**
 * 产品-关注排行
 */

public class ExpertRankAttentionItem {

    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    private String head;
    @SerializedName("big_img")
    private String bigImg;
    private String summary;
    @SerializedName("win_month")
    private String winMonth;
    @SerializedName("win_week")
    private String winWeek;
    private String hit;
    private String productId;
    private String newTjCount;
    /**
     * Primitive boolean, so a missing key leaves it false; this class has no setter for it.
     */
    private boolean isAttention;
    private String introduction;

    private List<TjListItem> tj;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getHead() {
        return head;
    }

    public String getBigImg() {
        return bigImg;
    }

    public String getSummary() {
        return summary;
    }

    public String getWinMonth() {
        return winMonth;
    }

    public String getWinWeek() {
        return winWeek;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public String getProductId() {
        return productId;
    }

    public String getHit() {
        return hit;
    }

    /**
     * Converts the raw string through NumberUtil.toInt on every call, so a null or non-numeric
     * value maps to whatever that helper returns for it.
     */
    public int getNewTjCount() {
        return NumberUtil.toInt(newTjCount);
    }

    /**
     * Returns the list as parsed with no empty-list fallback, so it is null when the tj key is
     * absent.
     */
    public List<TjListItem> getTj() {
        return tj;
    }

}
