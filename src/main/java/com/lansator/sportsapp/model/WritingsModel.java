/*
 * Carries a paged response: an int status, a message, a flag telling whether more items follow,
 * and a list of records. The records have the same fields as WritingsInfoModel's record minus
 * FNAME. Values pass through unchanged, except that getData never hands out null and gives a fresh
 * empty list when no list has been set.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WritingsModel implements Serializable{

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    private int Status;
    private String Msg;
    /**
     * Starts false, so a response whose flag is never set reads as having no further items.
     */
    private boolean HasNext = false;

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    /**
     * While Data is null, each call builds a new ArrayList that the model does not keep, so
     * getData().add(x) followed by getData().size() gives 0. Once setData has stored a list, that
     * same list is returned, and changes to it show in the model.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    private List<DataEntity> Data;

    /**
     * Unlike the record class in WritingsInfoModel, this one implements Serializable and has no
     * FNAME field.
     */
    public static class DataEntity implements Serializable{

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
         * The Date is kept by reference, so later changes to the passed or returned Date object
         * change this record.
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
    }
}
