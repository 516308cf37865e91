/*
 * Describes one odds entry for a company: its id, name, order number, two odds values kept as
 * text, and an isSelected flag that starts false. Every value is a plain copy of what the setters
 * receive, and the flag changes only through setIsSelected.
 */
package com.lansator.sportsapp.model;

public class MatchInfoAnOdds {
    private int FODDCOMPANYID;
    private String FCOMPANYNAME;
    /**
     * firstOdds and nowOdds are Strings, so any parsing or number formatting happens where they
     * are set or read, not here.
     */
    private String firstOdds;
    private String nowOdds;
    private boolean isSelected = false;
    private int FORDERID;

    public int getFODDCOMPANYID() {
        return FODDCOMPANYID;
    }

    public void setFODDCOMPANYID(int FODDCOMPANYID) {
        this.FODDCOMPANYID = FODDCOMPANYID;
    }

    public String getFCOMPANYNAME() {
        return FCOMPANYNAME;
    }

    public void setFCOMPANYNAME(String FCOMPANYNAME) {
        this.FCOMPANYNAME = FCOMPANYNAME;
    }

    public String getFirstOdds() {
        return firstOdds;
    }

    public void setFirstOdds(String firstOdds) {
        this.firstOdds = firstOdds;
    }

    public String getNowOdds() {
        return nowOdds;
    }

    public void setNowOdds(String nowOdds) {
        this.nowOdds = nowOdds;
    }

    /**
     * The getter carries a get prefix, so callers must use getIsSelected; this class has no
     * isSelected method.
     */
    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getFORDERID() {
        return FORDERID;
    }

    public void setFORDERID(int FORDERID) {
        this.FORDERID = FORDERID;
    }
}
