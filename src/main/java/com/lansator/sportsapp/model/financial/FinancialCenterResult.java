/*
 * Response wrapper whose list of FinancialCenter entries Gson reads from the JSON key Data, and
 * which can be passed between Android components as a Parcelable. writeToParcel writes only this
 * list and the Parcel constructor reads only this list, so nothing inherited from the base model
 * is parcelled here.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class FinancialCenterResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private List<FinancialCenter> data;

    public List<FinancialCenter> getData() {
        return data;
    }

    public void setData(List<FinancialCenter> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.data);
    }

    public FinancialCenterResult() {
    }

    protected FinancialCenterResult(Parcel in) {
        // Each element is rebuilt through FinancialCenter.CREATOR; a list written as null reads
        // back as null, not as an empty list.
        this.data = in.createTypedArrayList(FinancialCenter.CREATOR);
    }

    public static final Creator<FinancialCenterResult> CREATOR = new Creator<FinancialCenterResult>() {
        @Override
        public FinancialCenterResult createFromParcel(Parcel source) {
            return new FinancialCenterResult(source);
        }

        @Override
        public FinancialCenterResult[] newArray(int size) {
            return new FinancialCenterResult[size];
        }
    };
}
