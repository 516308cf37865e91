/*
 * Holds the winning-streak leaderboard: getData gives a DataEntity whose list holds one ListEntity
 * per ranked member, with rank, member id, name, streak text, win info and best rank. Every value
 * is display text, and no ordering or counting happens here.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 连红榜
 */
public class RankWin extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }
    }

    /**
     * red is text such as "5连红".
     */
    public static class ListEntity {

        /**
         * Rank is a string, so sorting by it as text would put "10" before "2".
         */
        private String rank;
        private String memberId;
        private String name;
        private String red;
        private String winInfo;
        private String historyTop;

        public String getRank() {
            return rank;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getRed() {
            return red;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getHistoryTop() {
            return historyTop;
        }
    }
}
