/*
 * Holds one sign-in entry: id, day, img, type and val strings, the next id, and whether signing is
 * done.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

public class DiscoverySignInfo {

    private String id;
    private String day;
    private String img;
    private String type;
    private String val;
    @SerializedName("next_id")
    private String nextId;
    /**
     * Gson reads is_sign as a JSON boolean into isSign, and next_id likewise maps onto nextId.
     */
    @SerializedName("is_sign")
    private boolean isSign;

    public String getId() {
        return id;
    }

    public String getDay() {
        return day;
    }

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public String getNextId() {
        return nextId;
    }

    public boolean isSign() {
        return isSign;
    }
}
