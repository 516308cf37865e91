/*
 * Holds one match for an expert view: league, match and game time, status, and an rp string. For
 * each side, under the h_ and a_ keys, it holds the team name, image, score and half-time score.
 * Scores are kept as the strings sent, while matchId is the only numeric field.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

public class MasterMatchInfo {

    @SerializedName("a_half_score")
    private String aHalfScore;
    @SerializedName("a_score")
    private String aScore;
    @SerializedName("a_img")
    private String aImg;
    @SerializedName("h_half_score")
    private String hHalfScore;
    @SerializedName("a_team")
    private String aTeam;
    @SerializedName("status")
    private String status;
    @SerializedName("game_time")
    private String gameTime;
    @SerializedName("h_team")
    private String hTeam;
    @SerializedName("h_img")
    private String hImg;
    @SerializedName("h_score")
    private String hScore;
    @SerializedName("rp")
    private String rp;

    private String league;
    /**
     * This int is read by its field name, matchId. A missing key gives 0. A non-numeric value
     * fails parsing, which the string fields do not.
     */
    private int matchId;
    @SerializedName("match_time")
    private String matchTime;

    public int getMatchId() {
        return matchId;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getHImg() {
        return hImg;
    }

    public String getHScore() {
        return hScore;
    }

    public String getHHalfScore() {
        return hHalfScore;
    }

    public String getATeam() {
        return aTeam;
    }

    public String getAScore() {
        return aScore;
    }

    public String getAImg() {
        return aImg;
    }

    public String getAHalfScore() {
        return aHalfScore;
    }

    public String getStatus() {
        return status;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getRp() {
        return rp;
    }
}
