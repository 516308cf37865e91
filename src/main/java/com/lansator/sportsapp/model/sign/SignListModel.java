/*
 * Holds a list of DataEntity records, each a flat bundle of int, String and Object values with
 * plain getters and setters and no logic of its own. The outer class adds only that list to its
 * base, and its getter never returns null. Nothing checks or links the entity fields, so any range
 * or meaning they carry must be kept by whoever fills them.
 */
package com.lansator.sportsapp.model.sign;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.ArrayList;
import java.util.List;

public class SignListModel extends ABaseModel {


    /**
     * Null until setData is called with a list, and setData(null) puts it back to null.
     */
    private List<DataEntity> Data;

    /**
     * Returns the stored list, or a new empty ArrayList when it is null. That fallback is not
     * stored, so adding to it leaves the model unchanged, and the next call yields another new
     * list.
     */
    public List<DataEntity> getData() {
        return Data == null ? new ArrayList<DataEntity>() : Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    /**
     * Every int field starts at 0 and every String or Object field at null, and no setter checks
     * its argument, so a 0 may be a real value or one that was never set.
     */
    public static class DataEntity {

        private int FTYPE;
        private int FTASKTYPE;
        private int FREWARDID;
        private int FSTATUS;
        private int FID;

        /**
         * The String fields here have no empty-string fallback, unlike
         * SignModel.DataEntity.getDay, so callers must handle null themselves.
         */
        private String FIMG;

        private int FREWARDNUM;
        private int FCHILDRENID;
        private int FISDEL;

        private String FDATE;
        private int FFREQUENCY;
        private int FISDEFAULT;
        private String FTASKNAME;
        private int FRECEIVESTATUS;
        private int FCOMPLETEDNUM;
        /**
         * Declared as Object, so it can hold a value of any type; getFDESC returns it unchanged,
         * null included, and callers must check or cast it before use.
         */
        private Object FDESC;

        public String getFIMG() {
            return FIMG;
        }

        public void setFIMG(String FIMG) {
            this.FIMG = FIMG;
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

        public Object getFDESC() {
            return FDESC;
        }

        public void setFDESC(Object FDESC) {
            this.FDESC = FDESC;
        }
    }
}
