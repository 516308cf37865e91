/*
 * Holds a parsed response made of an integer Code, a Message string and a list of DataEntity rows.
 * Each row is a flat record of numbers, strings, dates and ids, with getters and setters that pass
 * values through unchanged. Nothing here computes or validates anything. The one behaviour beyond
 * storage is getData, which returns an empty list when no list was set, so callers can iterate
 * without a null check.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchDetailRateModel {
    public String getMessage() {
        return Message;
    }

    /**
     * The parameter is the lowercase message, so the bare Message on the left resolves to the
     * field and no this prefix is needed; renaming the parameter to Message would make this line
     * assign the parameter to itself.
     */
    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Code starts as 0 and Message as null until they are set, and nothing in this class checks or
     * interprets the code value.
     */
    private int Code;
    private String Message;

    /**
     * Data may stay null, because getData's fallback list is never written back into this field.
     */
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

    /**
     * When Data is null, a new empty ArrayList is built on every call and not stored, so items
     * added to it are lost and two calls return different objects. Once a list has been set, the
     * same instance comes back each time and changes made through it show up in this model.
     */
    public List<DataEntity> getData() {
        if(Data == null){
            return new ArrayList<>();
        }
        return Data;
    }

    /**
     * One row of the Data list. Numeric fields read 0 and String and Date fields read null when
     * they were never set, and no setter checks its value.
     */
    public static class DataEntity {
        private double FAP;
        private String FAPASC;
        private int FCOMPANYID;
        private String FCOMPANYNAME;
        private double FCONCEDED;

        /**
         * Id is declared below its accessors, which Java allows. Being a long, it holds values
         * past the int range, unlike the int fields FCOMPANYID and FLEAGUEID.
         */
        public long getId() {
            return Id;
        }

        public void setId(long id) {
            Id = id;
        }

        private long Id;

        private String FCONCEDEDASC;
        /**
         * FCREATETIME and FTIME are mutable Date objects stored and returned by reference, so a
         * caller that changes a returned Date also changes this row.
         */
        private Date FCREATETIME;
        private double FFIRSTAP;
        private double FFIRSTCONCEDED;
        private double FFIRSTHP;
        /**
         * FFIRSTVSTYPE, FISFIRST, FODDSTYPE, FORDER and FVSTYPE are plain ints with no range
         * check, so whatever number is set is kept.
         */
        private int FFIRSTVSTYPE;
        private double FHP;
        private String FHPASC;
        private int FISFIRST;
        private int FLEAGUEID;
        /**
         * FMATCHID is a long while FLEAGUEID is an int. Moving a long id such as 3000000000 into
         * an int field needs a cast, and that cast wraps it to a negative number.
         */
        private long FMATCHID;
        private String FODDCOMPANYNAME;
        private int FODDSTYPE;
        private int FORDER;
        private String FPLAYTYPE;
        private Date FTIME;
        private int FVSTYPE;

        public int getFLEAGUEID() {
            return FLEAGUEID;
        }

        public void setFLEAGUEID(int FLEAGUEID) {
            this.FLEAGUEID = FLEAGUEID;
        }

        public long getFMATCHID() {
            return FMATCHID;
        }

        public void setFMATCHID(long FMATCHID) {
            this.FMATCHID = FMATCHID;
        }

        public void setFAP(double FAP) {
            this.FAP = FAP;
        }

        public void setFAPASC(String FAPASC) {
            this.FAPASC = FAPASC;
        }

        public void setFCOMPANYID(int FCOMPANYID) {
            this.FCOMPANYID = FCOMPANYID;
        }

        public void setFCOMPANYNAME(String FCOMPANYNAME) {
            this.FCOMPANYNAME = FCOMPANYNAME;
        }

        public void setFCONCEDED(double FCONCEDED) {
            this.FCONCEDED = FCONCEDED;
        }

        public void setFCONCEDEDASC(String FCONCEDEDASC) {
            this.FCONCEDEDASC = FCONCEDEDASC;
        }

        public void setFCREATETIME(Date FCREATETIME) {
            this.FCREATETIME = FCREATETIME;
        }

        public void setFFIRSTAP(double FFIRSTAP) {
            this.FFIRSTAP = FFIRSTAP;
        }

        public void setFFIRSTCONCEDED(double FFIRSTCONCEDED) {
            this.FFIRSTCONCEDED = FFIRSTCONCEDED;
        }

        public void setFFIRSTHP(double FFIRSTHP) {
            this.FFIRSTHP = FFIRSTHP;
        }

        public void setFFIRSTVSTYPE(int FFIRSTVSTYPE) {
            this.FFIRSTVSTYPE = FFIRSTVSTYPE;
        }

        public void setFHP(double FHP) {
            this.FHP = FHP;
        }

        public void setFHPASC(String FHPASC) {
            this.FHPASC = FHPASC;
        }

        public void setFISFIRST(int FISFIRST) {
            this.FISFIRST = FISFIRST;
        }

        public void setFODDCOMPANYNAME(String FODDCOMPANYNAME) {
            this.FODDCOMPANYNAME = FODDCOMPANYNAME;
        }

        public void setFODDSTYPE(int FODDSTYPE) {
            this.FODDSTYPE = FODDSTYPE;
        }

        public void setFORDER(int FORDER) {
            this.FORDER = FORDER;
        }

        public void setFPLAYTYPE(String FPLAYTYPE) {
            this.FPLAYTYPE = FPLAYTYPE;
        }

        public void setFTIME(Date FTIME) {
            this.FTIME = FTIME;
        }

        public void setFVSTYPE(int FVSTYPE) {
            this.FVSTYPE = FVSTYPE;
        }

        public double getFAP() {
            return FAP;
        }

        public String getFAPASC() {
            return FAPASC;
        }

        public int getFCOMPANYID() {
            return FCOMPANYID;
        }

        public String getFCOMPANYNAME() {
            return FCOMPANYNAME;
        }

        public double getFCONCEDED() {
            return FCONCEDED;
        }

        public String getFCONCEDEDASC() {
            return FCONCEDEDASC;
        }

        public Date getFCREATETIME() {
            return FCREATETIME;
        }

        public double getFFIRSTAP() {
            return FFIRSTAP;
        }

        public double getFFIRSTCONCEDED() {
            return FFIRSTCONCEDED;
        }

        public double getFFIRSTHP() {
            return FFIRSTHP;
        }

        public int getFFIRSTVSTYPE() {
            return FFIRSTVSTYPE;
        }

        public double getFHP() {
            return FHP;
        }

        public String getFHPASC() {
            return FHPASC;
        }

        public int getFISFIRST() {
            return FISFIRST;
        }

        public String getFODDCOMPANYNAME() {
            return FODDCOMPANYNAME;
        }

        public int getFODDSTYPE() {
            return FODDSTYPE;
        }

        public int getFORDER() {
            return FORDER;
        }

        public String getFPLAYTYPE() {
            return FPLAYTYPE;
        }

        public Date getFTIME() {
            return FTIME;
        }

        public int getFVSTYPE() {
            return FVSTYPE;
        }
    }
}
