/*
 * Holds a team profile: getData gives the team name, image, teacher and city, a list of league
 * standings, and the schedule grouped by month. Each scheduleEntity carries its month label and
 * that month's scheduleListEntity items.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 球队资料: 基本信息, 各联赛积分和赛程
 */
public class ballMatchModel extends ABaseModel {

    /**
     * Nothing in this class assigns it, so getData can return null.
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String teamName;
        private String teamImg;
        private String teacher;
        private String city;
        private List<LeagueJiFenEntity> leagueJiFen;
        private List<scheduleEntity> schedule;

        public String getTeamName() {
            return teamName;
        }

        public String getTeamImg() {
            return teamImg;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getCity() {
            return city;
        }

        public List<LeagueJiFenEntity> getLeagueJiFen() {
            return leagueJiFen;
        }

        public List<scheduleEntity> getSchedule() {
            return schedule;
        }

        /**
         * One month of the schedule: the month text plus that month's entries in list order.
         */
        public static class scheduleEntity {

            private String month;
            private List<scheduleListEntity> scheduleList;

            public String getMonth() {
                return month;
            }

            public List<scheduleListEntity> getScheduleList() {
                return scheduleList;
            }
        }
    }
}
