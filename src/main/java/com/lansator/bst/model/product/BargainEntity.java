/*
 * Read-only holder of bargain data: limit, price, derate, person and status, plus share URL,
 * title, description and image. Only getters exist, so values arrive through reflection-based JSON
 * binding, with the four share fields bound to snake_case keys by Gson.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * 砍价Entity
 */

public class BargainEntity {

    /**
     * 砍价状态: 0 未开始, 1 砍价中, 2 已完成
     */
    public static final String BARGAIN_STATUS_NOT_START = "0";
    public static final String BARGAIN_STATUS_BARGAINING = "1";
    public static final String BARGAIN_STATUS_FINISH = "2";

    private String limit;
    private String price;
    private String derate;
    private String person;
    /**
     * Compared with the BARGAIN_STATUS_ constants; as a String it needs equals rather than ==, and
     * a null status matches none of them.
     */
    private String status;
    @SerializedName("share_url")
    private String shareUrl;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_desc")
    private String shareDesc;
    @SerializedName("share_img")
    private String shareImg;

    public String getPerson() {
        return person;
    }

    public String getStatus() {
        return status;
    }

    public String getDerate() {
        return derate;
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

    public String getLimit() {
        return limit;
    }

    public String getPrice() {
        return price;
    }
}
