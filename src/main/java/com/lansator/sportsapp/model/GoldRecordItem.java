/*
 * One gold ledger entry: FGOLD and FCURGOLD as doubles, FDESC and FDATE as strings; FDATE stays a
 * raw string and is not parsed into a date here.
 */
package com.lansator.sportsapp.model;

public class GoldRecordItem {
    /**
     * These are doubles, unlike the int FGOLD of GoldBuyItem, so fractional amounts are kept.
     */
    private double FGOLD;
    private double FCURGOLD;
    private String FDESC;
    private String FDATE;

    public double getFGOLD() {
        return FGOLD;
    }

    public void setFGOLD(double FGOLD) {
        this.FGOLD = FGOLD;
    }

    public double getFCURGOLD() {
        return FCURGOLD;
    }

    public void setFCURGOLD(double FCURGOLD) {
        this.FCURGOLD = FCURGOLD;
    }

    public String getFDESC() {
        return FDESC;
    }

    public void setFDESC(String FDESC) {
        this.FDESC = FDESC;
    }

    public String getFDATE() {
        return FDATE;
    }

    public void setFDATE(String FDATE) {
        this.FDATE = FDATE;
    }
}
