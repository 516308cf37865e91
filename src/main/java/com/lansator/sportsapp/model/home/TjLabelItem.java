/*
 * Holds one label's name, color and size as Strings and parcels them in that order so it can move
 * between Android components.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推介标签item
 */

public class TjLabelItem implements Parcelable {

    private String name;
    private String color;
    private String size;

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getSize() {
        return size;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads name, color and size in this same order. size is text, so
        // any numeric use has to parse it first.
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.size);
    }

    public TjLabelItem() {
    }

    protected TjLabelItem(Parcel in) {
        this.name = in.readString();
        this.color = in.readString();
        this.size = in.readString();
    }

    public static final Parcelable.Creator<TjLabelItem> CREATOR = new Parcelable.Creator<TjLabelItem>() {
        @Override
        public TjLabelItem createFromParcel(Parcel source) {
            return new TjLabelItem(source);
        }

        @Override
        public TjLabelItem[] newArray(int size) {
            return new TjLabelItem[size];
        }
    };
}
