/*
 * Bundles the values a grab screen needs into one Parcelable: matchId, redId, kind, two
 * descriptions, a message, a success flag and an optional DkGrabRedResult.DataEntity.
 * writeToParcel and the Parcel constructor must keep the same field order, which is not the
 * declaration order, because grabResult is written after msg.
 */
package com.lansator.sportsapp.model.dklive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * des : 抢红包的界面附带字段
 */

public class GrabRedPackageExtra implements Parcelable {
    private String matchId;

    /**
     * Stays false until it is set, the default for a boolean field.
     */
    public boolean isGrabResult() {
        return grabResult;
    }

    public void setGrabResult(boolean grabResult) {
        this.grabResult = grabResult;
    }

    /**
     * 成功或者失败的红包标志
     */
    private boolean grabResult;
    private String  redId;
    private String  kind;
    private String  desc1;
    private String  desc2;
    private String  msg;
    private DkGrabRedResult.DataEntity freeRecommend;

    public DkGrabRedResult.DataEntity getFreeRecommend() {
        return freeRecommend;
    }

    public void setFreeRecommend(DkGrabRedResult.DataEntity freeRecommend) {
        this.freeRecommend = freeRecommend;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public GrabRedPackageExtra() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.redId);
        dest.writeString(this.kind);
        dest.writeString(this.desc1);
        dest.writeString(this.desc2);
        dest.writeString(this.msg);
        // The flag is stored as one byte, 1 or 0, and the constructor maps any nonzero byte back
        // to true.
        dest.writeByte(this.grabResult ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name before the data, so the reader needs DataEntity's
        // class loader; a null freeRecommend is written as a null marker and read back as null.
        dest.writeParcelable(this.freeRecommend, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving any line shifts every
     * later field.
     */
    protected GrabRedPackageExtra(Parcel in) {
        this.matchId = in.readString();
        this.redId = in.readString();
        this.kind = in.readString();
        this.desc1 = in.readString();
        this.desc2 = in.readString();
        this.msg = in.readString();
        this.grabResult = in.readByte() != 0;
        this.freeRecommend = in.readParcelable(DkGrabRedResult.DataEntity.class.getClassLoader());
    }

    /**
     * Parcel readers use this to rebuild the type, and newArray sizes arrays for typed reads.
     */
    public static final Creator<GrabRedPackageExtra> CREATOR = new Creator<GrabRedPackageExtra>() {
        @Override
        public GrabRedPackageExtra createFromParcel(Parcel source) {
            return new GrabRedPackageExtra(source);
        }

        @Override
        public GrabRedPackageExtra[] newArray(int size) {
            return new GrabRedPackageExtra[size];
        }
    };
}
