/*
 * Holds one guess bet's details as a Serializable value, with all fields final and set once in the
 * constructor. The items list is the caller's own ArrayList, stored as given, so later changes to
 * it are visible through getItems.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一次竞猜下注的内容，带到“发布推介”页：所选比赛、玩法类型、下注积分、各选项和玩法名
 */
public class MatchPromotionEntity implements Serializable {

    private final String matchData;
    private final int type;
    private final int score;
    /**
     * Declared as ArrayList rather than List because the field must be Serializable for the
     * enclosing object to serialize; the getter still exposes it as List.
     */
    private final ArrayList<BallKingOtherItem> items;
    private final String participantName;

    public MatchPromotionEntity(String matchData, int type, int score, ArrayList<BallKingOtherItem> items, String participantName) {
        this.matchData = matchData;
        this.type = type;
        this.score = score;
        this.items = items;
        this.participantName = participantName;
    }

    public String getMatchData() {
        return matchData;
    }

    public int getType() {
        return type;
    }

    public int getScore() {
        return score;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<BallKingOtherItem> getItems() {
        return items;
    }

    public String getParticipantName() {
        return participantName;
    }

    /** 一个下注选项：标题与内容 */
    public static class BallKingOtherItem implements Serializable {

        private final String center;
        private final String content;

        public BallKingOtherItem(String center, String content) {
            this.center = center;
            this.content = content;
        }

        public String getCenter() {
            return center;
        }

        public String getContent() {
            return content;
        }
    }
}
