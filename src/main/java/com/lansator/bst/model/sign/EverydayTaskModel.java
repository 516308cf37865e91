/*
 * Holds a status, a code, a message and a list of DataBean rows, where each row is a flat set of
 * int and String fields with one getter and one setter apiece. No method computes anything. Each
 * getter returns the field as last set, so int fields read 0 and String and list fields read null
 * until their setter runs. Callers reach the rows through getData, which hands back the same list
 * reference that was passed to setData.
 */
package com.lansator.bst.model.sign;

import java.util.List;

public class EverydayTaskModel {

    /**
     * Status and code are separate ints and nothing here ties one to the other, so a caller sets
     * and reads each on its own.
     */
    private int Status;
    private int code;
    private String Msg;
    /**
     * Stays null until setData is called, and getData has no null check, so callers must guard
     * before iterating.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so rows can be built without an outer EverydayTaskModel instance; no setter
     * validates its argument, and every field is independent of the others.
     */
    public static class DataBean {
        private int FID;
        private int FTYPE;
        private int FTASKTYPE;
        private int FREWARDID;
        private int FREWARDNUM;
        private int FCHILDRENID;
        private int FSTATUS;
        private int FISDEL;
        /**
         * FDATE is stored as raw text; nothing here parses it or checks its format.
         */
        private String FDATE;
        private int FFREQUENCY;
        private int FISDEFAULT;
        private String FTASKNAME;
        /**
         * FRECEIVESTATUS and FCOMPLETEDNUM are plain ints with no range check, so a negative
         * value, or a completed count above any target, passes through unchanged.
         */
        private int FRECEIVESTATUS;
        private int FCOMPLETEDNUM;
        private String FDESC;
        private String FINFO;
        /**
         * url is the only lowercase field in the row, and its accessors getUrl and setUrl follow
         * that spelling rather than the upper-case pattern of the rest.
         */
        private String url;
        private String FIMG;

        /**
         * The getter/setter pairs below are pure field access; adding logic to one changes what
         * every reader of that row sees, since the row is shared by reference through the list.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFINFO() {
            return FINFO;
        }

        public void setFINFO(String FINFO) {
            this.FINFO = FINFO;
        }

        public int getFID() {
            return FID;
        }

        public void setFID(int FID) {
            this.FID = FID;
        }

        public int getFTYPE() {
            return FTYPE;
        }

        public void setFTYPE(int FTYPE) {
            this.FTYPE = FTYPE;
        }

        public int getFTASKTYPE() {
            return FTASKTYPE;
        }

        public void setFTASKTYPE(int FTASKTYPE) {
            this.FTASKTYPE = FTASKTYPE;
        }

        public int getFREWARDID() {
            return FREWARDID;
        }

        public void setFREWARDID(int FREWARDID) {
            this.FREWARDID = FREWARDID;
        }

        public int getFREWARDNUM() {
            return FREWARDNUM;
        }

        public void setFREWARDNUM(int FREWARDNUM) {
            this.FREWARDNUM = FREWARDNUM;
        }

        public int getFCHILDRENID() {
            return FCHILDRENID;
        }

        public void setFCHILDRENID(int FCHILDRENID) {
            this.FCHILDRENID = FCHILDRENID;
        }

        public int getFSTATUS() {
            return FSTATUS;
        }

        public void setFSTATUS(int FSTATUS) {
            this.FSTATUS = FSTATUS;
        }

        public int getFISDEL() {
            return FISDEL;
        }

        public void setFISDEL(int FISDEL) {
            this.FISDEL = FISDEL;
        }

        public String getFDATE() {
            return FDATE;
        }

        public void setFDATE(String FDATE) {
            this.FDATE = FDATE;
        }

        public int getFFREQUENCY() {
            return FFREQUENCY;
        }

        public void setFFREQUENCY(int FFREQUENCY) {
            this.FFREQUENCY = FFREQUENCY;
        }

        public int getFISDEFAULT() {
            return FISDEFAULT;
        }

        public void setFISDEFAULT(int FISDEFAULT) {
            this.FISDEFAULT = FISDEFAULT;
        }

        public String getFTASKNAME() {
            return FTASKNAME;
        }

        public void setFTASKNAME(String FTASKNAME) {
            this.FTASKNAME = FTASKNAME;
        }

        public int getFRECEIVESTATUS() {
            return FRECEIVESTATUS;
        }

        public void setFRECEIVESTATUS(int FRECEIVESTATUS) {
            this.FRECEIVESTATUS = FRECEIVESTATUS;
        }

        public int getFCOMPLETEDNUM() {
            return FCOMPLETEDNUM;
        }

        public void setFCOMPLETEDNUM(int FCOMPLETEDNUM) {
            this.FCOMPLETEDNUM = FCOMPLETEDNUM;
        }

        public String getFDESC() {
            return FDESC;
        }

        public void setFDESC(String FDESC) {
            this.FDESC = FDESC;
        }

        public String getFIMG() {
            return FIMG;
        }

        public void setFIMG(String FIMG) {
            this.FIMG = FIMG;
        }
    }
}
