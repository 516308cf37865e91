/*
 * Stores a message id, a product id, a match id and two time values, each behind a plain getter
 * and setter.
 */
package com.lansator.sportsapp.model;

public class Referrals {
    /**
     * MessageId and MatchId are long while ProductId is int, so a value above the int range fits
     * only in the first two.
     */
    private long MessageId;
    private int ProductId;
    private long MatchId;
    /**
     * StartTime and MatchTime are kept as raw strings. This class does no date parsing, conversion
     * or ordering.
     */
    private String StartTime;
    private String MatchTime;

    public long getMessageId() {
        return MessageId;
    }

    public void setMessageId(long messageId) {
        this.MessageId = messageId;
    }

    public int getProductId() {
        return ProductId;
    }

    public void setProductId(int value) {
        this.ProductId = value;
    }

    public long getMatchId() {
        return MatchId;
    }

    public void setMatchId(long value) {
        this.MatchId = value;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String value) {
        this.StartTime = value;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String value) {
        this.MatchTime = value;
    }
}
