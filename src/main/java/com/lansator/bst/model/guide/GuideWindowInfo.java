/*
 * Carries the content of a guide window: an image, a link, a title, button text, a description and
 * two statistic strings. No setters exist, so the fields are filled by Gson through their JSON
 * keys, by the Parcel constructor, or by Java deserialization. The Parcelable write and read paths
 * must stay in the same order.
 */
package com.lansator.bst.model.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 引导窗口数据
 */

public class GuideWindowInfo implements Parcelable,Serializable {

    @SerializedName("img")
    private String img;
    @SerializedName("url")
    private String url;
    private String title;
    private String button;
    private String desc;
    private String statisticType;
    private String statisticDesc;

    public String getStatisticType() {
        return statisticType;
    }

    public String getStatisticDesc() {
        return statisticDesc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getButton() {
        return button;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in a fixed order that the Parcel constructor reads back one by
        // one; adding, removing or reordering a field here must be matched there, or values shift
        // into the wrong fields.
        dest.writeString(this.img);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.button);
        dest.writeString(this.desc);
        dest.writeString(this.statisticType);
        dest.writeString(this.statisticDesc);
    }

    public GuideWindowInfo() {
    }

    protected GuideWindowInfo(Parcel in) {
        this.img = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.button = in.readString();
        this.desc = in.readString();
        this.statisticType = in.readString();
        this.statisticDesc = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GuideWindowInfo> CREATOR = new Parcelable.Creator<GuideWindowInfo>() {
        @Override
        public GuideWindowInfo createFromParcel(Parcel source) {
            return new GuideWindowInfo(source);
        }

        @Override
        public GuideWindowInfo[] newArray(int size) {
            return new GuideWindowInfo[size];
        }
    };
}
