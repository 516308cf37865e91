/*
 * Response wrapper that maps the JSON key Data to a single FinancialReport through Gson and passes
 * it between components as a Parcelable. Only the nested report is parcelled, through
 * writeParcelable and readParcelable.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

public class FinancialReportResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private FinancialReport data;

    public FinancialReport getData() {
        return data;
    }

    public void setData(FinancialReport data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the report's class name before its contents, so the read side needs a class
        // loader that can find FinancialReport; null is written as a null marker.
        dest.writeParcelable(this.data, flags);
    }

    public FinancialReportResult() {
    }

    protected FinancialReportResult(Parcel in) {
        this.data = in.readParcelable(FinancialReport.class.getClassLoader());
    }

    public static final Creator<FinancialReportResult> CREATOR = new Creator<FinancialReportResult>() {
        @Override
        public FinancialReportResult createFromParcel(Parcel source) {
            return new FinancialReportResult(source);
        }

        @Override
        public FinancialReportResult[] newArray(int size) {
            return new FinancialReportResult[size];
        }
    };
}
