/*
 * Describes one bargain product of the pin section, filled by Gson. Its status string is compared
 * against the three constants for not started, bargaining and finished. The necessary value
 * arrives as a string and is read two ways: raw through getNecessary, or as a test through
 * isNecessary.
 */
package com.lansator.bst.model.product.pin;

import com.google.gson.annotations.SerializedName;

/**
 * 拼砍产品信息
 */

public class ProductPinCutItem {

    /**
     * Status is a string, so compare it with equals against these constants, not with ==.
     */
    public static final String STATUS_NOT_START = "0";//未开始
    public static final String STATUS_BARGAINING = "1";//开始砍价
    public static final String STATUS_FINISH = "2";//砍完了

    @SerializedName("product_id")
    private String productId;

    @SerializedName("product_name")
    private String productName;

    @SerializedName("head_url")
    private String headUrl;

    private String price;

    private String status;

    private String derate;

    private String necessary;

    private String desc;

    @SerializedName("win_info")
    private String winInfo;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getDerate() {
        return derate;
    }

    public String getDesc() {
        return desc;
    }

    public String getNecessary() {
        return necessary;
    }

    /**
     * True only for the exact string "1"; null, "0", "true" or any other value gives false, and
     * putting the constant first keeps a null field from throwing.
     */
    public boolean isNecessary() {
        return "1".equals(necessary);
    }

    public String getWinInfo() {
        return winInfo;
    }
}
