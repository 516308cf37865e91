/*
 * Holds a status code, a message and a DataEntity payload. The payload's three lists carry match
 * entries (versus text, start time, info) and winner and loser entries (title, score detail). Each
 * list getter returns a new empty ArrayList when its field is null, so callers can iterate without
 * a null check. That empty list is not stored, so items added to it are lost. The payload and its
 * entry types implement Serializable, while the outer holder does not.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LaunchBstModle {

    /**
     * Status is 0 and Msg and Data are null until their setters run; getData has no null
     * substitute, so callers check it before reading the lists.
     */
    private int Status;
    private String Msg;
    private DataEntity Data;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity implements Serializable {

        private List<MatchListEntity> MatchList;
        private List<WinnerEntity> Winner;
        private List<LoserEntity> Loser;


        public void setMatchList(List<MatchListEntity> matchList) {
            this.MatchList = matchList;
        }

        public void setWinner(List<WinnerEntity> winner) {
            this.Winner = winner;
        }

        public void setLoser(List<LoserEntity> loser) {
            this.Loser = loser;
        }

        /**
         * A null field yields a fresh empty list on every call. A non-null field is returned
         * itself, so changes made through it change this payload.
         */
        public List<MatchListEntity> getMatchList() {
            return MatchList == null ? new ArrayList<>() : MatchList;
        }

        public List<WinnerEntity> getWinner() {
            return Winner == null ? new ArrayList<>() : Winner;
        }

        public List<LoserEntity> getLoser() {
            return Loser == null ? new ArrayList<>() : Loser;
        }

        public static class MatchListEntity implements Serializable {

            private String MatchVs;
            private String StartTime;
            private String Info;

            public void setMatchVs(String MatchVs) {
                this.MatchVs = MatchVs;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public void setInfo(String Info) {
                this.Info = Info;
            }

            public String getMatchVs() {
                return MatchVs;
            }

            public String getStartTime() {
                return StartTime;
            }

            public String getInfo() {
                return Info;
            }
        }


        /**
         * WinnerEntity and LoserEntity have the same two fields but are separate types, so a list
         * of one can't be passed to the other's setter.
         */
        public static class WinnerEntity implements Serializable {

            private String Title;
            private String ScoreDetail;

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setScoreDetail(String ScoreDetail) {
                this.ScoreDetail = ScoreDetail;
            }

            public String getTitle() {
                return Title;
            }

            public String getScoreDetail() {
                return ScoreDetail;
            }
        }

        public static class LoserEntity implements Serializable {

            private String Title;
            private String ScoreDetail;

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public void setScoreDetail(String ScoreDetail) {
                this.ScoreDetail = ScoreDetail;
            }

            public String getTitle() {
                return Title;
            }

            public String getScoreDetail() {
                return ScoreDetail;
            }
        }
    }
}
