/*
 * Holds one product picture: an id, a long FPRODUCTID, several path Strings, a description and a
 * position value, with plain getters and setters. Products keeps a list of these, reached through
 * getImages. Unlike Products, nothing here is derived, so each path is only what was set, or null.
 */
package com.lansator.sportsapp.model;

/**
 * Description : 产品图片类
 * Pkg : com.lansator.sportsapp.model
 */
public class ProductImage {
    /**
     * Id and FIMAGEPOSITION are doubles, so a whole number such as 3 is held as 3.0. Converting
     * back to an int or long needs a cast, which drops any fraction.
     */
    private double Id;
    /**
     * A long, the same type that Products.getId() returns.
     */
    private long FPRODUCTID;
    private String FPRODUCTPICPATH;
    private String FPICDESCRIPTION;
    private String FORIGINALPICPATH;
    private String FBIGPICPATH;
    private String FSMALLPICPATH;
    private String FVIEWPICPATH;
    private double FIMAGEPOSITION;

    public double getId() {
        return Id;
    }

    public void setId(double Id) {
        this.Id = Id;
    }

    public long getFPRODUCTID() {
        return FPRODUCTID;
    }

    public void setFPRODUCTID(long FPRODUCTID) {
        this.FPRODUCTID = FPRODUCTID;
    }

    public String getFPRODUCTPICPATH() {
        return FPRODUCTPICPATH;
    }

    public void setFPRODUCTPICPATH(String FPRODUCTPICPATH) {
        this.FPRODUCTPICPATH = FPRODUCTPICPATH;
    }

    public String getFPICDESCRIPTION() {
        return FPICDESCRIPTION;
    }

    public void setFPICDESCRIPTION(String FPICDESCRIPTION) {
        this.FPICDESCRIPTION = FPICDESCRIPTION;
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

    public String getFSMALLPICPATH() {
        return FSMALLPICPATH;
    }

    public void setFSMALLPICPATH(String FSMALLPICPATH) {
        this.FSMALLPICPATH = FSMALLPICPATH;
    }

    public String getFVIEWPICPATH() {
        return FVIEWPICPATH;
    }

    public void setFVIEWPICPATH(String FVIEWPICPATH) {
        this.FVIEWPICPATH = FVIEWPICPATH;
    }

    public double getFIMAGEPOSITION() {
        return FIMAGEPOSITION;
    }

    public void setFIMAGEPOSITION(double FIMAGEPOSITION) {
        this.FIMAGEPOSITION = FIMAGEPOSITION;
    }
}
