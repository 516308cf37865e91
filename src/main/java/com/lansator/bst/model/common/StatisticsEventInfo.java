/*
 * Plain entity for one row of STATISTICS_EVENT_INFO. StatisticsEventInfoDao reads it through the
 * getters to bind statements, and when reading rows it builds it with the eleven-argument
 * constructor or fills it through the setters. Every value but id is a string, including the
 * version code and the times.
 */
package com.lansator.bst.model.common;

/**
 * 一条待上传的埋点记录, kept in the statistics table until it is uploaded.
 */
public class StatisticsEventInfo {

    /**
     * Boxed so it can stay null until insert, when the DAO writes the new row id back.
     */
    private Long id;
    /**
     * Stored in PRODUCT_ID; like every string field here, it stays null when unset and is stored
     * as NULL.
     */
    private String productId;
    private String type;
    private String desc;
    private String source;
    private String versionCode;
    private String versionName;
    /**
     * time and timestamp are separate columns; nothing here relates or converts them.
     */
    private String time;
    private String timestamp;
    /**
     * uid and userId are separate columns, each bound to its own index.
     */
    private String uid;
    private String userId;

    /**
     * The argument order matches the column order, which readEntity relies on when it passes
     * cursor values by position; reordering the parameters silently swaps fields.
     */
    public StatisticsEventInfo(Long id, String productId, String type, String desc, String source,
                               String versionCode, String versionName, String time, String timestamp,
                               String uid, String userId) {
        this.id = id;
        this.productId = productId;
        this.type = type;
        this.desc = desc;
        this.source = source;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.time = time;
        this.timestamp = timestamp;
        this.uid = uid;
        this.userId = userId;
    }

    /**
     * Leaves every field null, including id, so an insert lets the database assign the key.
     */
    public StatisticsEventInfo() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Written by the DAO after an insert, with the new row id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
