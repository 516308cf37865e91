/*
 * Holds the betting options for a match guess: getData gives the user's level icon, a price text
 * and the list of ScoreEntity options, each a single int value.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 竞猜投注的积分选项, 用户等级图标和价格
 */
public class MatchGuessBetScore extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String lvImg;
        private String price;
        private List<ScoreEntity> score;

        public String getLvImg() {
            return lvImg;
        }

        public String getPrice() {
            return price;
        }

        public List<ScoreEntity> getScore() {
            return score;
        }
    }

    public static class ScoreEntity {

        /**
         * A primitive int, so it is 0 when unset.
         */
        private int val;

        public int getVal() {
            return val;
        }
    }
}
