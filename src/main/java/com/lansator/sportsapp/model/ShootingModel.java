/*
 * Immutable row of the shooting leaderboard: the constructor takes every value once, in the order
 * rank, player, team, shots, shots on target, goals, and the getters hand them back unchanged.
 */
package com.lansator.sportsapp.model;

/**
 * 数据页射门榜的一行
 */
public class ShootingModel {

    /**
     * All counts are kept as display strings, so no arithmetic or numeric sorting happens in this
     * class.
     */
    private String rank;
    private String playerName;
    private String teamName;
    private String shots;
    private String shotsOnTarget;
    private String goals;

    public ShootingModel(String rank, String playerName, String teamName, String shots, String shotsOnTarget, String goals) {
        this.rank = rank;
        this.playerName = playerName;
        this.teamName = teamName;
        this.shots = shots;
        this.shotsOnTarget = shotsOnTarget;
        this.goals = goals;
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

    public String getShots() {
        return shots;
    }

    public String getShotsOnTarget() {
        return shotsOnTarget;
    }

    public String getGoals() {
        return goals;
    }
}
