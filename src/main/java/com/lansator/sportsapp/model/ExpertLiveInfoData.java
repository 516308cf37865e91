/*
 * Holds one expert's profile: identity, type, two images, a description, three counters, a monthly
 * price and two flags. Every field is private and has only a getter, so nothing in this class
 * changes an instance after it is filled. It is Serializable and also serves as the author object
 * inside LiveCountModel.DataEntity.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;

/**
 * 专家（直播/点播作者）信息
 */
public class ExpertLiveInfoData implements Serializable {
    private int expertId;
    private String expertName;
    /**
     * An int id here, while the search and list models keep expertId as a String, so convert
     * before comparing across them.
     */
    private int expertType;
    private String headImg;
    private String bgImg;
    private String desc;
    private int attentionCount;
    private int fansCount;
    private int liveCount;
    /**
     * Kept as text and never parsed here, so any formatting arrives as sent.
     */
    private String monthPrice;
    /**
     * Both flags start as false, as Java booleans do, when nothing sets them.
     */
    private boolean attention;
    private boolean buyMonth;

    public int getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public int getExpertType() {
        return expertType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getDesc() {
        return desc;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public boolean isAttention() {
        return attention;
    }

    public boolean isBuyMonth() {
        return buyMonth;
    }
}
