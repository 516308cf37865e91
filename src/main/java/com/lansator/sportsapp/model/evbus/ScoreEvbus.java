/*
 * Event pairing a match id with its new follow state. Both values are fixed at construction, so
 * every subscriber sees the same change.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：比赛 matchId 的关注状态改为 attention。
 */
public class ScoreEvbus {

    private final boolean attention;
    private final String matchId;

    public ScoreEvbus(boolean attention, String matchId) {
        this.attention = attention;
        this.matchId = matchId;
    }

    public boolean isAttention() {
        return attention;
    }

    public String getMatchId() {
        return matchId;
    }
}
