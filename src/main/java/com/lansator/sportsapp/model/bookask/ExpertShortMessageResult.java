/*
 * Wraps the list of ExpertShortMessage objects found under the "Data" key of a response, alongside
 * ABaseModel, and carries it as a Parcelable. Only the list is written, with each element
 * flattened through its own writeToParcel.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * <p>Description : 主播短消息列表数据结果
 */
public class ExpertShortMessageResult extends ABaseModel implements Parcelable {

    @SerializedName("Data")
    private List<ExpertShortMessage> data;

    public List<ExpertShortMessage> getData() {
        return data;
    }

    public void setData(List<ExpertShortMessage> data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records the size first, or -1 for a null list, which createTypedArrayList
        // turns back into null rather than an empty list.
        dest.writeTypedList(data);
    }

    public ExpertShortMessageResult() {
    }

    protected ExpertShortMessageResult(Parcel in) {
        // ExpertShortMessage.CREATOR rebuilds each element, giving a new ArrayList of fresh
        // objects.
        this.data = in.createTypedArrayList(ExpertShortMessage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpertShortMessageResult> CREATOR = new Parcelable.Creator<ExpertShortMessageResult>() {
        @Override
        public ExpertShortMessageResult createFromParcel(Parcel source) {
            return new ExpertShortMessageResult(source);
        }

        @Override
        public ExpertShortMessageResult[] newArray(int size) {
            return new ExpertShortMessageResult[size];
        }
    };
}
