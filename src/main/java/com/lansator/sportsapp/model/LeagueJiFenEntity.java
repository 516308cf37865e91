/*
 * Describes one team's standing in one league: name and image, rank, points, win, draw and loss
 * counts, a win rate text and two goal figures. typeMore is the only field with a setter, so a
 * list can mix real league rows with rows whose typeMore is changed after creation to act as the
 * switch.
 */
package com.lansator.sportsapp.model;

/**
 * 球队在一个联赛里的积分; typeMore marks the row's layout (0 a league, otherwise the more/less switch).
 */
public class LeagueJiFenEntity {

    /**
     * Changed through setTypeMore after the row exists; every other field stays fixed.
     */
    private int typeMore;
    private String leagueName;
    private String leagueImg;
    private int rank;
    private int score;
    private int winCount;
    private int drawCount;
    private int lostCount;
    /**
     * Text, not a number, so it is shown as sent.
     */
    private String winRate;
    private int goal;
    /**
     * Kept beside goal as a plain int; the class computes nothing from the pair.
     */
    private int fumble;

    public int getTypeMore() {
        return typeMore;
    }

    public void setTypeMore(int typeMore) {
        this.typeMore = typeMore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueImg() {
        return leagueImg;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public int getWinCount() {
        return winCount;
    }

    public int getDrawCount() {
        return drawCount;
    }

    public int getLostCount() {
        return lostCount;
    }

    public String getWinRate() {
        return winRate;
    }

    public int getGoal() {
        return goal;
    }

    public int getFumble() {
        return fumble;
    }
}
