/*
 * A response whose Data holds todayList and recentList, each typed by its own nested entity class.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 进攻数据: 今日和近期列表
 */
public class AttackDataModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * Neither list is initialized here, so a getter returns null when nothing has filled it.
         */
        private List<TodayListEntity> todayList;
        private List<RecentListEntity> recentList;

        public List<TodayListEntity> getTodayList() {
            return todayList;
        }

        public List<RecentListEntity> getRecentList() {
            return recentList;
        }

        public static class TodayListEntity {
        }

        public static class RecentListEntity {
        }
    }
}
