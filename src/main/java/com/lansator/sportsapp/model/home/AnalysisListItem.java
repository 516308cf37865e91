/*
 * Carries one match entry with teams, league, time, a count and two lists, and exposes them
 * through getters only. Nothing in the class assigns its fields, so each stays null unless set
 * reflectively, as a JSON mapper does.
 */
package com.lansator.sportsapp.model.home;

import java.util.Collections;
import java.util.List;

/**
 * 最新分析列表的单个元素
 */

public class AnalysisListItem {

    private String league;
    private String matchTime;
    private String hTeam;
    private String tjCount;
    private String matchId;
    private String aTeam;
    private String matchTimeStr;
    private List<String> webId;
    private List<String> headImg;
    private String hTeamImg;

    public String getMatchId() {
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

    public String getATeam() {
        return aTeam;
    }

    public String getTjCount() {
        return tjCount;
    }

    private String aTeamImg;

    public String getATeamImg() {
        return aTeamImg;
    }

    public String getHTeamImg() {
        return hTeamImg;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    /**
     * When webId is null this returns an immutable empty list, so callers can iterate without a
     * null check but cannot add to it. Otherwise it returns the stored list itself, and changes to
     * that list change this item.
     */
    public List<String> getWebId() {
        return webId == null ? Collections.<String>emptyList() : webId;
    }

    /**
     * Follows the same null-to-empty rule as getWebId.
     */
    public List<String> getHeadImg() {
        return headImg == null ? Collections.<String>emptyList() : headImg;
    }
}
