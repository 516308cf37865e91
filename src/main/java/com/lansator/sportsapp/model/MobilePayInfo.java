/*
 * Holds the result of placing a shop order: a result code, an error message, total and shipping
 * prices, a shipping pay type and a payment info string. It is Serializable and read-only.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 商城下单的结果; Result "1" is success and PayInfo is handed to the payment SDK.
 */
public class MobilePayInfo implements Serializable {

    /**
     * A String, so compare it with "1" through equals, not ==.
     */
    private String Result;
    private String ErrorMsg;
    /**
     * double amounts can drift: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double SumPrice;
    private double ShippingPrice;
    private int ShippingPayType;
    private String PayInfo;

    public String getResult() {
        return Result;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public double getSumPrice() {
        return SumPrice;
    }

    public double getShippingPrice() {
        return ShippingPrice;
    }

    public int getShippingPayType() {
        return ShippingPayType;
    }

    public String getPayInfo() {
        return PayInfo;
    }
}
