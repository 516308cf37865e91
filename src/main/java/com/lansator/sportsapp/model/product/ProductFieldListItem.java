/*
 * Read-only row of a product list with id, number, price and original price, all as text; the only
 * JSON key that differs from its field name is ori_price, mapped onto oriPrice.
 */
package com.lansator.sportsapp.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * 产品场次列表 item
 */

public class ProductFieldListItem {
    @SerializedName("fid")
    private String fid;
    @SerializedName("num")
    private String num;//场次号
    @SerializedName("price")
    private String price;
    @SerializedName("ori_price")
    private String oriPrice;//原价

    public String getFid() {
        return fid;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getOriPrice() {
        return oriPrice;
    }
}
