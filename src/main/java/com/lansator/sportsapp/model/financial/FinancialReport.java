/*
 * Report model combining a week analysis, suggestions, two expert lists and tactics data, carried
 * as a Parcelable. Fields are written and read in one fixed order. The two ExpertListData lists
 * use writeList and readList, which store each element along with its type information. The other
 * fields use typed-list or single-parcelable calls tied to a known CREATOR.
 */
package com.lansator.sportsapp.model.financial;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.ExpertListData;

import java.util.ArrayList;
import java.util.List;

public class FinancialReport extends ABaseModel implements Parcelable {
    private FinancialWeekAnalysis weekAnalysis;
    private List<FinancialSuggest> suggestList;

    private List<ExpertListData> aisaList;
    private List<ExpertListData> lotteryList;
    private RaidersTacties raidersTactics;
    private List<RaidersTacticsDetail> raidersTacticsDetailList;

    public FinancialWeekAnalysis getWeekAnalysis() {
        return weekAnalysis;
    }

    public void setWeekAnalysis(FinancialWeekAnalysis weekAnalysis) {
        this.weekAnalysis = weekAnalysis;
    }

    public List<FinancialSuggest> getSuggestList() {
        return suggestList;
    }

    public void setSuggestList(List<FinancialSuggest> suggestList) {
        this.suggestList = suggestList;
    }

    public List<ExpertListData> getAisaList() {
        return aisaList;
    }

    public void setAisaList(List<ExpertListData> aisaList) {
        this.aisaList = aisaList;
    }

    public List<ExpertListData> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(List<ExpertListData> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public RaidersTacties getRaidersTactics() {
        return raidersTactics;
    }

    public void setRaidersTactics(RaidersTacties raidersTactics) {
        this.raidersTactics = raidersTactics;
    }

    public List<RaidersTacticsDetail> getRaidersTacticsDetailList() {
        return raidersTacticsDetailList;
    }

    public void setRaidersTacticsDetailList(List<RaidersTacticsDetail> raidersTacticsDetailList) {
        this.raidersTacticsDetailList = raidersTacticsDetailList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.weekAnalysis, flags);
        dest.writeTypedList(this.suggestList);
        // writeList writes each element as a generic value, so ExpertListData must be a type
        // Parcel can marshal, such as a Parcelable or Serializable, or writing fails at runtime.
        dest.writeList(this.aisaList);
        dest.writeList(this.lotteryList);
        dest.writeParcelable(this.raidersTactics, flags);
        dest.writeTypedList(this.raidersTacticsDetailList);
    }

    public FinancialReport() {
    }

    protected FinancialReport(Parcel in) {
        this.weekAnalysis = in.readParcelable(FinancialWeekAnalysis.class.getClassLoader());
        this.suggestList = in.createTypedArrayList(FinancialSuggest.CREATOR);
        // readList appends into an existing list, so one is created first. As a result, a list
        // written as null reads back as an empty list, unlike the typed lists, which come back
        // null.
        this.aisaList = new ArrayList<>();
        // The ExpertListData class loader is passed so that elements of that class can be resolved
        // by their stored names.
        in.readList(this.aisaList, ExpertListData.class.getClassLoader());
        this.lotteryList = new ArrayList<>();
        in.readList(this.lotteryList, ExpertListData.class.getClassLoader());
        this.raidersTactics = in.readParcelable(RaidersTacties.class.getClassLoader());
        // The last read matches the last write; inserting a field on one side only would shift
        // every later read.
        this.raidersTacticsDetailList = in.createTypedArrayList(RaidersTacticsDetail.CREATOR);
    }

    public static final Creator<FinancialReport> CREATOR = new Creator<FinancialReport>() {
        @Override
        public FinancialReport createFromParcel(Parcel source) {
            return new FinancialReport(source);
        }

        @Override
        public FinancialReport[] newArray(int size) {
            return new FinancialReport[size];
        }
    };
}
