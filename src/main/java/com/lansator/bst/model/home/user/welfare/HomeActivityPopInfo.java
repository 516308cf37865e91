/*
 * Holds one page of the home activity pop-up, and implements Parcelable so it can be passed
 * between Android components in a Bundle or Intent.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页活动弹窗的一页: 标签标题, 图片和点击打开的地址
 */
public class HomeActivityPopInfo implements Parcelable {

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

    public HomeActivityPopInfo() {
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them (title, img, url).
     * Reordering either side silently swaps the values.
     */
    protected HomeActivityPopInfo(Parcel in) {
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
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up CREATOR by name to rebuild instances. newArray only allocates an empty
     * array of the requested size.
     */
    public static final Creator<HomeActivityPopInfo> CREATOR = new Creator<HomeActivityPopInfo>() {
        @Override
        public HomeActivityPopInfo createFromParcel(Parcel in) {
            return new HomeActivityPopInfo(in);
        }

        @Override
        public HomeActivityPopInfo[] newArray(int size) {
            return new HomeActivityPopInfo[size];
        }
    };
}
