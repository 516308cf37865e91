/*
 * Wraps a single RedPkgUser so it can be passed as one Parcelable. The inner object is written
 * together with its class name by writeParcelable, and read back using RedPkgUser's class loader.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

public class RedPkgUserResult extends ABaseModel implements Parcelable {

    private RedPkgUser data;

    public RedPkgUser getData() {
        return data;
    }

    public void setData(RedPkgUser data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data crosses the parcel, so inherited ABaseModel state is not written. A null data
        // is written as null and reads back as null.
        dest.writeParcelable(this.data, flags);
    }

    public RedPkgUserResult() {
    }

    protected RedPkgUserResult(Parcel in) {
        // The class loader must be able to load the concrete class named in the parcel, otherwise
        // reading fails.
        this.data = in.readParcelable(RedPkgUser.class.getClassLoader());
    }

    public static final Parcelable.Creator<RedPkgUserResult> CREATOR = new Parcelable.Creator<RedPkgUserResult>() {
        @Override
        public RedPkgUserResult createFromParcel(Parcel source) {
            return new RedPkgUserResult(source);
        }

        @Override
        public RedPkgUserResult[] newArray(int size) {
            return new RedPkgUserResult[size];
        }
    };
}
