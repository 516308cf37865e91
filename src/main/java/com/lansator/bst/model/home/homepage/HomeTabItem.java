/*
 * Describes one home tab through its id, title, icon, url, seq and login flag, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the fields in the same order: id, title, icon, url, seq, then login as a single byte. A Parcel
 * is read back by position, so this order matters. The TAB_ constants are fixed string codes.
 */
package com.lansator.bst.model.home.homepage;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeTabItem implements Parcelable {

    public static final String TAB_RECOMMEND = "20";
    public static final String TAB_HOT = "21";
    public static final String TAB_BALL = "22";
    public static final String TAB_ACTUARY = "23";
    public static final String TAB_SCORE = "24";
    public static final String TAB_ODDS = "25";
    public static final String TAB_DATA = "26";
    public static final String TAB_STORE = "27";
    public static final String TAB_FREE = "28";
    public static final String TAB_TJ_ESSENCE = "29";
    public static final String TAB_TJ_CORE = "30";
    public static final String TAB_HOT_SALE = "31";
    public static final String TAB_DK = "32";
    public static final String TAB_BK = "33";
    public static final String TAB_CLUB = "34";
    public static final String TAB_ATTENTION = "35";
    public static final String TAB_AI_TJ = "36";
    public static final String TAB_FOOTBALL = "44";
    public static final String TAB_BASKETBALL = "45";
    public static final String TAB_HOT_PRODUCT = "46";

    public static final String TAB_PRODUCT_RECOMMEND = "48";//推荐商品
    public static final String TAB_VIDEO_LIST = "49";
    public static final String TAB_LIMIT_GROUP_BUY = "52";


    /**
     * None of these fields has a setter. Within this class, they are set only by the Parcel
     * constructor.
     */
    private String id;
    private String title;


    /**
     * seq is kept as a String, so any ordering by it needs parsing or string comparison.
     */
    private String seq;

    private boolean login;
    private String icon;
    private String url;


    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getSeq() {
        return seq;
    }

    public boolean isLogin() {
        return login;
    }

    public HomeTabItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.url);
        dest.writeString(this.seq);
        // The boolean is stored as the byte 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.login ? (byte) 1 : (byte) 0);
    }

    /**
     * CREATOR calls this constructor. Its reads must mirror writeToParcel exactly, because
     * reordering one side without the other shifts every field.
     */
    protected HomeTabItem(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.icon = in.readString();
        this.url = in.readString();
        this.seq = in.readString();
        this.login = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written contents hold no file descriptors.
        return 0;
    }

    /**
     * Android needs this static CREATOR to rebuild instances. newArray returns an array of the
     * requested size filled with nulls.
     */
    public static final Creator<HomeTabItem> CREATOR = new Creator<HomeTabItem>() {
        @Override
        public HomeTabItem createFromParcel(Parcel source) {
            return new HomeTabItem(source);
        }

        @Override
        public HomeTabItem[] newArray(int size) {
            return new HomeTabItem[size];
        }
    };
}
