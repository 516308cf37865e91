/*
 * Holds one short message as an id and a display label, copied between Android components through
 * a Parcel. Neither field has a default, so both stay null until set or read back.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpertShortMessage implements Parcelable {

    private String msgID;
    private String label;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // msgID is written before label, and the Parcel constructor reads them in that order;
        // swapping either side would swap the two values on arrival.
        dest.writeString(this.msgID);
        dest.writeString(this.label);
    }

    public ExpertShortMessage() {
    }

    protected ExpertShortMessage(Parcel in) {
        this.msgID = in.readString();
        this.label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExpertShortMessage> CREATOR = new Parcelable.Creator<ExpertShortMessage>() {
        @Override
        public ExpertShortMessage createFromParcel(Parcel source) {
            return new ExpertShortMessage(source);
        }

        @Override
        public ExpertShortMessage[] newArray(int size) {
            return new ExpertShortMessage[size];
        }
    };
}
