/*
 * Collects one feedback submission: an int app code plus version, email, QQ number, mobile number
 * and message text. Each value is held as set, with no checking of format or presence.
 */
package com.lansator.sportsapp.model;

/**
 * 意见反馈模型
 */
public class Feedback {
    /**
     * APP starts at 0 explicitly, while the strings start null, so any contact field left unset
     * stays null.
     */
    private int APP = 0;
    private String VERSION;
    private String EMAIL;
    private String QQ;
    private String MOBILE;
    private String MSG;
    /**
     * 应用
     */
    public int getAPP() {
        return APP;
    }
    public void setAPP(int APP) {
        this.APP = APP;
    }
    /**
     * 版本号
     */
    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
    /**
     * 电子邮件地址
     */
    public String getEMAIL() {
        return EMAIL;
    }
    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }
    /**
     * qq号码
     */
    public String getQQ() {
        return QQ;
    }
    public void setQQ(String QQ) {
        this.QQ = QQ;
    }
    /**
     * 手机号码
     */
    public String getMOBILE() {
        return MOBILE;
    }
    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }
    /**
     * 留言内容
     */
    public String getMSG() {
        return MSG;
    }
    public void setMSG(String MSG) {
        this.MSG = MSG;
    }
}
