/*
 * Holds one row of an expert ranking list as parsed by Gson. The id and name come from snake_case
 * keys, and the rest are matched by field name, including the all-lowercase winweek. The attention
 * flag is the only field with a setter, so it can be updated in place after parsing.
 */
package com.lansator.bst.model.product.expert.rank;

import com.google.gson.annotations.SerializedName;

/**
 * 专家榜专家列表
 */

public class ExpertRankExpertItem {

    @SerializedName("expert_id")
    private String expertId;
    @SerializedName("expert_name")
    private String expertName;
    private String head;
    private String hit;
    private String summary;
    private String winweek;
    private String productId;
    private boolean isAttention;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getSummary() {
        return summary;
    }

    public String getHit() {
        return hit;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public String getHead() {
        return head;
    }

    public String getProductId() {
        return productId;
    }

    public String getWinweek() {
        return winweek;
    }

    /**
     * Overwrites the parsed flag; isIsAttention reads the same field.
     */
    public void setAttention(boolean attention) {
        isAttention = attention;
    }
}
