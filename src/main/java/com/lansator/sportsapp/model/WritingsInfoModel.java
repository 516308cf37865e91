/*
 * Carries a response made of an int status, a message and a single record. The record holds ids, a
 * title, a league, content, a date, several int counters and a name. Every member only stores or
 * returns what it is given, with no validation, conversion or copying. Values therefore come back
 * exactly as set, null included, and the setters may be called in any order.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

public class WritingsInfoModel implements Serializable{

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

    /**
     * Returns the stored record directly, so it is null until setData receives a non-null record.
     * Unlike the list getters in the other models here, no empty default is substituted, so
     * callers must check for null.
     */
    public DataEntity getData() {
        return Data;
    }

    private int Status;
    private String Msg;
    private DataEntity Data;

    /**
     * Fields are filled only through setters. The int fields start at 0 and the String and Date
     * fields start at null, so an unset counter cannot be told apart from a real 0.
     */
    public static class DataEntity {

        private int FID;
        private int FMEMBERID;
        private String FTITLE;
        private String FLEAGUE;
        private String FCONTENT;
        private Date FDATE;
        private int FSTATUS;
        private int FISDEL;
        private int FGOOD;
        private int FTIPCOUNT;
        private int FTIPV;
        private int FTIPPEOPLE;
        private String FNAME;

        public void setFID(int FID) {
            this.FID = FID;
        }

        public void setFMEMBERID(int FMEMBERID) {
            this.FMEMBERID = FMEMBERID;
        }

        public void setFTITLE(String FTITLE) {
            this.FTITLE = FTITLE;
        }

        public void setFLEAGUE(String FLEAGUE) {
            this.FLEAGUE = FLEAGUE;
        }

        public void setFCONTENT(String FCONTENT) {
            this.FCONTENT = FCONTENT;
        }

        /**
         * The Date is stored by reference, not copied, so changing that Date object later changes
         * this record too. This applies to the object passed in here and to the one returned by
         * getFDATE.
         */
        public void setFDATE(Date FDATE) {
            this.FDATE = FDATE;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public void setFGOOD(int FGOOD) {
            this.FGOOD = FGOOD;
        }

        public void setFTIPCOUNT(int FTIPCOUNT) {
            this.FTIPCOUNT = FTIPCOUNT;
        }

        public void setFTIPV(int FTIPV) {
            this.FTIPV = FTIPV;
        }

        public void setFTIPPEOPLE(int FTIPPEOPLE) {
            this.FTIPPEOPLE = FTIPPEOPLE;
        }

        public int getFID() {
            return FID;
        }

        public int getFMEMBERID() {
            return FMEMBERID;
        }

        public String getFTITLE() {
            return FTITLE;
        }

        public String getFLEAGUE() {
            return FLEAGUE;
        }

        public String getFCONTENT() {
            return FCONTENT;
        }

        public Date getFDATE() {
            return FDATE;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public int getFGOOD() {
            return FGOOD;
        }

        public int getFTIPCOUNT() {
            return FTIPCOUNT;
        }

        public int getFTIPV() {
            return FTIPV;
        }

        public int getFTIPPEOPLE() {
            return FTIPPEOPLE;
        }

        public String getFNAME() {
            return FNAME;
        }

        /**
         * FNAME has no counterpart in the record class of WritingsModel, so only this
         * single-record form carries it.
         */
        public void setFNAME(String FNAME) {
            this.FNAME = FNAME;
        }
    }
}
