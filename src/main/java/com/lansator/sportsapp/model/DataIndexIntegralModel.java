/*
 * A standings response with a boolean hasNext and a Data list holding one entry per team with
 * rank, record, goals and score.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 积分榜
 */
public class DataIndexIntegralModel extends ABaseModel {

    private boolean hasNext;
    private List<DataEntity> Data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * Every value is a plain int or string returned as stored. Nothing is derived here, so,
         * for example, win, draw and loss counts are not checked to add up to matchCount.
         */
        private int rank;
        private int teamId;
        private String teamImg;
        private String teamName;
        private int matchCount;
        private int winCount;
        private int drawCount;
        private int lostCount;
        private int goal;
        /**
         * fumble sits beside goal, and score is its own field rather than being computed from the
         * counts.
         */
        private int fumble;
        private int score;

        public int getRank() {
            return rank;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getTeamName() {
            return teamName;
        }

        public int getMatchCount() {
            return matchCount;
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

        public int getGoal() {
            return goal;
        }

        public int getFumble() {
            return fumble;
        }

        public int getScore() {
            return score;
        }
    }
}
