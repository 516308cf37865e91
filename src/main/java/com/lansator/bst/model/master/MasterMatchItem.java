/*
 * Describes one entry in an expert's match list. It holds the match id, the h and a team names and
 * images, league, match time, the tj_info text and an is_hot flag, each mapped from a snake_case
 * JSON key.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

public class MasterMatchItem {

    /**
     * match_id is a String here, while MasterMatchInfo keeps matchId as an int.
     */
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("h_team")
    private String hTeam;
    @SerializedName("h_img")
    private String hImg;
    @SerializedName("a_team")
    private String aTeam;
    @SerializedName("a_img")
    private String aImg;
    @SerializedName("league")
    private String league;
    @SerializedName("match_time")
    private String matchTime;
    @SerializedName("tj_info")
    private String tjInfo;
    /**
     * A JSON boolean that stays false when is_hot is missing. It is read through isIsHot.
     */
    @SerializedName("is_hot")
    private boolean isHot;

    public String getMatchId() {
        return matchId;
    }

    public String getHTeam() {
        return hTeam;
    }

    public String getHImg() {
        return hImg;
    }

    public String getATeam() {
        return aTeam;
    }

    public String getAImg() {
        return aImg;
    }

    public String getLeague() {
        return league;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getTjInfo() {
        return tjInfo;
    }

    public boolean isIsHot() {
        return isHot;
    }
}
