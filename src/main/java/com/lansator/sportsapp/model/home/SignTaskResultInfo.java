/*
 * Holds the sign-in result as seven Strings: image, title, info, reward, sign day and two
 * next-sign values. Three fields take snake_case keys through @SerializedName, while the others
 * bind by their own names. As a Parcelable it writes all seven strings and reads them back in the
 * same order.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 签到任务返回的实体类
 */
public class SignTaskResultInfo implements Parcelable {

    private String img;
    private String title;

    public String getInfo() {
        return info;
    }

    private String info;
    private String reward;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }


    public String getReward() {
        return reward;
    }

    /**
     * Only sign_day, next_sign and next_sign_reward need annotations, because their keys differ
     * from the field names.
     */
    @SerializedName("sign_day")
    private String signDay;

    public String getSignDay() {
        return signDay;
    }

    @SerializedName("next_sign")
    private String nextSign;
    @SerializedName("next_sign_reward")
    private String nextSignReward;

    public String getNextSign() {
        return nextSign;
    }

    public String getNextSignReward() {
        return nextSignReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is img, title, info, reward, signDay, nextSign, nextSignReward, and the
        // Parcel constructor mirrors it exactly. A mismatch would put values into the wrong fields
        // without raising any error.
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.info);
        dest.writeString(this.reward);
        dest.writeString(this.signDay);
        dest.writeString(this.nextSign);
        dest.writeString(this.nextSignReward);
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public SignTaskResultInfo() {
    }

    protected SignTaskResultInfo(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.info = in.readString();
        this.reward = in.readString();
        this.signDay = in.readString();
        this.nextSign = in.readString();
        this.nextSignReward = in.readString();
    }

    public static final Parcelable.Creator<SignTaskResultInfo> CREATOR = new Parcelable.Creator<SignTaskResultInfo>() {
        @Override
        public SignTaskResultInfo createFromParcel(Parcel source) {
            return new SignTaskResultInfo(source);
        }

        @Override
        public SignTaskResultInfo[] newArray(int size) {
            return new SignTaskResultInfo[size];
        }
    };
}
