/*
 * Text summary of a week's results: five description strings, including a score held as text, that
 * travel as a Parcelable. writeToParcel emits the five strings in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

public class FinancialWeekAnalysis implements Parcelable {
    private String winDesc;
    private String score;
    private String resultDesc;
    private String winRateDesc;
    private String otherDesc;

    public String getWinDesc() {
        return winDesc;
    }

    public void setWinDesc(String winDesc) {
        this.winDesc = winDesc;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getWinRateDesc() {
        return winRateDesc;
    }

    public void setWinRateDesc(String winRateDesc) {
        this.winRateDesc = winRateDesc;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public void setOtherDesc(String otherDesc) {
        this.otherDesc = otherDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel stores no field names, so position alone decides which field each value lands
        // in. Swapping two writes without swapping the matching reads would silently exchange
        // those fields, e.g. winDesc and score.
        dest.writeString(this.winDesc);
        dest.writeString(this.score);
        dest.writeString(this.resultDesc);
        dest.writeString(this.winRateDesc);
        dest.writeString(this.otherDesc);
    }

    public FinancialWeekAnalysis() {
    }

    protected FinancialWeekAnalysis(Parcel in) {
        this.winDesc = in.readString();
        this.score = in.readString();
        this.resultDesc = in.readString();
        this.winRateDesc = in.readString();
        this.otherDesc = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Creator<FinancialWeekAnalysis> CREATOR = new Creator<FinancialWeekAnalysis>() {
        @Override
        public FinancialWeekAnalysis createFromParcel(Parcel source) {
            return new FinancialWeekAnalysis(source);
        }

        @Override
        public FinancialWeekAnalysis[] newArray(int size) {
            return new FinancialWeekAnalysis[size];
        }
    };
}
