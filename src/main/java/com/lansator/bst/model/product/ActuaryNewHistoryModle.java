/*
 * Parses an actuary analysis response into two lists. New matches go into NewListBean and past
 * ones into OldListBean, which adds a result field. Data keeps its capital letter because the
 * field name itself is matched against the JSON key, with no SerializedName. Data and both lists
 * may be null when absent. Every value, including date and time, is a string, so sorting or date
 * arithmetic needs parsing first.
 */
package com.lansator.bst.model.product;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 精算分析: 新的和历史的比赛
 */
public class ActuaryNewHistoryModle extends ABaseModel {

    /**
     * Renaming this field to data would change the key it is matched with and leave it null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private List<NewListBean> newList;
        private List<OldListBean> oldList;

        public List<NewListBean> getNewList() {
            return newList;
        }

        public List<OldListBean> getOldList() {
            return oldList;
        }

        public static class NewListBean {

            private String matchId;
            private String league;
            /**
             * matchDate and matchTime are separate strings, so building a point in time from them
             * needs both parsed together.
             */
            private String matchDate;
            private String matchTime;
            private String hTeam;
            private String aTeam;

            public String getMatchId() {
                return matchId;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getHTeam() {
                return hTeam;
            }

            public String getATeam() {
                return aTeam;
            }
        }

        /**
         * result is empty until the match is settled.
         */
        public static class OldListBean {

            /**
             * OldListBean repeats every NewListBean field instead of extending it, so a new shared
             * field must be added to both classes.
             */
            private String matchId;
            private String league;
            private String matchDate;
            private String matchTime;
            private String hTeam;
            private String aTeam;
            private String result;

            public String getMatchId() {
                return matchId;
            }

            public String getLeague() {
                return league;
            }

            public String getMatchDate() {
                return matchDate;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public String getHTeam() {
                return hTeam;
            }

            public String getATeam() {
                return aTeam;
            }

            public String getResult() {
                return result;
            }
        }
    }
}
