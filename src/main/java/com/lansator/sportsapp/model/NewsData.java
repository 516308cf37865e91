/*
 * Holds one recommendation: product id and name, a product type code, a read flag, match details,
 * a message and four prices for different levels. Everything is read-only. The read getter is
 * getIsRead rather than isRead because the field itself is named isRead.
 */
package com.lansator.sportsapp.model;

/**
 * 专家的最新推介; productType "3" is a read-type product.
 */
public class NewsData {

    private int productId;
    /**
     * A long, unlike the int productId, so message ids past the int range still fit.
     */
    private long messageId;
    private String productName;
    /**
     * A String code, so compare it with "3" through equals.
     */
    private String productType;
    private boolean isRead;
    private String cpNo;
    private String matchTime;
    private String matchTypeName;
    private String matchAgainst;
    private String league;
    private String message;
    /**
     * Four price levels as doubles; the class picks none, so the caller chooses which one applies.
     */
    private double experiencePrice;
    private double memberPrice;
    private double vipPrice;
    private double platinumPrice;

    public int getProductId() {
        return productId;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public String getCpNo() {
        return cpNo;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getMatchTypeName() {
        return matchTypeName;
    }

    public String getMatchAgainst() {
        return matchAgainst;
    }

    public String getLeague() {
        return league;
    }

    public String getMessage() {
        return message;
    }

    public double getExperiencePrice() {
        return experiencePrice;
    }

    public double getMemberPrice() {
        return memberPrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public double getPlatinumPrice() {
        return platinumPrice;
    }
}
