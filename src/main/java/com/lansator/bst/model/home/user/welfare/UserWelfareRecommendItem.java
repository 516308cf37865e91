/*
 * Holds one recommended entry of the welfare pop-up, and implements Parcelable so it can cross
 * Android component boundaries inside a Bundle.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 福利弹窗里推荐的一项
 */
public class UserWelfareRecommendItem implements Parcelable {

    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public UserWelfareRecommendItem() {
    }

    /**
     * Reads title, then img, then url, which must mirror the write order in writeToParcel, or the
     * strings land in the wrong fields.
     */
    protected UserWelfareRecommendItem(Parcel in) {
        title = in.readString();
        img = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(img);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the three string fields holds a file descriptor.
        return 0;
    }

    /**
     * CREATOR is the static field Android reflects on to unparcel instances. createFromParcel
     * delegates to the protected constructor above.
     */
    public static final Creator<UserWelfareRecommendItem> CREATOR = new Creator<UserWelfareRecommendItem>() {
        @Override
        public UserWelfareRecommendItem createFromParcel(Parcel in) {
            return new UserWelfareRecommendItem(in);
        }

        @Override
        public UserWelfareRecommendItem[] newArray(int size) {
            return new UserWelfareRecommendItem[size];
        }
    };
}
