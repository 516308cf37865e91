/*
 * Carries a reward tied to a payment as six strings and implements Parcelable so it can travel in
 * an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (type, title, num, valid, desc, url), and a new field has to be added to both. The type
 * constants are Strings, so compare them with equals against getType().
 */
package com.lansator.sportsapp.model.product.tjDetail;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description 本次支付奖励
 */

public class TjDetailPayPrize implements Parcelable {
    /**
     * 奖励类型 1-荣誉 2-代金券 3-满减
     */
    public static final String TYPE_STAR = "1";
    public static final String TYPE_CASH_COUPON = "2";
    public static final String TYPE_DISCOUNT_COUPON = "3";

    private String type;
    private String title;
    private String num;
    private String valid;
    private String desc;
    private String url;

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getValid() {
        return valid;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here fixes the read order in the Parcel constructor; swapping two lines
        // would put values into the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.num);
        dest.writeString(this.valid);
        dest.writeString(this.desc);
        dest.writeString(this.url);
    }

    public TjDetailPayPrize() {
    }

    /**
     * Reads the six strings in the order writeToParcel wrote them; readString gives back any null
     * that was written.
     */
    protected TjDetailPayPrize(Parcel in) {
        this.type = in.readString();
        this.title = in.readString();
        this.num = in.readString();
        this.valid = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<TjDetailPayPrize> CREATOR = new Parcelable.Creator<TjDetailPayPrize>() {
        @Override
        public TjDetailPayPrize createFromParcel(Parcel source) {
            return new TjDetailPayPrize(source);
        }

        @Override
        public TjDetailPayPrize[] newArray(int size) {
            // Returns an array of the given size with every slot null; Android fills it.
            return new TjDetailPayPrize[size];
        }
    };
}
