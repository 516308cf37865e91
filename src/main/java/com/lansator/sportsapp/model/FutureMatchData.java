/*
 * Holds one upcoming match: league name, match time, both teams' ids and names, and the
 * head-to-head counts of home wins, draws and away wins. The three rate methods turn those counts
 * into whole percentages of their sum. They return 0 when the sum is 0, which avoids a division by
 * zero.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class FutureMatchData {
    private String LeagueName;
    private Date MatchTime;
    private int TeamHId;
    private int TeamAId;
    private String TeamHName;
    private String TeamAName;
    private int TeamHWinCount;
    private int DrawCount;
    private int TeamAWinCount;

    public String getLeagueName() {
        return LeagueName;
    }
    public void setLeagueName(String LeagueName) {
        this.LeagueName = LeagueName;
    }

    public Date getMatchTime() {
        return MatchTime;
    }
    public void setMatchTime(Date MatchTime) {
        this.MatchTime = MatchTime;
    }

    public int getTeamHId() {
        return TeamHId;
    }
    public void setTeamHId(int TeamHId) {
        this.TeamHId = TeamHId;
    }

    public int getTeamAId() {
        return TeamAId;
    }
    public void setTeamAId(int TeamAId) {
        this.TeamAId = TeamAId;
    }

    public String getTeamHName() {
        return TeamHName;
    }
    public void setTeamHName(String TeamHName) {
        this.TeamHName = TeamHName;
    }

    public String getTeamAName() {
        return TeamAName;
    }
    public void setTeamAName(String TeamAName) {
        this.TeamAName = TeamAName;
    }

    public int getTeamHWinCount() {
        return TeamHWinCount;
    }
    public void setTeamHWinCount(int TeamHWinCount) {
        this.TeamHWinCount = TeamHWinCount;
    }

    public int getDrawCount() {
        return DrawCount;
    }
    public void setDrawCount(int DrawCount) {
        this.DrawCount = DrawCount;
    }

    public int getTeamAWinCount() {
        return TeamAWinCount;
    }
    public void setTeamAWinCount(int TeamAWinCount) {
        this.TeamAWinCount = TeamAWinCount;
    }

    /**
     * Divides as doubles, scales by 100 and truncates toward zero: 3 home wins, 2 draws and 2 away
     * wins give 3/7*100 = 42.857, returned as 42.
     */
    public int getTeamHWinRate(){
        if (TeamHWinCount+DrawCount+TeamAWinCount==0)
            return 0;
        return (int) (((double)TeamHWinCount/(double)(TeamHWinCount+DrawCount+TeamAWinCount))*100);
    }

    /**
     * With the counts 3, 2 and 2 this gives 2/7*100 = 28.57, returned as 28; the three truncated
     * rates then sum to 98, not 100.
     */
    public int getDrawRate(){
        if (TeamHWinCount+DrawCount+TeamAWinCount==0)
            return 0;
        return (int) (((double)DrawCount/(double)(TeamHWinCount+DrawCount+TeamAWinCount))*100);
    }

    /**
     * Same formula for away wins: counts 0, 0 and 5 give 100, and counts 0, 0 and 0 give 0.
     */
    public int getTeamAWinRate(){
        if (TeamHWinCount+DrawCount+TeamAWinCount==0)
            return 0;
        return (int) (((double)TeamAWinCount/(double)(TeamHWinCount+DrawCount+TeamAWinCount))*100);
    }
}
