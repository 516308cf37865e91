/*
 * A Serializable entry holding author, match, price, view-count and state fields. Most fields are
 * read-only, while type, isRead and itemViewType have setters so the client can change them after
 * loading.
 */
package com.lansator.sportsapp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 专家直播、点播与图文条目
 */
public class ExpertLiveDetailItem implements Serializable {
    private int id;
    private int type;
    private String typeName;
    private int mediaType;
    private int authorType;
    private String title;
    private String img;
    private String url;
    private String fileName;
    private int picNum;
    /**
     * second is an int count, while price and propIncome are strings that need parsing before any
     * arithmetic.
     */
    private int second;
    private int viewCount;
    private String price;
    private String propIncome;
    private String topics;
    private String winInfo;
    private String league;
    private String hteam;
    private String ateam;
    private String matchId;
    /**
     * matchDate and lastUpdate are returned as the stored Date objects, so changing them changes
     * this item.
     */
    private Date matchDate;
    private Date lastUpdate;
    private boolean isFree;
    private boolean isRead;
    /**
     * Serializing this item also serializes author, which throws NotSerializableException if
     * author's class is not Serializable.
     */
    private ExpertLiveInfoData author;
    /**
     * Independent of type and set separately through setItemViewType.
     */
    private int itemViewType;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getAuthorType() {
        return authorType;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPicNum() {
        return picNum;
    }

    public int getSecond() {
        return second;
    }

    public int getViewCount() {
        return viewCount;
    }

    public String getPrice() {
        return price;
    }

    public String getPropIncome() {
        return propIncome;
    }

    public String getTopics() {
        return topics;
    }

    public String getWinInfo() {
        return winInfo;
    }

    public String getLeague() {
        return league;
    }

    public String getHteam() {
        return hteam;
    }

    public String getAteam() {
        return ateam;
    }

    public String getMatchId() {
        return matchId;
    }

    public Date getMatchDate() {
        return matchDate;
    }

    public Date getLastUpdate() {
        return lastUpdate;
    }

    public boolean isIsFree() {
        return isFree;
    }

    public boolean isIsRead() {
        return isRead;
    }

    /**
     * Changes the read flag in place, so everyone holding this instance sees the change.
     */
    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public ExpertLiveInfoData getAuthor() {
        return author;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }
}
