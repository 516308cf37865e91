/*
 * Holds the result of a media-update response: a status and code pair, two message strings, and
 * one nested DataEntity record. Every member is a plain getter and setter over its own field, with
 * no checks, defaults or derived values, so whatever is set is returned unchanged. The outer
 * object holds a single DataEntity reference, which stays null until setData is called.
 */
package com.lansator.sportsapp.model;

public class EvvevelUpdateMediaModel {

    /**
     * Int fields default to 0 and String or object fields to null, so an object that was never
     * filled reads as status 0, code 0, and null messages and data.
     */
    private int Status;
    private int code;
    private String Msg;
    private String errMsg;
    private DataEntity Data;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by everything that
     * holds this model.
     */
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so it can be created without an outer instance and reused apart from
     * the response that carries it.
     */
    public static class DataEntity {

        /**
         * Mixes int fields, which read as 0 when unset, with String fields, which read as null; an
         * unset int cannot be told apart from an explicit 0.
         */
        private int FSTATUS;
        private String FEXPIREDATE;
        private String FIMG;
        private int FISDEL;
        private String FTITLE;
        private String FDATE;
        private String FURL;
        private String FAUTHORID;
        private int FVIEWCOUNT;
        private String FID;
        private int FISFREE;
        private int FMEDIATYPE;
        private String FPUBLISHDATE;
        private int FTYPE;

        public int getFSTATUS() {
            return FSTATUS;
        }

        /**
         * Several setter parameters are named differently from their fields, but each setter
         * writes only the field that its matching getter reads.
         */
        public void setFSTATUS(int FStatus) {
            this.FSTATUS = FStatus;
        }

        public String getFEXPIREDATE() {
            return FEXPIREDATE;
        }

        public void setFEXPIREDATE(String FExpireDate) {
            this.FEXPIREDATE = FExpireDate;
        }

        public String getFIMG() {
            return FIMG;
        }

        public void setFIMG(String IMG) {
            this.FIMG = IMG;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public String getFTITLE() {
            return FTITLE;
        }

        public void setFTITLE(String FTITLE) {
            this.FTITLE = FTITLE;
        }

        public String getFDATE() {
            return FDATE;
        }

        public void setFDATE(String DATE) {
            this.FDATE = DATE;
        }

        public String getFURL() {
            return FURL;
        }

        public void setFURL(String FURL) {
            this.FURL = FURL;
        }

        public String getFAUTHORID() {
            return FAUTHORID;
        }

        public void setFAUTHORID(String AUTHORID) {
            this.FAUTHORID = AUTHORID;
        }

        public int getFVIEWCOUNT() {
            return FVIEWCOUNT;
        }

        public void setFVIEWCOUNT(int VIEWCOUNT) {
            this.FVIEWCOUNT = VIEWCOUNT;
        }

        public String getFID() {
            return FID;
        }

        public void setFID(String FID) {
            this.FID = FID;
        }

        public int getFISFREE() {
            return FISFREE;
        }

        public void setFISFREE(int FISFREE) {
            this.FISFREE = FISFREE;
        }

        public int getFMEDIATYPE() {
            return FMEDIATYPE;
        }

        public void setFMEDIATYPE(int MEDIATYPE) {
            this.FMEDIATYPE = MEDIATYPE;
        }

        public String getFPUBLISHDATE() {
            return FPUBLISHDATE;
        }

        public void setFPUBLISHDATE(String FPUBLISHDATE) {
            this.FPUBLISHDATE = FPUBLISHDATE;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }
    }
}
