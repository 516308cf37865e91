/*
 * Holds one match row: the league, the match time, team ids and names, half-time and 90-minute
 * scores, a Result int, two odds strings each paired with an int result, red cards and an IsNF
 * flag. Fields are read and written only through plain getters and setters, with no checks or
 * derived values. Unset ints read 0 and unset strings read null.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class Round8MatchData {
    private int MatchId;
    private String LeagueName;
    /**
     * The Date is stored and returned as the same object, so editing the returned Date also edits
     * this record.
     */
    private Date MatchTime;
    /**
     * Team ids are int here but long in Round6MatchData. Copying an id from that class into this
     * one narrows the value.
     */
    private int TeamHId;
    private int TeamAId;
    private String TeamHName;
    private String TeamAName;
    private int HalfHScore;
    private int HalfAScore;
    private int HScore90;
    private int AScore90;
    /**
     * Result is kept exactly as given. It is not computed from HScore90 and AScore90, so it can
     * disagree with them if they are set separately.
     */
    private int Result;
    /**
     * Odds with OddsResult and SofbOdds with SofbResult are two independent pairs, each a text
     * value beside an int outcome.
     */
    private String Odds;
    private int OddsResult;
    private String SofbOdds;
    private int SofbResult;
    private int HRedCard;
    private int ARedCard;
    /**
     * False by default and read with getIsNF.
     */
    private boolean IsNF;

    public int getMatchId() {
        return MatchId;
    }

    public void setMatchId(int value) {
        this.MatchId = value;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String value) {
        this.LeagueName = value;
    }

    public Date getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(Date value) {
        this.MatchTime = value;
    }

    public int getTeamHId() {
        return TeamHId;
    }

    public void setTeamHId(int value) {
        this.TeamHId = value;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public void setTeamAId(int value) {
        this.TeamAId = value;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setTeamHName(String value) {
        this.TeamHName = value;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public void setTeamAName(String value) {
        this.TeamAName = value;
    }

    public int getHalfHScore() {
        return HalfHScore;
    }

    public void setHalfHScore(int value) {
        this.HalfHScore = value;
    }

    public int getHalfAScore() {
        return HalfAScore;
    }

    public void setHalfAScore(int value) {
        this.HalfAScore = value;
    }

    public int getHScore90() {
        return HScore90;
    }

    public void setHScore90(int value) {
        this.HScore90 = value;
    }

    public int getAScore90() {
        return AScore90;
    }

    public void setAScore90(int value) {
        this.AScore90 = value;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int value) {
        this.Result = value;
    }

    public String getOdds() {
        return Odds;
    }

    public void setOdds(String value) {
        this.Odds = value;
    }

    public int getOddsResult() {
        return OddsResult;
    }

    public void setOddsResult(int value) {
        this.OddsResult = value;
    }

    public String getSofbOdds() {
        return SofbOdds;
    }

    public void setSofbOdds(String value) {
        this.SofbOdds = value;
    }

    public int getSofbResult() {
        return SofbResult;
    }

    public void setSofbResult(int value) {
        this.SofbResult = value;
    }

    public int getHRedCard() {
        return HRedCard;
    }

    public void setHRedCard(int value) {
        this.HRedCard = value;
    }

    public int getARedCard() {
        return ARedCard;
    }

    public void setARedCard(int value) {
        this.ARedCard = value;
    }

    public boolean getIsNF() {
        return IsNF;
    }

    public void setIsNF(boolean value) {
        this.IsNF = value;
    }
}
