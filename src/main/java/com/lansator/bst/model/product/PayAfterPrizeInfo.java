/*
 * Carries a post-payment prize entry with a count text, title, description and gift list, and lets
 * it pass through an Android Parcel, for example inside an Intent or Bundle. writeToParcel and the
 * Parcel constructor must handle the four fields in the same order, because a Parcel is read
 * positionally.
 */
package com.lansator.bst.model.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class PayAfterPrizeInfo implements Parcelable {

    private String num;
    private String title;
    private String desc;
    private List<String> gift;

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns an immutable empty list when gift is null, so callers can iterate without a null
     * check but cannot add to the result.
     */
    public List<String> getGift() {
        return gift == null ? Collections.emptyList() : gift;
    }

    public PayAfterPrizeInfo() {
    }

    /* 以下为Parcelable 序列化相关 */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.num);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // The gift list is written last and read last with createStringArrayList; changing the
        // order on only one side corrupts every field after the change.
        dest.writeStringList(this.gift);
    }

    protected PayAfterPrizeInfo(Parcel in) {
        this.num = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.gift = in.createStringArrayList();
    }

    public static final Parcelable.Creator<PayAfterPrizeInfo> CREATOR = new Parcelable.Creator<PayAfterPrizeInfo>() {
        @Override
        public PayAfterPrizeInfo createFromParcel(Parcel source) {
            return new PayAfterPrizeInfo(source);
        }

        @Override
        public PayAfterPrizeInfo[] newArray(int size) {
            return new PayAfterPrizeInfo[size];
        }
    };
}
