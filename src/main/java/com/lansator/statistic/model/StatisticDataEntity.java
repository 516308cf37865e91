/*
 * Plain row object for one statistic record in the statistics database, with every value except
 * the id held as a string. It has a getter and setter for each field and an all-fields
 * constructor. toString prints only id, pointId, contentId and submitTime.
 */
package com.lansator.statistic.model;

/**
 * <b>功能描述：</b>一条待上传的统计数据<br>
 */
public class StatisticDataEntity {

    /**
     * Boxed so it can be null for a row that has no id yet.
     */
    private Long id;
    private String version;
    private String channel;
    private String pointId;
    /**
     * Stored as text in whatever form the caller sets.
     */
    private String submitTime;
    /**
     * A string like the rest, so any arithmetic needs the caller to parse it.
     */
    private String amount;
    private String userId;
    private String deviceSn;
    private String contentId;

    public StatisticDataEntity() {
    }

    /**
     * Arguments follow the field order, with the id first.
     */
    public StatisticDataEntity(Long id, String version, String channel, String pointId, String submitTime,
                               String amount, String userId, String deviceSn, String contentId) {
        this.id = id;
        this.version = version;
        this.channel = channel;
        this.pointId = pointId;
        this.submitTime = submitTime;
        this.amount = amount;
        this.userId = userId;
        this.deviceSn = deviceSn;
        this.contentId = contentId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public String toString() {
        return "StatisticDataEntity{id=" + id + ", pointId=" + pointId + ", contentId=" + contentId
                + ", submitTime=" + submitTime + '}';
    }
}
