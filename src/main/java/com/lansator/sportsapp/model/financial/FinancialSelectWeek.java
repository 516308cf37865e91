/*
 * Week choice made of title, start date and end date strings, with value equality over all three
 * and Parcelable support. equals and hashCode use the same three fields, so instances with equal
 * strings match in hash-based collections and in list lookups such as indexOf. The Parcel read
 * order mirrors the write order.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialSelectWeek implements Parcelable {
    private String selectTitle;
    private String startDate;
    private String endDate;

    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a FinancialSelectWeek.
        if (o == null || getClass() != o.getClass()) return false;

        FinancialSelectWeek that = (FinancialSelectWeek) o;

        // Null-safe comparison: two null titles count as equal, while null against non-null does
        // not.
        if (selectTitle != null ? !selectTitle.equals(that.selectTitle) : that.selectTitle != null)
            return false;
        if (startDate != null ? !startDate.equals(that.startDate) : that.startDate != null)
            return false;
        return endDate != null ? endDate.equals(that.endDate) : that.endDate == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, and each step multiplies by 31 before adding the next field's
        // hash. For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026; int overflow wraps
        // around without error.
        int result = selectTitle != null ? selectTitle.hashCode() : 0;
        result = 31 * result + (startDate != null ? startDate.hashCode() : 0);
        result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields round-trip.
        dest.writeString(this.selectTitle);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    public FinancialSelectWeek() {
    }

    protected FinancialSelectWeek(Parcel in) {
        this.selectTitle = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public static final Creator<FinancialSelectWeek> CREATOR = new Creator<FinancialSelectWeek>() {
        @Override
        public FinancialSelectWeek createFromParcel(Parcel source) {
            return new FinancialSelectWeek(source);
        }

        @Override
        public FinancialSelectWeek[] newArray(int size) {
            return new FinancialSelectWeek[size];
        }
    };
}
