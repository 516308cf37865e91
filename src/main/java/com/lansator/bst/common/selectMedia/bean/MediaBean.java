/*
 * Carries a media type and a file path between activities as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order, int then string, and CREATOR
 * rebuilds instances through that constructor.
 */
package com.lansator.bst.common.selectMedia.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image (type 1) or video (type 2) on the device, by file path.
 */
public class MediaBean implements Parcelable {

    public static final int TYPE_IMAGE = 1, TYPE_VIDEO = 2;

    private final int type;
    private final String path;

    public MediaBean(int type, String path) {
        this.type = type;
        this.path = path;
    }

    /**
     * Reads in the order writeToParcel wrote; changing one without the other shifts the values.
     */
    protected MediaBean(Parcel in) {
        type = in.readInt();
        path = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        // 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
