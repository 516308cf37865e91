/*
 * One row of a team's fixture list, used either as a month heading or as a match row, with type
 * telling the two apart.
 */
package com.lansator.sportsapp.model;

/**
 * 球队赛程的一行; type 1 is a month title row.
 */
public class scheduleListEntity {

    private int type;
    private String month;
    private long matchId;
    private String matchDate;
    private String leagueName;
    private String hTeamName;
    private String hTeamImg;
    private String aTeamName;
    private String aTeamImg;

    /**
     * Builds a heading row only: month and type are set, while matchId stays 0 and every date,
     * league and team field stays null. A row built here must therefore not be rendered as a
     * match.
     */
    public scheduleListEntity(String month, int type) {
        this.month = month;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getMonth() {
        return month;
    }

    public long getMatchId() {
        return matchId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getHTeamName() {
        return hTeamName;
    }

    public String getHTeamImg() {
        return hTeamImg;
    }

    public String getATeamName() {
        return aTeamName;
    }

    public String getATeamImg() {
        return aTeamImg;
    }
}
