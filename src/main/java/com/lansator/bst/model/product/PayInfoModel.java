/*
 * Holds payment details: a coupon, tip and payment texts, a payment URL and title, a derate amount
 * with its text, price and pay values, and the list of payment methods. Snake_case JSON keys reach
 * camel-case fields through @SerializedName, values are Strings, and no getter substitutes
 * defaults.
 */
package com.lansator.bst.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayInfoModel {

    private CouponEntity coupon;
    @SerializedName("tip_desc")
    private String tipDesc;
    @SerializedName("pay_desc")
    private String payDesc;
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("pay_title")
    private String payTitle;
    private String derate;
    @SerializedName("derate_desc")
    private String derateDesc;
    private String price;
    private String pay;
    private List<PayWayItem> method;

    /**
     * Returns null when no coupon is present, unlike the fallback getters in the other product
     * models.
     */
    public CouponEntity getCoupon() {
        return coupon;
    }

    public String getTipDesc() {
        return tipDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayTitle() {
        return payTitle;
    }

    public String getDerate() {
        return derate;
    }

    public String getDerateDesc() {
        return derateDesc;
    }

    public String getPrice() {
        return price;
    }

    public String getPay() {
        return pay;
    }

    /**
     * May return null when method is absent, so callers iterating over it must check first.
     */
    public List<PayWayItem> getMethod() {
        return method;
    }

    public static class CouponEntity {

        @SerializedName("ticket_id")
        private String ticketId;
        private String desc;

        public String getTicketId() {
            return ticketId;
        }

        public String getDesc() {
            return desc;
        }
    }
}
