/*
 * Holds the image, title, description and link used to share a recommendation, filled by Gson and
 * carried between components as a Parcelable.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TjShareEntity implements Parcelable {

    /**
     * Each field comes from the JSON key of the same name given in its annotation.
     */
    @SerializedName("img")
    private String img;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("url")
    private String url;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }

    public TjShareEntity() {
    }

    /**
     * Reads img, title, desc and url in the order writeToParcel writes them; reordering either
     * side would mix up the values.
     */
    protected TjShareEntity(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<TjShareEntity> CREATOR = new Parcelable.Creator<TjShareEntity>() {
        @Override
        public TjShareEntity createFromParcel(Parcel source) {
            return new TjShareEntity(source);
        }

        @Override
        public TjShareEntity[] newArray(int size) {
            return new TjShareEntity[size];
        }
    };
}
