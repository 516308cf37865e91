/*
 * Carries one team's row in a standings comparison: id, name, rank, points, match counts, goal
 * figures and a list of recent results. Every field is stored exactly as set, and none is computed
 * from the others.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class LeagueTableCompareData {
    //队伍Id
    private int TeamId;
    //队伍名称
    private String TeamName;
    //排名
    private int  Rank;
    //积分
    private int Points;
    //场次
    private int MatchCount;
    //胜场
    private int WinCount;
    //平局
    private int DrawCount;
    // 负
    private int LoseCount;
    //进球
    private int Goal;
    //失球
    private int Fumble;
    //净胜球
    private int GoalDifference;
    //近6次积分结果
    private List<Integer> Round6Result;
    public int getTeamId() {
        return TeamId;
    }

    public void setTeamId(int teamId) {
        TeamId = teamId;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        Rank = rank;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        Points = points;
    }

    public int getMatchCount() {
        return MatchCount;
    }
    /**
     * MatchCount isn't checked against WinCount, DrawCount and LoseCount, so the caller keeps them
     * consistent; 10 matches is only right if wins, draws and losses add up to 10.
     */
    public void setMatchCount(int matchCount) {
        MatchCount = matchCount;
    }

    public int getWinCount() {
        return WinCount;
    }

    public void setWinCount(int winCount) {
        WinCount = winCount;
    }

    public int getDrawCount() {
        return DrawCount;
    }

    public void setDrawCount(int drawCount) {
        DrawCount = drawCount;
    }

    public int getLoseCount() {
        return LoseCount;
    }

    public void setLoseCount(int loseCount) {
        LoseCount = loseCount;
    }

    public int getGoal() {
        return Goal;
    }

    public void setGoal(int goal) {
        Goal = goal;
    }

    public int getFumble() {
        return Fumble;
    }

    public void setFumble(int fumble) {
        Fumble = fumble;
    }

    public int getGoalDifference() {
        return GoalDifference;
    }

    /**
     * GoalDifference is stored, not derived: with Goal 12 and Fumble 5 it reads 7 only if 7 was
     * passed here.
     */
    public void setGoalDifference(int goalDifference) {
        GoalDifference = goalDifference;
    }

    /**
     * Unlike the list getters in LeagueTableCompareDetails, this returns the stored reference,
     * which is null until set.
     */
    public List<Integer> getRound6Result() {
        return Round6Result;
    }

    public void setRound6Result(List<Integer> round6Result) {
        Round6Result = round6Result;
    }
}
