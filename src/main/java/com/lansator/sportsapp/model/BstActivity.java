/*
 * Serializable holder of URL and image strings, int region and frequency values, a Countdown
 * string and two boolean switches. Most fields have a plain getter and setter. Countdown and
 * IsOpenQA can be read but not changed through any method.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

public class BstActivity implements Serializable {

    /**
     * The Frequency, Region, LoginedUrl and NoLoginUrl fields are independent of FrequencyAct,
     * RegionAct and the *Act* strings declared further down; nothing here derives one set from the
     * other.
     */
    private int ActionId;
    private String NoLoginUrl;
    private String LoginedUrl;
    private int Region;
    private int Frequency;
    private String MallImgUrl;
    private String StartImg;
    private String StartUrl;
    private String StartTitle;

    /**
     * Separate from Frequency; setting one never changes the other.
     */
    private int FrequencyAct;

    /**
     * Countdown has only this getter, so no method of this class sets it, and toString leaves it
     * out.
     */
    public String getCountdown() {
        return Countdown;
    }

    /**
    倒计时
     */
    private String Countdown;

    /**
     * 营销活动频率
     */
    public int getFrequencyAct() {
        return FrequencyAct;
    }

    public void setFrequencyAct(int frequencyAct) {
        FrequencyAct = frequencyAct;
    }

    /**
     * 营销活动区域
     */
    public int getRegionAct() {
        return RegionAct;
    }

    public void setRegionAct(int regionAct) {
        RegionAct = regionAct;
    }

    /**
     * 登录成功后的营销活动URL
     */
    public String getLoginedActUrl() {
        return LoginedActUrl;
    }

    public void setLoginedActUrl(String loginedActUrl) {
        LoginedActUrl = loginedActUrl;
    }

    /**
     * 登录成功后的营销活动图片
     */
    public String getLoginedActImg() {
        return LoginedActImg;
    }

    public void setLoginedActImg(String loginedActImg) {
        LoginedActImg = loginedActImg;
    }

    /**
     * 未登录的营销活动URL
     */
    public String getNoLoginActUrl() {
        return NoLoginActUrl;
    }

    public void setNoLoginActUrl(String noLoginActUrl) {
        NoLoginActUrl = noLoginActUrl;
    }

    /**
     * 未登录的营销活动图片
     */
    public String getNoLoginUrlActImg() {
        // This getter name follows the field NoLoginUrlActImg, not the NoLoginActUrl name beside
        // it.
        return NoLoginUrlActImg;
    }

    public void setNoLoginUrlActImg(String noLoginUrlActImg) {
        NoLoginUrlActImg = noLoginUrlActImg;
    }

    /**
     * These fields are declared after their accessors; Java allows fields anywhere in a class
     * body, so the order has no effect.
     */
    private int RegionAct;
    private String LoginedActUrl;
    private String LoginedActImg;
    private String NoLoginActUrl;
    private String NoLoginUrlActImg;


    public String getStartTitle() {
        return StartTitle;
    }

    public void setStartTitle(String StartTitle) {
        this.StartTitle = StartTitle;
    }

    public String getStartUrl() {
        return StartUrl;
    }

    public void setStartUrl(String StartUrl) {
        this.StartUrl = StartUrl;
    }

    public String getStartImg() {
        return StartImg;
    }

    public void setStartImg(String StartImg) {
        this.StartImg = StartImg;
    }

    public String getMallImgUrl() {
        return MallImgUrl;
    }

    public void setMallImgUrl(String MallImgUrl) {
        this.MallImgUrl = MallImgUrl;
    }

    public int getActionId() {
        return ActionId;
    }

    public void setActionId(int ActionId) {
        this.ActionId = ActionId;
    }

    public String getNoLoginUrl() {
        return NoLoginUrl;
    }

    public void setNoLoginUrl(String NoLoginUrl) {
        this.NoLoginUrl = NoLoginUrl;
    }

    public String getLoginedUrl() {
        return LoginedUrl;
    }

    public void setLoginedUrl(String LoginedUrl) {
        this.LoginedUrl = LoginedUrl;
    }

    public int getRegion() {
        return Region;
    }

    public void setRegion(int Region) {
        this.Region = Region;
    }

    public int getFrequency() {
        return Frequency;
    }

    public void setFrequency(int Frequency) {
        this.Frequency = Frequency;
    }

    /**
     * 是否开启直播推荐 true 开启 false 不开启
     */
    private boolean IsOpenLive = true;

    /**
     * 是否开启 QA，true 开启 false 不开启
     */
    private boolean IsOpenQA = true;

    /**
     * Both switches start true for each new instance, so an object that is never updated reports
     * both as on. The accessors drop the Is prefix: isOpenLive and setOpenLive work on IsOpenLive.
     */
    public boolean isOpenLive() {
        return IsOpenLive;
    }

    public void setOpenLive(boolean openLive) {
        IsOpenLive = openLive;
    }

    /**
     * IsOpenQA has no setter, so no method of this class moves it from its initial true.
     */
    public boolean isOpenQA() {
        return IsOpenQA;
    }

    /**
     * Prints every field except Countdown, with strings wrapped in single quotes and nulls shown
     * as "null".
     */
    @Override
    public String toString() {
        return "BstActivity{" +
                "ActionId=" + ActionId +
                ", NoLoginUrl='" + NoLoginUrl + '\'' +
                ", LoginedUrl='" + LoginedUrl + '\'' +
                ", Region=" + Region +
                ", Frequency=" + Frequency +
                ", MallImgUrl='" + MallImgUrl + '\'' +
                ", StartImg='" + StartImg + '\'' +
                ", StartUrl='" + StartUrl + '\'' +
                ", StartTitle='" + StartTitle + '\'' +
                ", FrequencyAct=" + FrequencyAct +
                ", RegionAct=" + RegionAct +
                ", LoginedActUrl='" + LoginedActUrl + '\'' +
                ", LoginedActImg='" + LoginedActImg + '\'' +
                ", NoLoginActUrl='" + NoLoginActUrl + '\'' +
                ", NoLoginUrlActImg='" + NoLoginUrlActImg + '\'' +
                ", IsOpenLive=" + IsOpenLive +
                ", IsOpenQA=" + IsOpenQA +
                '}';
    }


}
