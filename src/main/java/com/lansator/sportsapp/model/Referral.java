/*
 * Holds one expert recommendation message: product, match, source, price and win figures, an
 * attention text, the message body and an IsYY flag. Field names start with a capital letter, and
 * the getters follow them. Message and IsYY are the only fields with setters. The class is
 * Serializable, so a whole message can be stored or passed as one object.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 专家推介消息（轮询得到，字段名与接口一致）
 */
public class Referral implements Serializable {
    /**
     * A long, like NewsData.messageId, so ids past the int range fit.
     */
    private long MessageId;
    private int ProductId;
    private String ProductName;
    private String ProductImg;
    /**
     * An int here but a String in NewsData, so "3".equals(...) there becomes == 3 here.
     */
    private int ProductType;
    private String ProductTypeName;
    private int ProductNode;
    /**
     * A long, wider than the other int ids.
     */
    private long MatchId;
    private String MatchAgainst;
    private String MatchTime;
    private int MatchType;
    private String MatchTypeName;
    private String MatchSearchType;
    /**
     * Start and match times are strings and are never parsed here.
     */
    private String StartTime;
    private String CpNo;
    private int GroupId;
    private int NiuPlayerId;
    private int Rank;
    private String Source;
    private int WebType;
    private String WebTypeName;
    private int Popularity;
    /**
     * Price sits beside the four level prices; the class picks none of them.
     */
    private double Price;
    private double ExperiencePrice;
    private double MemberPrice;
    private double VipPrice;
    private double PlatinumPrice;
    /**
     * Week and month figures are plain ints as sent.
     */
    private int WinWeek;
    private int WinMonth;
    /**
     * A String, unlike the boolean attention flags in the other models.
     */
    private String Attention;
    private String Message;
    /**
     * false until setIsYY changes it in place.
     */
    private boolean IsYY;

    public long getMessageId() {
        return MessageId;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductImg() {
        return ProductImg;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getProductTypeName() {
        return ProductTypeName;
    }

    public int getProductNode() {
        return ProductNode;
    }

    public long getMatchId() {
        return MatchId;
    }

    public String getMatchAgainst() {
        return MatchAgainst;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public int getMatchType() {
        return MatchType;
    }

    public String getMatchTypeName() {
        return MatchTypeName;
    }

    public String getMatchSearchType() {
        return MatchSearchType;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getCpNo() {
        return CpNo;
    }

    public int getGroupId() {
        return GroupId;
    }

    public int getNiuPlayerId() {
        return NiuPlayerId;
    }

    public int getRank() {
        return Rank;
    }

    public String getSource() {
        return Source;
    }

    public int getWebType() {
        return WebType;
    }

    public String getWebTypeName() {
        return WebTypeName;
    }

    public int getPopularity() {
        return Popularity;
    }

    public double getPrice() {
        return Price;
    }

    public double getExperiencePrice() {
        return ExperiencePrice;
    }

    public double getMemberPrice() {
        return MemberPrice;
    }

    public double getVipPrice() {
        return VipPrice;
    }

    public double getPlatinumPrice() {
        return PlatinumPrice;
    }

    public int getWinWeek() {
        return WinWeek;
    }

    public int getWinMonth() {
        return WinMonth;
    }

    public String getAttention() {
        return Attention;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean getIsYY() {
        return IsYY;
    }

    public void setIsYY(boolean IsYY) {
        this.IsYY = IsYY;
    }
}
