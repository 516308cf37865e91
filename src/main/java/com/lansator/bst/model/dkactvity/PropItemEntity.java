/*
 * Prop item that can be passed between Android components as a Parcelable, with helpers that work
 * out whether it is free and what price text to show. Its seven fields are written to the parcel
 * in a fixed order, and the parcel constructor reads them back in that same order.
 */
package com.lansator.bst.model.dkactvity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansator.sportsapp.util.NumberUtil;

/**
 * Function: 道具项
 */

public class PropItemEntity implements Parcelable {

    private String id;
    private String name;
    private String img;
    private String price;
    private String desc;
    private String type;
    private String seq;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getSeq() {
        return seq;
    }

    /**
     * Free items show the fixed label "免费" instead of the stored price, so a price of "0" is never
     * shown as a number.
     */
    public String getShowPrice() {
        if (isFree()) {
            return "免费";
        }
        return price;
    }

    /**
     * Builds a placeholder with empty strings for id, seq, img, price and name; desc and type stay
     * null, so callers must not assume that every getter returns non-null.
     */
    public static PropItemEntity createEmptyProp() {
        PropItemEntity itemEntity = new PropItemEntity();
        itemEntity.id = "";
        itemEntity.seq = "";
        itemEntity.img = "";
        itemEntity.price = "";
        itemEntity.name = "";
        return itemEntity;
    }

    public boolean isFree(){
        return NumberUtil.toDouble(price) == 0.0;
    }

    public static final Creator<PropItemEntity> CREATOR = new Creator<PropItemEntity>() {
        @Override
        public PropItemEntity createFromParcel(Parcel in) {
            return new PropItemEntity(in);
        }

        @Override
        public PropItemEntity[] newArray(int size) {
            return new PropItemEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order id, name, img, price, desc, type, seq; a change here must
        // be made in the Parcel constructor too, or the values will be read into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.price);
        dest.writeString(this.desc);
        dest.writeString(this.type);
        dest.writeString(this.seq);
    }

    public PropItemEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, which CREATOR relies on when
     * it rebuilds the item.
     */
    protected PropItemEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.img = in.readString();
        this.price = in.readString();
        this.desc = in.readString();
        this.type = in.readString();
        this.seq = in.readString();
    }
}
