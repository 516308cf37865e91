/*
 * Groups a Level string with two PromotionMatchData entries, MatchA and MatchB. Getters and
 * setters pass them through unchanged, and either match is null until it is set.
 */
package com.lansator.sportsapp.model;

public class PromotionLevelData {
    private String Level;
    private PromotionMatchData MatchA;
    private PromotionMatchData MatchB;

    public String getLevel() {
        return Level;
    }

    public void setLevel(String value) {
        this.Level = value;
    }

    public PromotionMatchData getMatchA() {
        return MatchA;
    }

    public void setMatchA(PromotionMatchData value) {
        this.MatchA = value;
    }

    public PromotionMatchData getMatchB() {
        return MatchB;
    }

    public void setMatchB(PromotionMatchData value) {
        this.MatchB = value;
    }
}
