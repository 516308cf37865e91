/*
 * Product entry with id, name, image, rank, description, buy count, win description and score, all
 * held as strings and parcelled in declaration order. FinancialDetail carries lists of these and
 * rebuilds them through CREATOR.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class RaidersProduct implements Parcelable {
    private String productId;
    private String productName;
    private String productImg;
    /**
     * Rank and buy count are strings, not numbers. Ordering them as text puts "10" before "9", so
     * any numeric use needs parsing first.
     */
    private String productRank;
    private String productDesc;
    private String buyCount;
    private String winDesc;
    private String score;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductRank() {
        return productRank;
    }

    public void setProductRank(String productRank) {
        this.productRank = productRank;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getWinDesc() {
        return winDesc;
    }

    public void setWinDesc(String winDesc) {
        this.winDesc = winDesc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        // 0 means no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eight strings are written in declaration order. The Parcel constructor must read the
        // same eight in the same order, because the parcel holds only values and no names.
        dest.writeString(this.productId);
        dest.writeString(this.productName);
        dest.writeString(this.productImg);
        dest.writeString(this.productRank);
        dest.writeString(this.productDesc);
        dest.writeString(this.buyCount);
        dest.writeString(this.winDesc);
        dest.writeString(this.score);
    }

    public RaidersProduct() {
    }

    /**
     * Reached through CREATOR, including when FinancialDetail's constructor rebuilds its product
     * list with createTypedArrayList.
     */
    protected RaidersProduct(Parcel in) {
        this.productId = in.readString();
        this.productName = in.readString();
        this.productImg = in.readString();
        this.productRank = in.readString();
        this.productDesc = in.readString();
        this.buyCount = in.readString();
        this.winDesc = in.readString();
        this.score = in.readString();
    }

    /**
     * Android finds this field by its exact name on the class; newArray lets typed array and list
     * readers allocate arrays of the right element type.
     */
    public static final Creator<RaidersProduct> CREATOR = new Creator<RaidersProduct>() {
        @Override
        public RaidersProduct createFromParcel(Parcel source) {
            return new RaidersProduct(source);
        }

        @Override
        public RaidersProduct[] newArray(int size) {
            return new RaidersProduct[size];
        }
    };
}
