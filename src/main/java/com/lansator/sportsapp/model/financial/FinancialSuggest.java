/*
 * One tip of a finance report: a single content string that can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor both handle only content,
 * so any new field must be added to both, in the same position.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 理财报告的一条提示
 */
public class FinancialSuggest implements Parcelable {

    private String content;

    public String getContent() {
        return content;
    }

    public FinancialSuggest() {
    }

    protected FinancialSuggest(Parcel in) {
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FinancialSuggest> CREATOR = new Creator<FinancialSuggest>() {
        @Override
        public FinancialSuggest createFromParcel(Parcel in) {
            return new FinancialSuggest(in);
        }

        @Override
        public FinancialSuggest[] newArray(int size) {
            return new FinancialSuggest[size];
        }
    };
}
