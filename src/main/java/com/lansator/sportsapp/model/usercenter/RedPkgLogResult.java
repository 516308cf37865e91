/*
 * Wraps a list of RedPkg entries so the whole list can be passed as one Parcelable. The list goes
 * out through writeTypedList and comes back through createTypedArrayList with RedPkg.CREATOR.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * Function: 红包记录
 */
public class RedPkgLogResult extends ABaseModel implements Parcelable {

    private List<RedPkg> data;

    public List<RedPkg> getData() {
        return data;
    }

    public void setData(List<RedPkg> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, so any state inherited from ABaseModel is not carried across the
        // parcel. A null list is written as a null marker and reads back as null.
        dest.writeTypedList(this.data);
    }

    public RedPkgLogResult() {
    }

    protected RedPkgLogResult(Parcel in) {
        this.data = in.createTypedArrayList(RedPkg.CREATOR);
    }

    public static final Parcelable.Creator<RedPkgLogResult> CREATOR = new Parcelable.Creator<RedPkgLogResult>() {
        @Override
        public RedPkgLogResult createFromParcel(Parcel source) {
            return new RedPkgLogResult(source);
        }

        @Override
        public RedPkgLogResult[] newArray(int size) {
            return new RedPkgLogResult[size];
        }
    };
}
