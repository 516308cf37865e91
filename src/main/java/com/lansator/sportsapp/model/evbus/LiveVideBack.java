/*
 * Serializable event carrying a type code plus an optional follow flag, expert id and live detail
 * item. Each of the four constructors sets a different subset, and the rest stay false or null.
 */
package com.lansator.sportsapp.model.evbus;

import com.lansator.sportsapp.model.ExpertLiveDetailItem;

import java.io.Serializable;

public class LiveVideBack implements Serializable{

    int type;
    boolean IsAttention;
    String ExpertId;
    /**
     * No constructor sets this; only setDetailItem does. Serializing this object also serializes
     * this field, so a non-null value must be of a serializable type.
     */
    ExpertLiveDetailItem detailItem;

    public String getExpertId() {
        return ExpertId;
    }

    public void setExpertId(String expertId) {
        ExpertId = expertId;
    }

    public boolean isAttention() {
        return IsAttention;
    }

    public void setAttention(boolean attention) {
        IsAttention = attention;
    }

    public LiveVideBack(int type) {
        this.type = type;
    }

    public LiveVideBack(boolean isAttention, int type){
        IsAttention = isAttention;
        this.type = type;
    }

    public LiveVideBack(int type,boolean isAttention, String expertId) {
        this.type = type;
        IsAttention = isAttention;
        ExpertId = expertId;
    }

    public LiveVideBack(int type, String expertId) {
        this.type = type;
        ExpertId = expertId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ExpertLiveDetailItem getDetailItem() {
        return detailItem;
    }

    /**
     * Returns this so the call can be chained onto construction, e.g. new
     * LiveVideBack(type).setDetailItem(item).
     */
    public LiveVideBack setDetailItem(ExpertLiveDetailItem detailItem) {
        this.detailItem = detailItem;
        return this;
    }
}
