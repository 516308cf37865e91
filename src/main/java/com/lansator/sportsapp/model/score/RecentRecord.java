/*
 * Holds a team's recent results as a list of DataBean rows. Each row has a date, weekday,
 * competition, both teams, the score pair, and handicap text with its description.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 近期战绩
 */
public class RecentRecord extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * score holds the home and the away goals, in that order.
     */
    public static class DataBean {

        private String date;
        private String day;
        private String competition;
        private String homeTeam;
        private String awayTeam;
        /**
         * Read index 0 and index 1 only after checking that the list is non-null and has two
         * entries. The values are strings, so a goal difference needs parsing first; for example,
         * ["2","1"] gives 2 - 1 = 1.
         */
        private List<String> score;
        private String handicap;
        private String handicap_desc;

        public String getDate() {
            return date;
        }

        public String getDay() {
            return day;
        }

        public String getCompetition() {
            return competition;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public String getAwayTeam() {
            return awayTeam;
        }

        public List<String> getScore() {
            return score;
        }

        public String getHandicap() {
            return handicap;
        }

        public String getHandicap_desc() {
            return handicap_desc;
        }
    }
}
