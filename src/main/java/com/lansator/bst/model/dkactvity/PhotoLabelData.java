/*
 * Label entry with string fields read from JSON, plus one boolean selection flag that callers can
 * change; the hot flag is stored as text and turned into a boolean only when it is read.
 */
package com.lansator.bst.model.dkactvity;

import com.google.gson.annotations.SerializedName;

public class PhotoLabelData {

    private String id;
    private String name;
    private String addtime;
    private String weight;
    private String statis;
    private String color;
    private String tid;
    private String url;
    private String did;
    /**
     * Gson reads this field from the JSON key "is_hot" rather than from the field name.
     */
    @SerializedName("is_hot")
    private String isHot;
    /**
     * The only field with a setter, so a list of labels can record which ones the user has
     * selected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getWeight() {
        return weight;
    }

    public String getStatis() {
        return statis;
    }

    public String getColor() {
        return color;
    }

    public String getTid() {
        return tid;
    }

    public String getUrl() {
        return url;
    }

    public String getDid() {
        return did;
    }

    public boolean isHot() {
        // Only the exact text "1" yields true; null, "0", "" or " 1" all yield false.
        return "1".equals(isHot);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
