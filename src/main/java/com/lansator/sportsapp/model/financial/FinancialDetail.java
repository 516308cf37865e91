/*
 * Parcelable bundle of a product list, a tactic-detail list and a single tactics object. The
 * Parcel constructor must read exactly what writeToParcel writes, in the same order: product list,
 * detail list, then the tactics object. Reordering either side alone would misread the parcel.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FinancialDetail implements Parcelable {
    private List<RaidersProduct> raidersProductList;
    private List<RaidersTacticsDetail> raidersTacticsDetailList;
    private RaidersTacties raidersTactics;

    public List<RaidersProduct> getRaidersProductList() {
        return raidersProductList;
    }

    public void setRaidersProductList(List<RaidersProduct> raidersProductList) {
        this.raidersProductList = raidersProductList;
    }

    public List<RaidersTacticsDetail> getRaidersTacticsDetailList() {
        return raidersTacticsDetailList;
    }

    public void setRaidersTacticsDetailList(List<RaidersTacticsDetail> raidersTacticsDetailList) {
        this.raidersTacticsDetailList = raidersTacticsDetailList;
    }

    public RaidersTacties getRaidersTactics() {
        return raidersTactics;
    }

    public void setRaidersTactics(RaidersTacties raidersTactics) {
        this.raidersTactics = raidersTactics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.raidersProductList);
        dest.writeTypedList(this.raidersTacticsDetailList);
        // writeParcelable records the object's class name before its contents so readParcelable
        // can find its CREATOR; a null value is written as a null marker and reads back as null.
        dest.writeParcelable(this.raidersTactics, flags);
    }

    public FinancialDetail() {
    }

    protected FinancialDetail(Parcel in) {
        // Each element type's CREATOR rebuilds the list items; a list written as null comes back
        // null rather than empty.
        this.raidersProductList = in.createTypedArrayList(RaidersProduct.CREATOR);
        this.raidersTacticsDetailList = in.createTypedArrayList(RaidersTacticsDetail.CREATOR);
        this.raidersTactics = in.readParcelable(RaidersTacties.class.getClassLoader());
    }

    public static final Creator<FinancialDetail> CREATOR = new Creator<FinancialDetail>() {
        @Override
        public FinancialDetail createFromParcel(Parcel source) {
            return new FinancialDetail(source);
        }

        @Override
        public FinancialDetail[] newArray(int size) {
            return new FinancialDetail[size];
        }
    };
}
