/*
 * Groups one date's matches as a date string plus a list of entries, each with a match id, H and A
 * team names and ids, a time, a status, a score and a league. All values are stored as given, with
 * no parsing or defaults. getMatchList returns the stored list itself, which is null when none was
 * set.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 周边赛选择
 */
public class DataIndexsScheduleModel {

    /**
     * MatchDate and each entry's MatchTime are kept as raw strings, and no format is checked here.
     */
    private String MatchDate;

    private List<MatchListEntity> MatchList;

    public String getMatchDate() {
        return MatchDate;
    }

    public void setMatchDate(String MatchDate) {
        this.MatchDate = MatchDate;
    }

    public List<MatchListEntity> getMatchList() {
        return MatchList;
    }

    public void setMatchList(List<MatchListEntity> MatchList) {
        this.MatchList = MatchList;
    }

    /**
     * Static nested, so entries can be built without an enclosing DataIndexsScheduleModel
     * instance.
     */
    public static class MatchListEntity {
        /**
         * MatchId and the team ids are ints that read 0 when never set.
         */
        private int MatchId;
        private String HTeamName;
        private String ATeamName;
        private int HTeamId;
        private int ATeamId;
        private String MatchTime;
        /**
         * Status and Score are strings, not numbers, so any ordering or arithmetic on them is left
         * to callers.
         */
        private String Status;
        private String Score;
        private String League;

        public int getMatchId() {
            return MatchId;
        }

        public void setMatchId(int MatchId) {
            this.MatchId = MatchId;
        }

        public String getHTeamName() {
            return HTeamName;
        }

        public void setHTeamName(String HTeamName) {
            this.HTeamName = HTeamName;
        }

        public String getATeamName() {
            return ATeamName;
        }

        public void setATeamName(String ATeamName) {
            this.ATeamName = ATeamName;
        }

        public int getHTeamId() {
            return HTeamId;
        }

        public void setHTeamId(int HTeamId) {
            this.HTeamId = HTeamId;
        }

        public int getATeamId() {
            return ATeamId;
        }

        public void setATeamId(int ATeamId) {
            this.ATeamId = ATeamId;
        }

        public String getMatchTime() {
            return MatchTime;
        }

        public void setMatchTime(String MatchTime) {
            this.MatchTime = MatchTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getLeague() {
            return League;
        }

        public void setLeague(String League) {
            this.League = League;
        }
    }
}
