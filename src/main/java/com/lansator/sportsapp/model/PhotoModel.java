/*
 * Describes one image that Android can pass between components as a Parcelable. Fields are written
 * to and read from the Parcel in the same order, uri, url, then resourceId, and CREATOR rebuilds
 * instances through the protected Parcel constructor.
 */
package com.lansator.sportsapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一张图片: a local file (uri), an uploaded image (url) or the "add" button (resourceId).
 */
public class PhotoModel implements Parcelable {

    public String uri;
    public String url;
    public int resourceId;

    public PhotoModel() {
    }

    /**
     * For an entry that only has a resource: uri and url stay null.
     */
    public PhotoModel(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Read order must match writeToParcel exactly; swapping uri and url here would silently mix
     * them up.
     */
    protected PhotoModel(Parcel in) {
        uri = in.readString();
        url = in.readString();
        resourceId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeString(url);
        dest.writeInt(resourceId);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a PhotoModel, so
     * the name must stay.
     */
    public static final Creator<PhotoModel> CREATOR = new Creator<PhotoModel>() {
        @Override
        public PhotoModel createFromParcel(Parcel in) {
            return new PhotoModel(in);
        }

        @Override
        public PhotoModel[] newArray(int size) {
            return new PhotoModel[size];
        }
    };
}
