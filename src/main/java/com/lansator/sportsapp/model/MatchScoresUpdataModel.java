/*
 * Carries score updates as a code, a message and a list of DataEntity. Each entry holds one
 * match's id, start date, state id, state name and current home and away scores as text. Unlike
 * MatchScoresModel, getData returns the stored list as is, so it can be null when no data was set.
 * DataEntity.getMatchTime turns the start date into text in the device time zone.
 */
package com.lansator.sportsapp.model;

import android.text.format.DateFormat;

import java.util.Date;
import java.util.List;

public class MatchScoresUpdataModel {



    /**
     * Code : 0
     * Data : [{"currentAteamScore":"0","currentHteamScore":"0","fmatchrid":986709,"fstartdate":"2017-11-21 00:15:00","fstateid":4,"fstatename":"完"},{"currentAteamScore":"3","currentHteamScore":"1","fmatchrid":986710,"fstartdate":"2017-11-21 02:00:00","fstateid":0,"fstatename":""},{"currentAteamScore":"4","currentHteamScore":"1","fmatchrid":986711,"fstartdate":"2017-11-21 01:00:00","fstateid":0,"fstatename":""},{"currentAteamScore":"0","currentHteamScore":"0","fmatchrid":986712,"fstartdate":"2017-11-21 01:00:00","fstateid":0,"fstatename":""},{"currentAteamScore":"0","currentHteamScore":"0","fmatchrid":986769,"fstartdate":"2017-11-21 00:30:00","fstateid":1,"fstatename":""},{"currentAteamScore":"1","currentHteamScore":"2","fmatchrid":986770,"fstartdate":"2017-11-21 00:30:00","fstateid":2,"fstatename":""}]
     * Message :
     */

    private int Code;
    private String Message;
    private List<DataEntity> Data;

    public void setCode(int Code) {
        this.Code = Code;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getCode() {
        return Code;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public static class DataEntity {
        /**
         * currentAteamScore : 0
         * currentHteamScore : 0
         * fmatchrid : 986709
         * fstartdate : 2017-11-21 00:15:00
         * fstateid : 4
         * fstatename : 完
         */

        private String currentAteamScore;
        /**
         * Scores stay strings, such as "3" and "1", and nothing here parses them.
         */
        private String currentHteamScore;
        /**
         * The match id is an int here while MatchScoresItem keeps a long, so matching the two
         * widens this value.
         */
        private int fmatchrid;
        private Date fstartdate;
        /**
         * The state id and state name are separate fields, and nothing derives one from the other.
         * The sample includes entries with a state id but an empty name.
         */
        private int fstateid;
        private String fstatename;

        public void setFmatchrid(int fmatchrid) {
            this.fmatchrid = fmatchrid;
        }

        public void setFstartdate(Date fstartdate) {
            this.fstartdate = fstartdate;
        }

        public void setFstateid(int fstateid) {
            this.fstateid = fstateid;
        }

        public void setFstatename(String fstatename) {
            this.fstatename = fstatename;
        }

        public void setCurrentHteamScore(String currentHteamScore) {
            this.currentHteamScore = currentHteamScore;
        }

        public void setCurrentAteamScore(String currentAteamScore) {
            this.currentAteamScore = currentAteamScore;
        }

        public int getFmatchrid() {
            return fmatchrid;
        }

        public Date getFstartdate() {
            return fstartdate;
        }

        public String getMatchTime() {

            // Formats with seconds in the device's default time zone, so a start at 20:15 gives
            // text ending in "20:15:00". Returns "" rather than null when no date is set.
            if(fstartdate != null){
                return android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", fstartdate).toString();
            }
            return "";
        }

        public int getFstateid() {
            return fstateid;
        }

        public String getFstatename() {
            return fstatename;
        }

        public String getCurrentHteamScore() {
            return currentHteamScore;
        }

        public String getCurrentAteamScore() {
            return currentAteamScore;
        }
    }

}
