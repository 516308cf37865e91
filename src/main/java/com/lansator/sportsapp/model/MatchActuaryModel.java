/*
 * Flat holder for one match row: league, the h and a teams with names, colors, images, ranks and
 * scores, plus start time, several string fields and boolean flags. Most getters hand back the
 * stored value, which may be null. The four score getters put "0", and the two rank getters put a
 * fixed placeholder text, in place of a null or empty value. Setters store values raw, so a field
 * set to an empty string stays empty and only the getter masks it.
 */
package com.lansator.sportsapp.model;

import android.text.TextUtils;

public class MatchActuaryModel {

    private String league;
    private String hTeam;
    private String aTeam;
    private String startTime;
    private String hWin;
    private String hNoLose;
    private String big;
    private String half;
    private String single;
    private String desc;
    /**
     * Like the other flags, hasAnalysisTj is false until its setter runs; no getter tells false
     * apart from unset.
     */
    private boolean hasAnalysisTj;
    private String hColor;
    private String aColor;
    private String leagueColor;
    private String odds;
    /**
     * Ranks are strings; their getters below mask null or empty with a placeholder, while a value
     * such as "0" passes through.
     */
    private String hrank;
    private String arank;

    private String hp;
    private String ap;

    public String getLeagueColor() {
        return leagueColor;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either reads as "0". After
     * setHscore(null) or setHscore("") this returns "0", while "2" returns "2"; the field itself
     * keeps the raw value.
     */
    public String getHscore() {
        return TextUtils.isEmpty(hscore) ? "0" : hscore;
    }

    public void setHscore(String hscore) {
        this.hscore = hscore;
    }

    public String getAscore() {
        return TextUtils.isEmpty(ascore) ? "0" : ascore;
    }

    public void setAscore(String ascore) {
        this.ascore = ascore;
    }

    /**
     * Half-time scores follow the same rule as full scores, so a missing half-time score and a
     * real 0 both read "0" and can't be told apart here.
     */
    public String getHhalfscore() {
        return TextUtils.isEmpty(hhalfscore) ? "0" : hhalfscore;
    }

    public void setHhalfscore(String hhalfscore) {
        this.hhalfscore = hhalfscore;
    }

    public String getAhalfscore() {
        return TextUtils.isEmpty(ahalfscore) ? "0" : ahalfscore;
    }

    public void setAhalfscore(String ahalfscore) {
        this.ahalfscore = ahalfscore;
    }

    /**
     * These score fields are declared after their accessors, which Java allows; they are null
     * until set.
     */
    private String hscore;

    private String ascore;

    private String hhalfscore;

    private String ahalfscore;
    private String cp;

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    /**
     * matchId is 0 until set; nothing here rejects 0 or negative ids.
     */
    private int matchId;
    public int getMatchId() {
        return matchId;
    }
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getLeague() {
        return league;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public String getHTeam() {
        return hTeam;
    }

    public void setHTeam(String hTeam) {
        this.hTeam = hTeam;
    }

    public String getATeam() {
        return aTeam;
    }

    public void setATeam(String aTeam) {
        this.aTeam = aTeam;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getHWin() {
        return hWin;
    }

    public void setHWin(String hWin) {
        this.hWin = hWin;
    }

    public String getHNoLose() {
        return hNoLose;
    }

    public void setHNoLose(String hNoLose) {
        this.hNoLose = hNoLose;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public String getHalf() {
        return half;
    }

    public void setHalf(String half) {
        this.half = half;
    }

    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHasAnalysisTj() {
        return hasAnalysisTj;
    }

    public void setHasAnalysisTj(boolean hasAnalysisTj) {
        this.hasAnalysisTj = hasAnalysisTj;
    }

    public String getHColor() {
        return hColor;
    }

    public void setHColor(String hColor) {
        this.hColor = hColor;
    }

    public String getAColor() {
        return aColor;
    }

    public void setAColor(String aColor) {
        this.aColor = aColor;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getHimg() {
        return himg;
    }

    public void setHimg(String himg) {
        this.himg = himg;
    }

    public String getAimg() {
        return aimg;
    }

    public void setAimg(String aimg) {
        this.aimg = aimg;
    }

    private String himg;
    private String aimg;

    private boolean hasTj;

    public boolean isHasTj() {
        return hasTj;
    }

    public void setHasTj(boolean hasTj) {
        this.hasTj = hasTj;
    }

    private int tjId;

    public int getTjId() {
        return tjId;
    }

    public void setTjId(int tjId) {
        this.tjId = tjId;
    }

    private boolean isGetFreeTj;

    public boolean isIsGetFreeTj() {
        return isGetFreeTj;
    }

    public void setIsGetFreeTj(boolean isGetFreeTj) {
        this.isGetFreeTj = isGetFreeTj;
    }

    private boolean isGetFreeAnalysis;

    public boolean isIsGetFreeAnalysis() {
        return isGetFreeAnalysis;
    }

    public void setIsGetFreeAnalysis(boolean isGetFreeAnalysis) {
        this.isGetFreeAnalysis = isGetFreeAnalysis;
    }

    /**
     * status is a String here, unlike the int Status in LaunchBstModle, so comparisons must be
     * made on text.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Null or empty returns the fixed placeholder, never null. Callers can't use the result to
     * detect a missing rank, since the placeholder is itself a non-empty string.
     */
    public String getHrank() {
        return TextUtils.isEmpty(hrank) ? "暂无" : hrank;
    }

    public void setHrank(String hrank) {
        this.hrank = hrank;
    }

    public String getArank() {
        return TextUtils.isEmpty(arank) ? "暂无" : arank;
    }

    public void setArank(String arank) {
        this.arank = arank;
    }


    public String getAp() {
        return ap;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

}
