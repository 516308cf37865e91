/*
 * A Parcelable holder for a withdrawal account, so it can be passed between screens in an Intent.
 * Its fields are read through getters only, and in this class they are set only by the parcel
 * constructor.
 */
package com.lansator.sportsapp.model.usercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 红包提现的账户: 支付宝, 真实姓名和可提金额
 */
public class RedPkgUser implements Parcelable {

    private String alipay;
    private String truename;
    private String money;

    public String getAlipay() {
        return alipay;
    }

    public String getTruename() {
        return truename;
    }

    public String getMoney() {
        return money;
    }

    public RedPkgUser() {
    }

    /**
     * Reads alipay, truename and money in the same order writeToParcel writes them; changing one
     * order without the other swaps the values.
     */
    protected RedPkgUser(Parcel in) {
        alipay = in.readString();
        truename = in.readString();
        money = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alipay);
        dest.writeString(truename);
        dest.writeString(money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate the object from a Parcel; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<RedPkgUser> CREATOR = new Creator<RedPkgUser>() {
        @Override
        public RedPkgUser createFromParcel(Parcel in) {
            return new RedPkgUser(in);
        }

        @Override
        public RedPkgUser[] newArray(int size) {
            return new RedPkgUser[size];
        }
    };
}
