/*
 * Holds one group-buy offer for a recommendation: price, how many more buyers are needed,
 * deadline, whether the user has bought, and the list of participants. Each participant is an
 * ItemsEntity that also serves as a HeadItem through its head image. Both types are Parcelable;
 * their writeToParcel methods and Parcel constructors must keep the same field order.
 */
package com.lansator.sportsapp.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.widget.groupBuy.HeadItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TjMergeInfo implements Parcelable {

    /**
     * Each field is filled by Gson from the JSON key named in its annotation, for example
     * need_more into needMore.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("webId")
    private String webId;
    @SerializedName("price")
    private String price;
    @SerializedName("need_more")
    private String needMore;
    @SerializedName("deadline")
    private String deadline;
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("items")
    private List<ItemsEntity> items;
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public String getWebId() {
        return webId;
    }

    public String getPrice() {
        return price;
    }

    public String getNeedMore() {
        return needMore;
    }

    public String getDeadline() {
        return deadline;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    /**
     * Returns the shared immutable empty list when items is absent, so callers can iterate without
     * a null check but cannot add to it.
     */
    public List<ItemsEntity> getItems() {
        return items == null ? Collections.<ItemsEntity>emptyList() : items;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.webId);
        dest.writeString(this.price);
        dest.writeString(this.needMore);
        dest.writeString(this.deadline);
        dest.writeByte(this.isBuy ? (byte) 1 : (byte) 0);
        // writeList writes each participant together with its class name, so readList in the
        // constructor needs a class loader that can find ItemsEntity.
        dest.writeList(this.items);
    }

    public TjMergeInfo() {
    }

    protected TjMergeInfo(Parcel in) {
        this.id = in.readString();
        this.webId = in.readString();
        this.price = in.readString();
        this.needMore = in.readString();
        this.deadline = in.readString();
        this.isBuy = in.readByte() != 0;
        // readList fills an existing list rather than returning one, so the list is created first;
        // the values read above must follow the same order as writeToParcel.
        this.items = new ArrayList<>();
        in.readList(this.items, ItemsEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<TjMergeInfo> CREATOR = new Parcelable.Creator<TjMergeInfo>() {
        @Override
        public TjMergeInfo createFromParcel(Parcel source) {
            return new TjMergeInfo(source);
        }

        @Override
        public TjMergeInfo[] newArray(int size) {
            return new TjMergeInfo[size];
        }
    };

    /**
     * One participant in the offer; as a HeadItem it hands out its head image through getHead.
     */
    public static class ItemsEntity implements Parcelable, HeadItem {

        @SerializedName("nickname")
        private String nickname;
        @SerializedName("head")
        private String head;
        @SerializedName("type")
        private String type;

        public String getNickname() {
            return nickname;
        }

        @Override
        public String getHead() {
            return head;
        }

        public String getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nickname);
            dest.writeString(this.head);
            dest.writeString(this.type);
        }

        public ItemsEntity() {
        }

        /**
         * Reads nickname, head and type in the same order that writeToParcel writes them.
         */
        protected ItemsEntity(Parcel in) {
            this.nickname = in.readString();
            this.head = in.readString();
            this.type = in.readString();
        }

        public static final Parcelable.Creator<ItemsEntity> CREATOR = new Parcelable.Creator<ItemsEntity>() {
            @Override
            public ItemsEntity createFromParcel(Parcel source) {
                return new ItemsEntity(source);
            }

            @Override
            public ItemsEntity[] newArray(int size) {
                return new ItemsEntity[size];
            }
        };
    }
}
