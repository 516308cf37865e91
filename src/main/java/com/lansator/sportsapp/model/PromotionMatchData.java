/*
 * Carries one match's home and away team names, Score and TotalScore, all as strings. The class
 * neither parses nor checks the score format, and each field stays null until its setter runs.
 */
package com.lansator.sportsapp.model;

public class PromotionMatchData {
    private String TeamHName;
    private String TeamAName;
    private String Score;
    private String TotalScore;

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

    public String getScore() {
        return Score;
    }

    public void setScore(String value) {
        this.Score = value;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String value) {
        this.TotalScore = value;
    }
}
