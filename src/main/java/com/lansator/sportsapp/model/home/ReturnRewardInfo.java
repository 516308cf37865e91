/*
 * Holds one reward as four Strings and implements Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must move the fields in the same order.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签到任务返回的每天的奖励信息
 */

public class ReturnRewardInfo implements Parcelable {
    private String val;

    public String getVal() {
        return val;
    }

    private String img;
    private String desc;
    private String info;

    public String getDesc() {
        return desc;
    }

    public String getInfo() {
        return info;
    }

    public String getImg() {
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order val, img, desc, info, and the constructor reads them
        // in that order. A new field has to go at the same position in both methods.
        dest.writeString(this.val);
        dest.writeString(this.img);
        dest.writeString(this.desc);
        dest.writeString(this.info);
    }

    public ReturnRewardInfo() {
    }

    protected ReturnRewardInfo(Parcel in) {
        this.val = in.readString();
        this.img = in.readString();
        this.desc = in.readString();
        this.info = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates the
     * array, and every element starts as null.
     */
    public static final Parcelable.Creator<ReturnRewardInfo> CREATOR = new Parcelable.Creator<ReturnRewardInfo>() {
        @Override
        public ReturnRewardInfo createFromParcel(Parcel source) {
            return new ReturnRewardInfo(source);
        }

        @Override
        public ReturnRewardInfo[] newArray(int size) {
            return new ReturnRewardInfo[size];
        }
    };
}
