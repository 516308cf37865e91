/*
 * Holds one product row of the spending plan as five strings and lets it travel inside an Android
 * Parcel. writeToParcel and the Parcel constructor handle the fields in the same order: name,
 * count, pay, upgrade pay, saving. That shared order is the only thing that puts each value back
 * into the right field.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消费策略的一行 (各等级的消耗和节省)
 */
public class RaidersTacticsDetail implements Parcelable {

    private String productName;
    private String count;
    private String pay;
    private String upgradePay;
    private String saving;

    public String getProductName() {
        return productName;
    }

    public String getCount() {
        return count;
    }

    public String getPay() {
        return pay;
    }

    public String getUpgradePay() {
        return upgradePay;
    }

    public String getSaving() {
        return saving;
    }

    public RaidersTacticsDetail() {
    }

    /**
     * Reads must mirror writeToParcel field for field. A new field has to be added at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected RaidersTacticsDetail(Parcel in) {
        productName = in.readString();
        count = in.readString();
        pay = in.readString();
        upgradePay = in.readString();
        saving = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(count);
        dest.writeString(pay);
        dest.writeString(upgradePay);
        dest.writeString(saving);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<RaidersTacticsDetail> CREATOR = new Creator<RaidersTacticsDetail>() {
        @Override
        public RaidersTacticsDetail createFromParcel(Parcel in) {
            return new RaidersTacticsDetail(in);
        }

        @Override
        public RaidersTacticsDetail[] newArray(int size) {
            return new RaidersTacticsDetail[size];
        }
    };
}
