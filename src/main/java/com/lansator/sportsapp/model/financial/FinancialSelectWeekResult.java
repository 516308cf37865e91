/*
 * Response wrapper that maps the JSON key Data to a list of FinancialSelectWeek entries through
 * Gson and carries that list as a Parcelable. Only the list is written to and read from the
 * parcel.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class FinancialSelectWeekResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private List<FinancialSelectWeek> data;

    public List<FinancialSelectWeek> getData() {
        return data;
    }

    public void setData(List<FinancialSelectWeek> data) {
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

    public FinancialSelectWeekResult() {
    }

    protected FinancialSelectWeekResult(Parcel in) {
        // Each element is rebuilt through FinancialSelectWeek.CREATOR, which reads its three
        // strings in order. A list written as null reads back as null, so callers of getData
        // should expect null.
        this.data = in.createTypedArrayList(FinancialSelectWeek.CREATOR);
    }

    public static final Creator<FinancialSelectWeekResult> CREATOR = new Creator<FinancialSelectWeekResult>() {
        @Override
        public FinancialSelectWeekResult createFromParcel(Parcel source) {
            return new FinancialSelectWeekResult(source);
        }

        @Override
        public FinancialSelectWeekResult[] newArray(int size) {
            return new FinancialSelectWeekResult[size];
        }
    };
}
