/*
 * Mutable bean with no logic: an int identifier, string fields, a Date, a byte flag and an int
 * order value, each read and written only through its getter and setter pair.
 */
package com.lansator.sportsapp.model;

import java.util.Date;

public class NewOdds {

    /**
     * The getter and setter for this field are named FODDCOMPANYID without the R, so anything that
     * maps by property name sees FODDCOMPANYID while field-based mapping sees FODDCOMPANYRID.
     */
    private int FODDCOMPANYRID;
    private String FCOMPANYNAME;
    private String FRQID;
    private String FHP;
    private String FAP;
    private String FVSTYPE;
    private Date FPTIME;
    /**
     * Stored as given with no range check, so any byte from -128 to 127 is kept.
     */
    private byte FISFIRST;
    /**
     * Starts at 1 rather than 0, so an object never passed to setFORDERID reports 1.
     */
    private int FORDERID= 1;

    public NewOdds() {

    }

    public int getFODDCOMPANYID() {
        return FODDCOMPANYRID;
    }

    public void setFODDCOMPANYID(int fODDCOMPANYRID) {
        FODDCOMPANYRID = fODDCOMPANYRID;
    }

    public String getFCOMPANYNAME() {
        return FCOMPANYNAME;
    }

    public void setFCOMPANYNAME(String fCOMPANYNAME) {
        FCOMPANYNAME = fCOMPANYNAME;
    }

    public String getFRQID() {
        return FRQID;
    }

    public void setFRQID(String fRQID) {
        FRQID = fRQID;
    }

    public String getFHP() {
        return FHP;
    }

    public void setFHP(String fHP) {
        FHP = fHP;
    }

    public String getFAP() {
        return FAP;
    }

    public void setFAP(String fAP) {
        FAP = fAP;
    }

    public String getFVSTYPE() {
        return FVSTYPE;
    }

    public void setFVSTYPE(String v) {
        FVSTYPE = v;
    }

    public Date getFPTIME() {
        return FPTIME;
    }

    public void setFPTIME(Date fPTIME) {
        FPTIME = fPTIME;
    }

    public byte getFISFIRST() {
        return FISFIRST;
    }

    public void setFISFIRST(byte fISFIRST) {
        FISFIRST = fISFIRST;
    }

    public int getFORDERID() {
        return FORDERID;
    }

    public void setFORDERID(int fORDERID) {
        FORDERID = fORDERID;
    }

}
