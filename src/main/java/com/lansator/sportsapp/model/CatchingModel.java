/*
 * An immutable row built by its constructor. All four values, rank and count included, are
 * strings.
 */
package com.lansator.sportsapp.model;

/**
 * 数据页扑救榜的一行
 */
public class CatchingModel {

    private String rank;
    private String playerName;
    private String teamName;
    private String count;

    /**
     * Argument order is rank, player, team, count. Swapping player and team still compiles but
     * shows them wrongly.
     */
    public CatchingModel(String rank, String playerName, String teamName, String count) {
        this.rank = rank;
        this.playerName = playerName;
        this.teamName = teamName;
        this.count = count;
    }

    public String getRank() {
        return rank;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getCount() {
        return count;
    }
}
