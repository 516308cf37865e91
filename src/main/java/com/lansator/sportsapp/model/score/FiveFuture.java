/*
 * Carries a response's list of upcoming matches. Each DataBean holds date, weekday, competition,
 * both team names and left_day, all as text exactly as received.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 未来五场赛程
 */
public class FiveFuture extends ABaseModel {

    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private String date;
        private String day;
        private String competition;
        private String homeTeam;
        private String awayTeam;
        /**
         * Kept as text, so any countdown arithmetic needs parsing first; the getter keeps the
         * underscore in its name.
         */
        private String left_day;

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

        public String getLeft_day() {
            return left_day;
        }
    }
}
