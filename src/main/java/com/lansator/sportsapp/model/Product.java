/*
 * Holds one product's ids, prices, picture paths and flags as plain fields with matching getters
 * and setters, and has no logic of its own. Every setter stores its argument unchanged and every
 * getter returns the stored value. Nothing is validated, so negative prices or ids are kept. Unset
 * numbers read as 0 and unset Strings as null. Products in this package carries the same core
 * fields plus more, but FTEAMID is an int here and a double there, so copying from Products to
 * this class needs an explicit cast.
 */
package com.lansator.sportsapp.model;

/**
 * Pkg : com.lansator.sportsapp.model
 */
public class Product {

    /**
     * Id is a long while the brand, category and team ids are ints. The same long type is used for
     * FPRODUCTID in ProductImage and ProductFormat.
     */
    private long Id;
    private int FBRANDID;
    private int FCATEGORYID;
    private int FTEAMID;
    private String FPRODUCTNAME;
    private String FPRODUCTNO;
    /**
     * Prices are doubles, so a decimal amount such as 0.1 is held only approximately, and sums of
     * prices can pick up rounding error.
     */
    private double FSALEPRICE;
    private double FMARKETPRICE;
    private double FCOSTPRICE;
    private String FPICPATH;
    private String FSMALLPICPATH;
    private String FUNIT;
    private String FTITLE;
    /**
     * A byte rather than a boolean, so any value from -128 to 127 is accepted; it defaults to 0.
     */
    private byte FISDELETED;
    private String FORIGINALPICPATH;
    private String FBIGPICPATH;
    private String FVIEWPICPATH;
    private String FBIGVIEWPICPATH;
    private long FISDESKSHOW;

    /**
     * Unlike Products, this class derives no other picture path from SmallPic; the value is only
     * stored and returned.
     */
    private String SmallPic;

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public int getFBRANDID() {
        return FBRANDID;
    }

    public void setFBRANDID(int FBRANDID) {
        this.FBRANDID = FBRANDID;
    }

    public int getFCATEGORYID() {
        return FCATEGORYID;
    }

    public void setFCATEGORYID(int FCATEGORYID) {
        this.FCATEGORYID = FCATEGORYID;
    }

    public int getFTEAMID() {
        return FTEAMID;
    }

    public void setFTEAMID(int FTEAMID) {
        this.FTEAMID = FTEAMID;
    }

    public String getFPRODUCTNAME() {
        return FPRODUCTNAME;
    }

    public void setFPRODUCTNAME(String FPRODUCTNAME) {
        this.FPRODUCTNAME = FPRODUCTNAME;
    }

    public String getFPRODUCTNO() {
        return FPRODUCTNO;
    }

    public void setFPRODUCTNO(String FPRODUCTNO) {
        this.FPRODUCTNO = FPRODUCTNO;
    }

    public double getFSALEPRICE() {
        return FSALEPRICE;
    }

    public void setFSALEPRICE(double FSALEPRICE) {
        this.FSALEPRICE = FSALEPRICE;
    }

    public double getFMARKETPRICE() {
        return FMARKETPRICE;
    }

    public void setFMARKETPRICE(double FMARKETPRICE) {
        this.FMARKETPRICE = FMARKETPRICE;
    }

    public double getFCOSTPRICE() {
        return FCOSTPRICE;
    }

    public void setFCOSTPRICE(double FCOSTPRICE) {
        this.FCOSTPRICE = FCOSTPRICE;
    }

    public String getFPICPATH() {
        return FPICPATH;
    }

    public void setFPICPATH(String FPICPATH) {
        this.FPICPATH = FPICPATH;
    }

    public String getFSMALLPICPATH() {
        return FSMALLPICPATH;
    }

    public void setFSMALLPICPATH(String FSMALLPICPATH) {
        this.FSMALLPICPATH = FSMALLPICPATH;
    }

    public String getFUNIT() {
        return FUNIT;
    }

    public void setFUNIT(String FUNIT) {
        this.FUNIT = FUNIT;
    }

    public String getFTITLE() {
        return FTITLE;
    }

    public void setFTITLE(String FTITLE) {
        this.FTITLE = FTITLE;
    }

    public byte getFISDELETED() {
        return FISDELETED;
    }

    public void setFISDELETED(byte FISDELETED) {
        this.FISDELETED = FISDELETED;
    }

    public String getFORIGINALPICPATH() {
        return FORIGINALPICPATH;
    }

    public void setFORIGINALPICPATH(String FORIGINALPICPATH) {
        this.FORIGINALPICPATH = FORIGINALPICPATH;
    }

    public String getFBIGPICPATH() {
        return FBIGPICPATH;
    }

    public void setFBIGPICPATH(String FBIGPICPATH) {
        this.FBIGPICPATH = FBIGPICPATH;
    }

    public String getFVIEWPICPATH() {
        return FVIEWPICPATH;
    }

    public void setFVIEWPICPATH(String FVIEWPICPATH) {
        this.FVIEWPICPATH = FVIEWPICPATH;
    }

    public String getFBIGVIEWPICPATH() {
        return FBIGVIEWPICPATH;
    }

    public void setFBIGVIEWPICPATH(String FBIGVIEWPICPATH) {
        this.FBIGVIEWPICPATH = FBIGVIEWPICPATH;
    }

    public long getFISDESKSHOW() {
        return FISDESKSHOW;
    }

    public void setFISDESKSHOW(long FISDESKSHOW) {
        this.FISDESKSHOW = FISDESKSHOW;
    }

    public String getSmallPic() {
        return SmallPic;
    }

    public void setSmallPic(String smallPic) {
        SmallPic = smallPic;
    }
}
