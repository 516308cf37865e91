/*
 * Holds an expert's profile for analysis screens: id, name, image, follow state, a list of
 * win-info lines, and title/value string pairs for win count, win rate and win status. Each figure
 * arrives as a string paired with its own title string. setFollow is the only setter, and it
 * changes the follow flag in place after parsing.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class MasterAnalysisUserInfo {


    @SerializedName("win_count_title")
    private String winCountTitle;
    @SerializedName("win_count")
    private String winCount;
    @SerializedName("win_rate_title")
    private String winRateTitle;
    @SerializedName("win_rate")
    private String winRate;
    @SerializedName("win_status_title")
    private String winStatusTitle;
    @SerializedName("win_status")
    private String winStatus;
    /**
     * Parsed from the JSON boolean is_follow. A missing key leaves it false.
     */
    @SerializedName("is_follow")
    private boolean isFollow;
    private String img;
    private String id;
    @SerializedName("win_title")
    private String winTitle;
    @SerializedName("name")
    private String name;
    @SerializedName("win_info")
    private List<String> winInfo;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getWinTitle() {
        return winTitle;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    /**
     * Returns an immutable empty list when win_info is absent. Otherwise it returns the stored
     * list itself.
     */
    public List<String> getWinInfo() {
        return winInfo == null ? Collections.<String>emptyList() : winInfo;
    }

    public String getWinCountTitle() {
        return winCountTitle;
    }

    public String getWinCount() {
        return winCount;
    }

    public String getWinStatusTitle() {
        return winStatusTitle;
    }

    public String getWinStatus() {
        return winStatus;
    }

    public String getWinRateTitle() {
        return winRateTitle;
    }

    public String getWinRate() {
        return winRate;
    }
}
