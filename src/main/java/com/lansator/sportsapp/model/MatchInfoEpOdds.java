/*
 * Describes one odds row: company id, company name, FRQID, FHP and FAP as text, an order number,
 * and an isTitle flag. All values pass through their setters unchanged, and isTitle starts false
 * and changes only through setIsTitle.
 */
package com.lansator.sportsapp.model;

public class MatchInfoEpOdds {
    /**
     * The field is named FODDCOMPANYRID but its accessors are getFODDCOMPANYID and
     * setFODDCOMPANYID, so code that binds by field name sees a different key from code that binds
     * by accessor name.
     */
    private int FODDCOMPANYRID;
    private String FCOMPANYNAME;
    private String FRQID;
    /**
     * FHP and FAP are Strings here, while the fields with the same names in
     * MatchDetailRateModel.DataEntity are doubles, so copying values between the two needs a
     * conversion.
     */
    private String FHP;
    private String FAP;
    private boolean isTitle = false;
    private int FORDERID;

    public int getFODDCOMPANYID() {
        return FODDCOMPANYRID;
    }

    public void setFODDCOMPANYID(int FODDCOMPANYRID) {
        this.FODDCOMPANYRID = FODDCOMPANYRID;
    }

    public String getFCOMPANYNAME() {
        return FCOMPANYNAME;
    }

    public void setFCOMPANYNAME(String FCOMPANYNAME) {
        this.FCOMPANYNAME = FCOMPANYNAME;
    }

    public String getFRQID() {
        return FRQID;
    }

    public void setFRQID(String FRQID) {
        this.FRQID = FRQID;
    }

    public String getFHP() {
        return FHP;
    }

    public void setFHP(String FHP) {
        this.FHP = FHP;
    }

    public String getFAP() {
        return FAP;
    }

    public void setFAP(String FAP) {
        this.FAP = FAP;
    }

    public boolean getIsTitle() {
        return isTitle;
    }

    public void setIsTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    public int getFORDERID() {
        return FORDERID;
    }

    public void setFORDERID(int FORDERID) {
        this.FORDERID = FORDERID;
    }
}
