/*
 * Moves a product card between chat payloads and screens. SerializedName maps underscore JSON keys
 * onto camel-case fields, and the same eight strings travel through a Parcel in a fixed order. The
 * public no-arg constructor and setters let code build a card locally, but countdown, matchId and
 * productId have getters only, so they are filled from JSON or a parcel.
 */
package com.lansator.sportsapp.model.socket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天中推送或发送的产品卡片：产品 id、名称、专家头像与等级、简介，以及倒计时（秒）。
 * 既可随聊天消息序列化，也可作为 Parcelable 放进 Intent。
 */
public class PushNewProduct implements Parcelable, Serializable {
    private String id;
    private String name;
    @SerializedName("head_url")
    private String headUrl;
    @SerializedName("grade_name")
    private String gradeName;
    private String desc;
    /**
     * Kept as text, so convert it to a number before counting down.
     */
    private String countdown;
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("product_id")
    private String productId;

    public PushNewProduct() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A new field must be added
     * at the same position in both methods, or every later value shifts into the wrong field.
     */
    protected PushNewProduct(Parcel in) {
        id = in.readString();
        name = in.readString();
        headUrl = in.readString();
        gradeName = in.readString();
        desc = in.readString();
        countdown = in.readString();
        matchId = in.readString();
        productId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headUrl);
        dest.writeString(gradeName);
        dest.writeString(desc);
        dest.writeString(countdown);
        dest.writeString(matchId);
        dest.writeString(productId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled values is a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable so the system can rebuild a card, or an array of cards, from a
     * Parcel. newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<PushNewProduct> CREATOR = new Creator<PushNewProduct>() {
        @Override
        public PushNewProduct createFromParcel(Parcel in) {
            return new PushNewProduct(in);
        }

        @Override
        public PushNewProduct[] newArray(int size) {
            return new PushNewProduct[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCountdown() {
        return countdown;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getProductId() {
        return productId;
    }
}
