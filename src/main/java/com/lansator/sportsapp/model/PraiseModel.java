/*
 * Holds a response envelope made of a status code, a status value, a message and one nested
 * DataEntity record, with plain getters and setters and no other logic. Nothing is checked or
 * derived: each setter stores its argument as given, and each getter returns the stored value.
 * Unset ints read as 0, and unset Strings and Data read as null. DataEntity is a static nested
 * class, so it can be created without a PraiseModel. It is also a different type from
 * ProductTypeModel.DataEntity, so code that uses both must qualify the name.
 */
package com.lansator.sportsapp.model;

public class PraiseModel {

    private int Code;
    /**
     * Stays null until setData is called, so callers of getData must handle null before reading
     * any record field.
     */
    private DataEntity Data;
    private int Status;
    private String Msg;

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    /**
     * A flat record of int ids, counts and String values. An int left unset is 0 and cannot be
     * told apart from a stored value of 0.
     */
    public static class DataEntity {

        private int FID;
        private int FMEMBERID;
        private int FTYPE;
        private int FTARGETID;
        private String FCONTENT;
        private String FCOMMENTTIME;
        private int FCITECOMMENTID;
        /**
         * Stored as an int, so the count cannot go above 2147483647; no setter checks or bounds
         * it.
         */
        private int FPRAISECOUNT;
        private int FSTATUS;
        private String FMEDIAURL;

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getFMEMBERID() {
            return FMEMBERID;
        }

        public void setFMEMBERID(int FMEMBERID) {
            this.FMEMBERID = FMEMBERID;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public int getFTARGETID() {
            return FTARGETID;
        }

        public void setFTARGETID(int FTARGETID) {
            this.FTARGETID = FTARGETID;
        }

        public String getFCONTENT() {
            return FCONTENT;
        }

        public void setFCONTENT(String FCONTENT) {
            this.FCONTENT = FCONTENT;
        }

        public String getFCOMMENTTIME() {
            return FCOMMENTTIME;
        }

        public void setFCOMMENTTIME(String FCOMMENTTIME) {
            this.FCOMMENTTIME = FCOMMENTTIME;
        }

        public int getFCITECOMMENTID() {
            return FCITECOMMENTID;
        }

        public void setFCITECOMMENTID(int FCITECOMMENTID) {
            this.FCITECOMMENTID = FCITECOMMENTID;
        }

        public int getFPRAISECOUNT() {
            return FPRAISECOUNT;
        }

        public void setFPRAISECOUNT(int FPRAISECOUNT) {
            this.FPRAISECOUNT = FPRAISECOUNT;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        public String getFMEDIAURL() {
            return FMEDIAURL;
        }

        public void setFMEDIAURL(String FMEDIAURL) {
            this.FMEDIAURL = FMEDIAURL;
        }
    }
}
