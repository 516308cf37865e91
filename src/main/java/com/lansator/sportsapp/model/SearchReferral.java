/*
 * Describes one menu entry: a name, an icon address, a target address, a position value and a jump
 * type, each with a plain getter and setter.
 */
package com.lansator.sportsapp.model;

public class SearchReferral {
    private String FNAME; // 分类名称
    private String FIMAGEURL; // 图标地址
    private String FURL2; // 跳转地址
    /**
     * FISDEFAULT and FTYPE are ints that default to 0. That is neither of the values listed beside
     * them, so an entry whose field was never set carries neither value.
     */
    private int FISDEFAULT; // 菜单位置 1在菜单上面显示 2点击更多才显示在菜单里面
    private int FTYPE; // 1：跳赛程列表2：跳广场

    public String getFNAME() {
        return FNAME;
    }

    public void setFNAME(String value) {
        this.FNAME = value;
    }

    public String getFURL2() {
        return FURL2;
    }

    public void setFURL2(String value) {
        this.FURL2 = value;
    }

    public int getFISDEFAULT() {
        return FISDEFAULT;
    }

    public void setFISDEFAULT(int value) {
        this.FISDEFAULT = value;
    }

    public String getFIMAGEURL() {
        return FIMAGEURL;
    }

    public void setFIMAGEURL(String value) {
        this.FIMAGEURL = value;
    }

    public int getFTYPE() {
        return FTYPE;
    }

    public void setFTYPE(int value) {
        this.FTYPE = value;
    }
}
