/*
 * One advertisement: FHEIGHT and FWIDTH integers, a picture path and an FBSTURL string, all stored
 * as given with no checking.
 */
package com.lansator.sportsapp.model;

public class GoodsAdvertises {
    /**
     * Both size fields are 0 until set.
     */
    private int FHEIGHT;
    private int FWIDTH;
    private String PicPath;
    private String FBSTURL;

    public int getFHEIGHT() {
        return FHEIGHT;
    }

    public void setFHEIGHT(int FHEIGHT) {
        this.FHEIGHT = FHEIGHT;
    }

    public int getFWIDTH() {
        return FWIDTH;
    }

    public void setFWIDTH(int FWIDTH) {
        this.FWIDTH = FWIDTH;
    }

    public String getPicPath() {
        return PicPath;
    }

    public void setPicPath(String PicPath) {
        this.PicPath = PicPath;
    }

    public String getFBSTURL() {
        return FBSTURL;
    }

    public void setFBSTURL(String FBSTURL) {
        this.FBSTURL = FBSTURL;
    }
}
