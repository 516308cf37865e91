/*
 * Plain holder for both sides' line-ups and formations plus a forecast int. It has the same field
 * names and nested Player lists as MatchLineUp.DataBean, but no @SerializedName keys and no
 * ABaseModel parent.
 */
package com.lansator.sportsapp.model.score;

import java.util.List;

public class MathTeamTeam {

    /**
     * Each side is a list of Player lists with the same type as in MatchLineUp.DataBean, so those
     * lists can be assigned here directly without reshaping.
     */
    private List<List<MatchLineUp.Player>> homeTeam;
    private List<List<MatchLineUp.Player>> awayTeam;
    private String hformation;
    private String aformation;
    private int forecast;

    public List<List<MatchLineUp.Player>> getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(List<List<MatchLineUp.Player>> homeTeam) {
        this.homeTeam = homeTeam;
    }

    public List<List<MatchLineUp.Player>> getAwayTeam() {
        return awayTeam;
    }

    public void setAwayTeam(List<List<MatchLineUp.Player>> awayTeam) {
        this.awayTeam = awayTeam;
    }

    public String getHformation() {
        return hformation;
    }

    public void setHformation(String hformation) {
        this.hformation = hformation;
    }

    public String getAformation() {
        return aformation;
    }

    public void setAformation(String aformation) {
        this.aformation = aformation;
    }

    public int getForecast() {
        return forecast;
    }

    public void setForecast(int forecast) {
        this.forecast = forecast;
    }
}
