/*
 * Read-only Gson model for one gift entry: a type string compared against TYPE_PRODUCT or
 * TYPE_STAR, plus product fields, a link, a time and a count, all kept as strings with no setters.
 */
package com.lansator.bst.model.user;

import com.google.gson.annotations.SerializedName;

public class UserGiftTimesItem {

    public final static String TYPE_PRODUCT = "1";
    public final static String TYPE_STAR = "2";

    private String type;
    private String url;
    private String time;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_name")
    private String productName;
    /**
     * num stays a String, so any arithmetic on it needs parsing by the caller.
     */
    @SerializedName("num")
    private String num;
    private String desc;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTime() {
        return time;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }
}
