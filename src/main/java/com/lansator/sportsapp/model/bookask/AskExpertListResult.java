/*
 * Wraps a JSON response whose Data array becomes a list of AskExpert, and lets that list travel as
 * a Parcelable.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class AskExpertListResult extends ABaseModel implements Parcelable {

    /**
     * Gson maps the capitalised JSON key "Data" to this lower-case field.
     */
    @SerializedName("Data")
    private List<AskExpert> data;

    public List<AskExpert> getData() {
        return data;
    }

    public void setData(List<AskExpert> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the expert list is parceled; fields inherited from ABaseModel are not written, so they
     * are not carried across to the rebuilt instance.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    public AskExpertListResult() {
    }

    protected AskExpertListResult(Parcel in) {
        this.data = in.createTypedArrayList(AskExpert.CREATOR);
    }

    public static final Creator<AskExpertListResult> CREATOR = new Creator<AskExpertListResult>() {
        @Override
        public AskExpertListResult createFromParcel(Parcel source) {
            return new AskExpertListResult(source);
        }

        @Override
        public AskExpertListResult[] newArray(int size) {
            return new AskExpertListResult[size];
        }
    };
}
