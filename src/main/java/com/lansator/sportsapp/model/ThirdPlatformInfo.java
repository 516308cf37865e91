/*
 * Carries a third-party login identity (union id, avatar URL, open id, auth type, nickname)
 * between screens as a Parcelable. The full constructor sets all five strings. writeToParcel and
 * the Parcel constructor must write and read them in the same order, and CREATOR is what Android
 * uses to rebuild the object on the receiving side.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方登录拿到的用户信息, carried to the bind-phone and register screens.
 */
public class ThirdPlatformInfo implements Parcelable {

    private String unionId;
    private String headUrl;
    private String openId;
    private String authType;
    private String nickname;

    public ThirdPlatformInfo(String unionId, String headUrl, String openId, String authType, String nickname) {
        this.unionId = unionId;
        this.headUrl = headUrl;
        this.openId = openId;
        this.authType = authType;
        this.nickname = nickname;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * position in both, or values shift into the wrong fields.
     */
    protected ThirdPlatformInfo(Parcel in) {
        unionId = in.readString();
        headUrl = in.readString();
        openId = in.readString();
        authType = in.readString();
        nickname = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unionId);
        dest.writeString(headUrl);
        dest.writeString(openId);
        dest.writeString(authType);
        dest.writeString(nickname);
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    public static final Creator<ThirdPlatformInfo> CREATOR = new Creator<ThirdPlatformInfo>() {
        @Override
        public ThirdPlatformInfo createFromParcel(Parcel in) {
            return new ThirdPlatformInfo(in);
        }

        @Override
        public ThirdPlatformInfo[] newArray(int size) {
            return new ThirdPlatformInfo[size];
        }
    };

    public String getUnionId() {
        return unionId;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAuthType() {
        return authType;
    }

    public String getNickname() {
        return nickname;
    }
}
