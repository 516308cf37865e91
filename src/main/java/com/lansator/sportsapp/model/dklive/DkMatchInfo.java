/*
 * Carries one match's data: team and league names and ids, scheduled and actual times, scores,
 * display strings, and several odds and lottery fields, each exposed through a plain getter and
 * setter pair with no logic or checks. Ids are ints, while scores and times stay as text, so
 * callers parse them themselves. The odds, lottery, group, level and round fields are typed as
 * Object, so their runtime type depends on what was stored. liveType is the only field named in
 * lower camel case.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.ABaseModel;

public class DkMatchInfo extends ABaseModel {

    /**
     * Capitalized field names are kept as declared; most setters assign without this., which works
     * because each parameter differs from its field in case.
     */
    private int MatchId;
    private String TeamHName;
    private String TeamAName;
    private int LeagueId;
    private String LeagueName;
    private int TeamHId;
    private int TeamAId;
    private String MatchTime;
    /**
     * Scores are strings, so null or "" must be handled before any arithmetic.
     */
    private String HScore;
    private String AScore;
    private String Style;
    private String SecondHalfTime;
    /**
     * Declared as Object, and the getters return the stored value without a cast, so a caller that
     * casts to the wrong type gets a ClassCastException.
     */
    private Object GroupName;
    private Object LevelName;
    private Object RoundNum;
    private String ActualMatchTime;
    private String ActualSecondHalfTime;
    /**
     * The First* and Last* pairs are independent fields, and nothing here keeps them in step.
     */
    private Object FirstAnOdds;
    private Object FirstOuOdds;
    private Object LastAnOdds;
    private Object LastOuOdds;
    private Object LotteryNum;
    private Object LotteryRQ;
    private Object LotteryHOdds;
    private Object LotteryVSOdds;
    private Object LotteryAOdds;
    /**
     * Display fields are plain text that is stored and returned unchanged.
     */
    private String OddsDisplay;
    private String RqDisplay;

    private int liveType;

    /**
     * Returns 0 when no id has been set, since int fields default to 0.
     */
    public int getMatchId() {
        return MatchId;
    }

    public void setMatchId(int matchId) {
        MatchId = matchId;
    }

    public String getTeamHName() {
        return TeamHName;
    }

    public void setTeamHName(String teamHName) {
        TeamHName = teamHName;
    }

    public String getTeamAName() {
        return TeamAName;
    }

    public void setTeamAName(String teamAName) {
        TeamAName = teamAName;
    }

    public int getLeagueId() {
        return LeagueId;
    }

    public void setLeagueId(int leagueId) {
        LeagueId = leagueId;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public int getTeamHId() {
        return TeamHId;
    }

    public void setTeamHId(int teamHId) {
        TeamHId = teamHId;
    }

    public int getTeamAId() {
        return TeamAId;
    }

    public void setTeamAId(int teamAId) {
        TeamAId = teamAId;
    }

    public String getMatchTime() {
        return MatchTime;
    }

    public void setMatchTime(String matchTime) {
        MatchTime = matchTime;
    }

    public String getHScore() {
        return HScore;
    }

    /**
     * The parameter has exactly the field's name, so this. is required; without it the parameter
     * would be assigned to itself and HScore would stay unchanged.
     */
    public void setHScore(String HScore) {
        this.HScore = HScore;
    }

    public String getAScore() {
        return AScore;
    }

    /**
     * Uses the same shadowing as setHScore.
     */
    public void setAScore(String AScore) {
        this.AScore = AScore;
    }

    public String getStyle() {
        return Style;
    }

    public void setStyle(String style) {
        Style = style;
    }

    public String getSecondHalfTime() {
        return SecondHalfTime;
    }

    public void setSecondHalfTime(String secondHalfTime) {
        SecondHalfTime = secondHalfTime;
    }

    /**
     * Returns the stored Object unchanged, with no conversion to text.
     */
    public Object getGroupName() {
        return GroupName;
    }

    public void setGroupName(Object groupName) {
        GroupName = groupName;
    }

    public Object getLevelName() {
        return LevelName;
    }

    public void setLevelName(Object levelName) {
        LevelName = levelName;
    }

    public Object getRoundNum() {
        return RoundNum;
    }

    public void setRoundNum(Object roundNum) {
        RoundNum = roundNum;
    }

    public String getActualMatchTime() {
        return ActualMatchTime;
    }

    public void setActualMatchTime(String actualMatchTime) {
        ActualMatchTime = actualMatchTime;
    }

    public String getActualSecondHalfTime() {
        return ActualSecondHalfTime;
    }

    public void setActualSecondHalfTime(String actualSecondHalfTime) {
        ActualSecondHalfTime = actualSecondHalfTime;
    }

    public Object getFirstAnOdds() {
        return FirstAnOdds;
    }

    public void setFirstAnOdds(Object firstAnOdds) {
        FirstAnOdds = firstAnOdds;
    }

    public Object getFirstOuOdds() {
        return FirstOuOdds;
    }

    public void setFirstOuOdds(Object firstOuOdds) {
        FirstOuOdds = firstOuOdds;
    }

    public Object getLastAnOdds() {
        return LastAnOdds;
    }

    public void setLastAnOdds(Object lastAnOdds) {
        LastAnOdds = lastAnOdds;
    }

    public Object getLastOuOdds() {
        return LastOuOdds;
    }

    public void setLastOuOdds(Object lastOuOdds) {
        LastOuOdds = lastOuOdds;
    }

    public Object getLotteryNum() {
        return LotteryNum;
    }

    public void setLotteryNum(Object lotteryNum) {
        LotteryNum = lotteryNum;
    }

    public Object getLotteryRQ() {
        return LotteryRQ;
    }

    public void setLotteryRQ(Object lotteryRQ) {
        LotteryRQ = lotteryRQ;
    }

    public Object getLotteryHOdds() {
        return LotteryHOdds;
    }

    public void setLotteryHOdds(Object lotteryHOdds) {
        LotteryHOdds = lotteryHOdds;
    }

    public Object getLotteryVSOdds() {
        return LotteryVSOdds;
    }

    public void setLotteryVSOdds(Object lotteryVSOdds) {
        LotteryVSOdds = lotteryVSOdds;
    }

    public Object getLotteryAOdds() {
        return LotteryAOdds;
    }

    public void setLotteryAOdds(Object lotteryAOdds) {
        LotteryAOdds = lotteryAOdds;
    }

    public String getOddsDisplay() {
        return OddsDisplay;
    }

    public void setOddsDisplay(String oddsDisplay) {
        OddsDisplay = oddsDisplay;
    }

    public String getRqDisplay() {
        return RqDisplay;
    }

    public void setRqDisplay(String rqDisplay) {
        RqDisplay = rqDisplay;
    }


    /**
     * Stays 0 until setLiveType is called, and nothing here limits its range.
     */
    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

}
