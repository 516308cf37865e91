/*
 * Plain, non-Parcelable holder for the list query's parameters. Its field initialisers set
 * defaults, so a new instance can be sent as is: handicap type, time ordering, page 1 and lastMin
 * 30.
 */
package com.lansator.sportsapp.model.dataActuary;

public class BigOddsReq {

    /**
     * 让球盘
     */
    public static final String TYPE_HANDICAP = "an";
    /**
     * 大小盘
     */
    public static final String TYPE_BIG_SMALL = "ou";
    /**
     * 按开赛时间排序
     */
    public static final int TIME_SORT = 1;
    /**
     * 按联赛
     */
    public static final int LEAGUE_SORT = 2;
    /**
     * Meant to hold TYPE_HANDICAP or TYPE_BIG_SMALL, but the setter does no check, so any other
     * string is stored unchanged.
     */
    private String mathType = TYPE_HANDICAP;
    /**
     * A fixed default string, replaced only through setCid.
     */
    private String cid = "400000";
    /**
     * leagueId and panId stay null until they are set.
     */
    private String leagueId;
    private String panId;
    /**
     * Starts at 99; no constant in this class names that value.
     */
    private int isBig=99;
    private int orderType = TIME_SORT;//1：按开赛时间排序,2：按联赛顺序排序
    /**
     * Page numbers start at 1 here, so the first request asks for page 1, not 0.
     */
    private int page=1;
    private int lastMin=30;//显示最近多久赔率变化
    public String getMathType() {
        return mathType;
    }

    public void setMathType(String mathType) {
        this.mathType = mathType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getPanId() {
        return panId;
    }

    public void setPanId(String panId) {
        this.panId = panId;
    }

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLastMin() {
        return lastMin;
    }

    public void setLastMin(int lastMin) {
        this.lastMin = lastMin;
    }
}
