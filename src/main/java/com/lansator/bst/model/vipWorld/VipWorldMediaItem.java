/*
 * Maps one media entry from JSON onto read-only fields through Gson's SerializedName annotations:
 * title and description, expert name and image, audio and video links, page links, tag and type
 * names, and an image list. Every value except the image list is kept as the raw string received,
 * with no parsing or checks. No setters exist, so the fields are only filled by deserialization,
 * and getImg is the only getter that guards against a missing value.
 */
package com.lansator.bst.model.vipWorld;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VipWorldMediaItem {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    /**
     * The JSON keys for expertname, create_time, type_name, expert_img and tag_name differ from
     * the field names; changing an annotation string changes which key is read, while renaming a
     * field alone does not.
     */
    @SerializedName("expertname")
    private String expertName;
    @SerializedName("description")
    private String description;
    @SerializedName("create_time")
    private String createTime;
    @SerializedName("displaymodel")
    private String displaymodel;
    @SerializedName("mp3url")
    private String mp3url;
    @SerializedName("videourl")
    private String videourl;
    /**
     * Kept as a string, so any count it holds must be converted by the caller.
     */
    @SerializedName("num")
    private String num;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("date")
    private String date;
    @SerializedName("expert_img")
    private String expertImg;
    @SerializedName("url")
    private String url;
    @SerializedName("tag_name")
    private String tagName;
    @SerializedName("hlink")
    private String hlink;
    @SerializedName("img")
    private List<String> img;

    public String getHlink() {
        return hlink;
    }


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertName() {
        return expertName;
    }

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDisplaymodel() {
        return displaymodel;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getVideourl() {
        return videourl;
    }

    public String getNum() {
        return num;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDate() {
        return date;
    }

    public String getExpertImg() {
        return expertImg;
    }

    public String getUrl() {
        return url;
    }

    public String getTagName() {
        return tagName;
    }

    public List<String> getImg() {
        // Returns a shared immutable empty list when img is absent, so callers can iterate without
        // a null check but must not add to the result.
        return img == null ? Collections.<String>emptyList() : img;
    }
}
