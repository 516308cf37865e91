/*
 * Describes one payment method offered to the user and can travel through an Android Parcel. It
 * holds an id, display name, method name, icon, default and recommended flags, surplus text and an
 * icon resource id. ID_V_COIN gives the id string callers can compare against getId. writeToParcel
 * and the protected Parcel constructor share one field order, and CREATOR is the field Parcelable
 * readers use to rebuild instances.
 */
package com.lansator.bst.model.product;

import android.os.Parcel;
import android.os.Parcelable;

public class PayWayItem implements Parcelable {
    /**
     * Ⅴ币的ID值
     */
    public static final String ID_V_COIN = "0";

    private String id;
    /**
     * 显示的名字
     */
    private String name;
    /**
     * 方式名字
     */
    private String method;
    /**
     * 支付的图标
     */
    private String icon;

    /**
     * 是否是默认的
     */
    private boolean isDefault;
    /**
     * 是否是推荐的
     */
    private boolean recommend;

    public boolean isRecommend() {
        return recommend;
    }

    private String surplus;

    /**显示的图标ID*/
    private int resId=0;

    /**
     * Leaves every field at null, false or 0, including resId, since no setters exist.
     */
    public PayWayItem() {

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getResId() {
        return resId;
    }

    public String getMethod() {
        return method;
    }

    public String getSurplus() {
        return surplus;
    }

    /* 以下为Parcelable 序列化相关 */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, method, name, icon must match the constructor below, not the field
        // declaration order. Swapping any two fields on only one side shifts every later value.
        dest.writeString(this.id);
        dest.writeString(this.method);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        // Booleans go out as one byte each, 1 or 0, and are read back with != 0.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeString(this.surplus);
        dest.writeInt(this.resId);
    }

    protected PayWayItem(Parcel in) {
        this.id = in.readString();
        this.method = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.isDefault = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        this.surplus = in.readString();
        this.resId = in.readInt();
    }

    public static final Creator<PayWayItem> CREATOR = new Creator<PayWayItem>() {
        @Override
        public PayWayItem createFromParcel(Parcel source) {
            return new PayWayItem(source);
        }

        @Override
        public PayWayItem[] newArray(int size) {
            return new PayWayItem[size];
        }
    };
}
