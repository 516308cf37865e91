/*
 * Holds one expert's identity and call prices, with the JSON keys "memberID" and "vedioPrice"
 * mapped onto memberId and videoPrice, and moves between components as a Parcelable. Prices are
 * kept as strings, so callers must parse them before any arithmetic. Two instances are equal when
 * their memberId matches, whatever their name, image, prices or reply flag, so sets and maps keep
 * one entry per member.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Description : 主播收费
 * <p>
 */
public class ExpertPrice implements Parcelable {
    //主播id
    @SerializedName("memberID")
    private String memberId;
    //主播名称
    private String name;
    //主播头像
    private String headImage;
    //发起视频通话价格
    @SerializedName("vedioPrice")
    private String videoPrice;
    //发起语音通话价格
    private String soundPrice;
    //是否为随便回复类型
    private boolean isCommonReply;

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getSoundPrice() {
        return soundPrice;
    }

    public void setSoundPrice(String soundPrice) {
        this.soundPrice = soundPrice;
    }

    public ExpertPrice() {
    }

    /**
     * Field order here is the wire format: the Parcel constructor reads the same six values in the
     * same order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.headImage);
        dest.writeString(this.videoPrice);
        dest.writeString(this.soundPrice);
        // A boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    protected ExpertPrice(Parcel in) {
        this.memberId = in.readString();
        this.name = in.readString();
        this.headImage = in.readString();
        this.videoPrice = in.readString();
        this.soundPrice = in.readString();
        this.isCommonReply = in.readByte() != 0;
    }

    public static final Creator<ExpertPrice> CREATOR = new Creator<ExpertPrice>() {
        @Override
        public ExpertPrice createFromParcel(Parcel source) {
            return new ExpertPrice(source);
        }

        @Override
        public ExpertPrice[] newArray(int size) {
            return new ExpertPrice[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpertPrice price = (ExpertPrice) o;
        // Only memberId decides equality, and it is dereferenced directly, so memberId must be set
        // before an instance is compared or hashed.
        return memberId.equals(price.memberId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects always land in the
        // same bucket.
        return memberId.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
