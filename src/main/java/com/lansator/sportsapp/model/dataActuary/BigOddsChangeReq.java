/*
 * Request parameters for an odds-change query. The values sit in plain fields with get/set pairs,
 * and the class is Parcelable, so the whole request can be handed to another Android component and
 * rebuilt through its CREATOR.
 */
package com.lansator.sportsapp.model.dataActuary;

import android.os.Parcel;
import android.os.Parcelable;

public class BigOddsChangeReq implements Parcelable {
    private String matchId;
    /**
     * Starts as BigOddsReq.TYPE_HANDICAP, the same default BigOddsReq uses, so the two requests
     * agree unless setType changes this one.
     */
    private String type = BigOddsReq.TYPE_HANDICAP;
    private String dt;
    private String pan;
    /**
     * Defaults to true, so a fresh request reports isHomeSuccess as true until it is set
     * otherwise.
     */
    private boolean homeSuccess = true;
    private String attentionCid;
    /**
     * Defaults to 0, whereas BigOddsReq starts lastMin at 30; carrying that value over needs an
     * explicit setLastMin.
     */
    private int lastMin;

    public BigOddsChangeReq() {

    }

    /**
     * Must mirror writeToParcel: matchId, type, dt, pan and attentionCid, then the homeSuccess
     * byte, then lastMin.
     */
    protected BigOddsChangeReq(Parcel in) {
        this.matchId = in.readString();
        this.type = in.readString();
        this.dt = in.readString();
        this.pan = in.readString();
        this.attentionCid = in.readString();
        this.homeSuccess = in.readByte()!=0;
        this.lastMin = in.readInt();
    }

    public int getLastMin() {
        return lastMin;
    }

    public void setLastMin(int lastMin) {
        this.lastMin = lastMin;
    }

    public String getAttentionCid() {
        return attentionCid;
    }

    public void setAttentionCid(String attentionCid) {
        this.attentionCid = attentionCid;
    }

    public boolean isHomeSuccess() {
        return homeSuccess;
    }

    public void setHomeSuccess(boolean homeSuccess) {
        this.homeSuccess = homeSuccess;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchId);
        dest.writeString(this.type);
        dest.writeString(this.dt);
        dest.writeString(this.pan);
        dest.writeString(this.attentionCid);
        // homeSuccess goes as 1 or 0 and is read back with != 0, followed by lastMin.
        dest.writeByte(this.homeSuccess?(byte)1:(byte)0);
        dest.writeInt(this.lastMin);
    }

    /**
     * Android looks this up by the name CREATOR when unparcelling. It rebuilds through the
     * protected Parcel constructor, so that constructor and writeToParcel must stay in step.
     */
    public static final Parcelable.Creator<BigOddsChangeReq> CREATOR = new Parcelable.Creator<BigOddsChangeReq>() {
        @Override
        public BigOddsChangeReq createFromParcel(Parcel source) {
            return new BigOddsChangeReq(source);
        }

        @Override
        public BigOddsChangeReq[] newArray(int size) {
            return new BigOddsChangeReq[size];
        }
    };
}
