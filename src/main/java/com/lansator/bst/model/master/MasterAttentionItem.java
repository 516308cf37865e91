/*
 * Holds one followed expert as parsed from JSON: id, name, head image, description and a
 * newTjCount. All are strings, and there are no setters.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

public class MasterAttentionItem {

    @SerializedName("expertId")
    private String expertId;
    @SerializedName("expertName")
    private String expertName;
    @SerializedName("expertHeadImg")
    private String expertHeadImg;
    @SerializedName("desc")
    private String desc;
    /**
     * This is a string, not a number, so callers must parse it before any numeric comparison. It
     * is null when the key is absent.
     */
    @SerializedName("newTjCount")
    private String newTjCount;

    public String getExpertId() {
        return expertId;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getExpertHeadImg() {
        return expertHeadImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getNewTjCount() {
        return newTjCount;
    }
}
