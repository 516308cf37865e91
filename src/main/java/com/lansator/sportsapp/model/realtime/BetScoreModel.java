/*
 * Holds the bet choices and the user's balance under Data, where each choice is a display string
 * with a valid flag and userScore is an int.
 */
package com.lansator.sportsapp.model.realtime;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 即时竞猜的投注选项和用户的金菠萝
 */
public class BetScoreModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private int userScore;
        private List<ScoreEntity> score;

        public int getUserScore() {
            return userScore;
        }

        public List<ScoreEntity> getScore() {
            return score;
        }

        public static class ScoreEntity {

            /**
             * val is a String, so checking it against userScore means parsing it first, for
             * example "100" against 80.
             */
            private String val;
            private boolean valid;

            public String getVal() {
                return val;
            }

            public boolean isValid() {
                return valid;
            }
        }
    }
}
