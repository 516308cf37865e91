/*
 * A Gson-mapped comment holding author, praise state, reply count and moderation status, mostly as
 * strings. praise, hadPraise and message have setters, so a shown item can be updated in place,
 * for example after a like. isHot and isEssence carry no JSON key names and are toggled through
 * setHot and setEssence. hasPrainse reads hadPraise as a boolean.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

public class HotNewsDetailCommentItem {

    @SerializedName("username")
    private String username;
    /**
     * The praise count is a string, so updating it after a like means parsing, changing and
     * writing it back through setPraise.
     */
    @SerializedName("praise")
    private String praise;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("news_id")
    private String newsId;
    @SerializedName("uid")
    private String uid;
    /**
     * createTime and date are both kept as raw strings, and no parsing happens here.
     */
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("cid")
    private String cid;
    @SerializedName("date")
    private String date;

    @SerializedName("had_praise")
    private String hadPraise;//0或 1
    @SerializedName("message")
    private String message;
    @SerializedName("parent_id")
    private String parentId;//0是主 否则是子
    @SerializedName("status")
    private String status;//1是正常 2的话是 审核中
    /**
     * These flags have no SerializedName, so Gson fills them only from the keys isHot and
     * isEssence. Otherwise they stay false until a setter runs.
     */
    private boolean isHot;
    private boolean isEssence;
    @SerializedName("reply_count")
    private String replyCount;
    @SerializedName("to_user_name")
    private String toUserName;

    public String getToUserName() {
        return toUserName;
    }

    public String getCid() {
        return cid;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getParentId() {
        return parentId;
    }

    public String getStatus() {
        return status;
    }

    public String getPraise() {
        return praise;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDate() {
        return date;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getHadPraise() {
        return hadPraise;
    }

    /**
     * For hasPrainse to report true, this must be set to exactly "1". For example, "true" reads as
     * false.
     */
    public void setHadPraise(String hadPraise) {
        this.hadPraise = hadPraise;
    }

    /**
     * The literal is compared first, so a null hadPraise gives false instead of throwing.
     */
    public boolean hasPrainse() {
        return "1".equals(hadPraise);
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public boolean isEssence() {
        return isEssence;
    }

    public void setEssence(boolean essence) {
        isEssence = essence;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }
}
