/*
 * Holds one expert ranking row. No field carries a SerializedName annotation, so Gson matches JSON
 * keys to these exact camelCase names. Besides the expert's identity and hit text, it keeps a
 * title and value pair as strings; only the attention flag can be changed after parsing, through
 * setAttention.
 */
package com.lansator.bst.model.product.expert.rank;

/**
 * 专家榜列表
 */

public class ExpertRankListItem {

    private String expertId;
    private String name;
    private String headImg;
    private String info;
    private String productId;
    private String hit;
    /**
     * Primitive boolean, so a missing key leaves it false.
     */
    private boolean isAttention;
    private String title;
    private String value;

    public String getExpertId() {
        return expertId;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getHit() {
        return hit;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getHeadImg() {
        return headImg;
    }
}
