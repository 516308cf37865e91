/*
 * Holds one welfare entry for a user and carries it between Android components as a Parcelable. It
 * has no setters, so its fields are set only by the Parcel constructor or by a tool that writes
 * fields directly. The Parcel constructor must read the six strings in exactly the order that
 * writeToParcel writes them.
 */
package com.lansator.bst.model.home.user.welfare;

import android.os.Parcel;
import android.os.Parcelable;

public class UserWelfareItem implements Parcelable {

    /**
     * These are the known values of type. They are strings, so compare them with equals against
     * getType(), not with ==.
     */
    public static final String TYPE_CASH = "1";
    public static final String TYPE_RECHARGE = "2";

    private String id;
    private String num;
    private String desc;
    private String type;
    private String url;
    private String icon;

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public UserWelfareItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the Parcel layout: id, num, desc, type, url, icon. The Parcel
        // constructor reads the values back in this order, so adding or moving a field means
        // changing both places.
        dest.writeString(this.id);
        dest.writeString(this.num);
        dest.writeString(this.desc);
        dest.writeString(this.type);
        dest.writeString(this.url);
        dest.writeString(this.icon);
    }

    /**
     * Fields are read by position. If this order differs from writeToParcel, every later value
     * lands in the wrong field.
     */
    protected UserWelfareItem(Parcel in) {
        this.id = in.readString();
        this.num = in.readString();
        this.desc = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.icon = in.readString();
    }

    /**
     * The Parcelable contract needs this static field. UserWelfareItemList also uses it to rebuild
     * its typed list of items.
     */
    public static final Creator<UserWelfareItem> CREATOR = new Creator<UserWelfareItem>() {
        @Override
        public UserWelfareItem createFromParcel(Parcel source) {
            return new UserWelfareItem(source);
        }

        @Override
        public UserWelfareItem[] newArray(int size) {
            return new UserWelfareItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }
}
