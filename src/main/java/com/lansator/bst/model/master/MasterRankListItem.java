/*
 * One entry of an expert ranking: description, id, name, image, rank and val, all kept as strings.
 * It also has a follow flag that setFollow can change after parsing.
 */
package com.lansator.bst.model.master;

import com.google.gson.annotations.SerializedName;

public class MasterRankListItem {

    private String desc;
    private String id;
    private String name;
    private String img;
    private String rank;
    private String val;

    /**
     * The only field mapped with SerializedName. The other fields use their own names as JSON
     * keys, and a missing is_follow leaves this false.
     */
    @SerializedName("is_follow")
    private boolean isFollow;


    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getRank() {
        return rank;
    }

    public String getVal() {
        return val;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
