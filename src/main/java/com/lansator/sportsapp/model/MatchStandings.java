/*
 * Holds one team's line in a league table: rank, points, games played, wins, draws, losses, goal
 * counts, goal difference, and the team's id and name. Each field is read and written directly,
 * and none is computed from the others.
 */
package com.lansator.sportsapp.model;

public class MatchStandings {
    /**
     * Fumble : 34
     * Goal : 38
     * GoalDifference : 4
     * LoseCount : 3
     * MatchCount : 10
     * Points : 25
     * Rank : 3
     * TeamId : 193
     * TeamName : 皇家马德里
     * WinCount : 7
     * DrawCount : 2
     */

    private int Fumble;
    private int Goal;
    /**
     * Stored as given, not derived as Goal minus Fumble (in the sample, 38 − 34 = 4). A caller
     * that changes either count must set this field too.
     */
    private int GoalDifference;
    private int LoseCount;
    private int MatchCount;
    /**
     * Also stored as given, not computed from the win and draw counts.
     */
    private int Points;
    private int Rank;
    /**
     * The team id is a long, the same type as the team ids in MatchScoresItem.
     */
    private long TeamId;
    private String TeamName;
    private int WinCount;
    private int DrawCount;

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public long getTeamId() {
        return TeamId;
    }

    public void setTeamId(long teamId) {
        TeamId = teamId;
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

    public void setGoalDifference(int goalDifference) {
        GoalDifference = goalDifference;
    }
}
