/*
 * Groups a user's welfare data and passes it between components as a Parcelable: a coupon string,
 * renewal text and link, the list of UserWelfareItem entries, and a list of recommended items.
 * Gson maps renewUrl from the JSON key renew_url. Both list getters return an immutable empty list
 * in place of null, so callers can iterate without checks but must not add to the result.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserWelfareItemList implements Parcelable {

    private String coupon;
    private String renew;
    @SerializedName("renew_url")
    private String renewUrl;
    private List<UserWelfareItem> list;
    private List<UserWelfareRecommendItem> recommend;

    public String getCoupon() {
        return coupon;
    }

    public String getRenew() {
        return renew;
    }

    public String getRenewUrl() {
        return renewUrl;
    }

    /**
     * When a list was parsed, this returns the stored list itself, so changes made through it
     * alter this object.
     */
    public List<UserWelfareItem> getList() {
        return list == null ? Collections.<UserWelfareItem>emptyList() : list;
    }

    public List<UserWelfareRecommendItem> getRecommend() {
        return recommend == null ? Collections.<UserWelfareRecommendItem>emptyList() : recommend;
    }

    public UserWelfareItemList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coupon);
        dest.writeString(this.renew);
        dest.writeString(this.renewUrl);
        // writeTypedList writes a marker for a null list, and createTypedArrayList then gives back
        // null. The getters turn that null into an empty list.
        dest.writeTypedList(this.list);
        dest.writeTypedList(this.recommend);
    }

    protected UserWelfareItemList(Parcel in) {
        this.coupon = in.readString();
        this.renew = in.readString();
        this.renewUrl = in.readString();
        // Each nested item is rebuilt through its own CREATOR. These reads must follow the same
        // order as writeToParcel: three strings, then list, then recommend.
        this.list = in.createTypedArrayList(UserWelfareItem.CREATOR);
        this.recommend = in.createTypedArrayList(UserWelfareRecommendItem.CREATOR);
    }

    public static final Creator<UserWelfareItemList> CREATOR = new Creator<UserWelfareItemList>() {
        @Override
        public UserWelfareItemList createFromParcel(Parcel source) {
            return new UserWelfareItemList(source);
        }

        @Override
        public UserWelfareItemList[] newArray(int size) {
            return new UserWelfareItemList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
