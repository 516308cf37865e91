/*
 * Carries one AskExpert taken from the "Data" key of a response, on top of whatever ABaseModel
 * holds, and lets it pass between Android components as a Parcelable. writeToParcel writes only
 * the data field, so nothing from ABaseModel crosses the parcel.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * <p>Description : 主播信息数据结果
 */
public class ExpertInfoResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private AskExpert data;

    public AskExpert getData() {
        return data;
    }

    public void setData(AskExpert data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public ExpertInfoResult() {
    }

    protected ExpertInfoResult(Parcel in) {
        // Must mirror writeToParcel's single write; the AskExpert class loader lets the nested
        // parcelable be rebuilt, and a null data written earlier comes back as null.
        this.data = in.readParcelable(AskExpert.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpertInfoResult> CREATOR = new Parcelable.Creator<ExpertInfoResult>() {
        @Override
        public ExpertInfoResult createFromParcel(Parcel source) {
            return new ExpertInfoResult(source);
        }

        @Override
        public ExpertInfoResult[] newArray(int size) {
            return new ExpertInfoResult[size];
        }
    };
}
