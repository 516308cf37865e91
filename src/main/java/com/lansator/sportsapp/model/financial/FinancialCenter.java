/*
 * One entry of the finance center, which can be passed between Android components as a Parcelable.
 * The Parcel constructor reads id, name and url in exactly the order writeToParcel writes them.
 * Changing one order without the other would mix the fields up. CREATOR is the factory Android
 * uses to rebuild instances.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 理财中心的一个入口; an empty url opens the screen its id names.
 */
public class FinancialCenter implements Parcelable {

    private String id;
    private String name;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Kept alongside the Parcel constructor so that the class can still be built empty.
     */
    public FinancialCenter() {
    }

    protected FinancialCenter(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<FinancialCenter> CREATOR = new Creator<FinancialCenter>() {
        @Override
        public FinancialCenter createFromParcel(Parcel in) {
            return new FinancialCenter(in);
        }

        @Override
        public FinancialCenter[] newArray(int size) {
            return new FinancialCenter[size];
        }
    };
}
