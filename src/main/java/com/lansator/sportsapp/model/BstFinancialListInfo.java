/*
 * Flat record with long FID and FSCORE, three int fields and three strings, each with a plain
 * getter and setter.
 */
package com.lansator.sportsapp.model;

public class BstFinancialListInfo {

    /**
     * FID and FSCORE are long while FCOUNT, FTOTAL and FRATE are int, so copying FSCORE into an
     * int keeps only its low 32 bits; for example, 2147483648 becomes -2147483648.
     */
    private long FID;
    private String FNAME;
    private int FCOUNT;
    private int FTOTAL;
    /**
     * Stored exactly as given; this class does not compute it from FCOUNT and FTOTAL.
     */
    private int FRATE;
    private long FSCORE;
    /**
     * FPRODUCTIDS and FPRODUCTNAMES are each a single string; this class does no splitting of them
     * or matching of one against the other.
     */
    private String FPRODUCTIDS;
    private String FPRODUCTNAMES;

    public long getFID() {
        return FID;
    }

    public void setFID(long FID) {
        this.FID = FID;
    }

    public String getFNAME() {
        return FNAME;
    }

    public void setFNAME(String FNAME) {
        this.FNAME = FNAME;
    }

    public int getFCOUNT() {
        return FCOUNT;
    }

    public void setFCOUNT(int FCOUNT) {
        this.FCOUNT = FCOUNT;
    }

    public int getFTOTAL() {
        return FTOTAL;
    }

    public void setFTOTAL(int FTOTAL) {
        this.FTOTAL = FTOTAL;
    }

    public int getFRATE() {
        return FRATE;
    }

    public void setFRATE(int FRATE) {
        this.FRATE = FRATE;
    }

    public long getFSCORE() {
        return FSCORE;
    }

    public void setFSCORE(long FSCORE) {
        this.FSCORE = FSCORE;
    }

    public String getFPRODUCTIDS() {
        return FPRODUCTIDS;
    }

    public void setFPRODUCTIDS(String FPRODUCTIDS) {
        this.FPRODUCTIDS = FPRODUCTIDS;
    }

    public String getFPRODUCTNAMES() {
        return FPRODUCTNAMES;
    }

    public void setFPRODUCTNAMES(String FPRODUCTNAMES) {
        this.FPRODUCTNAMES = FPRODUCTNAMES;
    }
}
