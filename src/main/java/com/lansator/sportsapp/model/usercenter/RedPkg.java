/*
 * A Parcelable record of one entry: date, total and kind as strings, a kindName label and an int
 * type. writeToParcel and the Parcel constructor are a pair that must keep the same field order.
 * CREATOR lets lists of these be rebuilt, as RedPkgLogResult does.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Function:玩彩金\专家奖金Bean
 */
public class RedPkg implements Parcelable {

    private String date;
    private String total;
    private String kind;
    private String kindName;
    /**
     * type is an int while kind is a string. Both are stored on their own, and nothing here keeps
     * them consistent with each other. An unset type reads as 0.
     */
    private int type;

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public RedPkg() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four strings, then one int, and the Parcel constructor reads them back in exactly
        // this order. A new field must go in at the same position in both places, or every later
        // value is read into the wrong field.
        dest.writeString(this.date);
        dest.writeString(this.total);
        dest.writeString(this.kind);
        dest.writeString(this.kindName);
        dest.writeInt(this.type);
    }

    protected RedPkg(Parcel in) {
        this.date = in.readString();
        this.total = in.readString();
        this.kind = in.readString();
        this.kindName = in.readString();
        this.type = in.readInt();
    }

    /**
     * Lets Parcel.createTypedArrayList rebuild RedPkg objects, each through the Parcel
     * constructor.
     */
    public static final Creator<RedPkg> CREATOR = new Creator<RedPkg>() {
        @Override
        public RedPkg createFromParcel(Parcel source) {
            return new RedPkg(source);
        }

        @Override
        public RedPkg[] newArray(int size) {
            return new RedPkg[size];
        }
    };
}
