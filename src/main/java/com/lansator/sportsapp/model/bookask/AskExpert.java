/*
 * Describes one expert who can be asked questions: counts, price, follow state and profile text.
 * Gson fills it from JSON, and it travels between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must move the same fields in the same order, because a
 * Parcel is read back positionally. equals and hashCode are keyed on the id string, with numeric
 * ids compared by value.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AskExpert implements Parcelable {
    private String headImage;
    /**
     * Gson maps the JSON key qaIncome onto this field.
     */
    @SerializedName("qaIncome")
    private String income;

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    private int answerCount; // 回答数
    private int questionCount; // 提问数
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    private boolean isCommonReply; // 是否普通回复

    private String name;
    private boolean select;
    private double price;
    /**
     * Kept as an int; isAttention() reports true only for 1, so 0, 2 or -1 all mean not followed.
     */
    private int isAttention;
    private String info; // 描述
    @SerializedName("id")
    private String id;
    private String description; // 资料卡描述
    private String likedCount; // 喜欢数
    private String replyCount; // 回复数

    /**
     * Leaves every field at its Java default until setters or Gson fill it.
     */
    public AskExpert() {
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isAttention() {
        return 1 == isAttention;
    }

    public void setIsAttention(int attention) {
        isAttention = attention;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(String likedCount) {
        this.likedCount = likedCount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    /**
     * Two experts are equal when both ids are non-null and either match as strings or parse to the
     * same double, so "12" equals "12.0". A null id on either side makes them unequal unless both
     * references are the same object. Ids that fail to parse also compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AskExpert askExpert = (AskExpert) o;

        if (this.id == null || askExpert.id == null) return false;
        if (this.id.equals(askExpert.id)) return true;
        try {
            return Double.parseDouble(this.id) == Double.parseDouble(askExpert.id);
        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * Hashes the raw id string, and throws NullPointerException when id is null.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: the Parcel constructor reads the same fifteen values in this
     * exact sequence. Inserting, dropping or reordering one on either side shifts every later
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.replyCount);
        dest.writeString(this.likedCount);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.headImage);
        // Booleans travel as a single byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isAttention);
        dest.writeDouble(this.price);
        dest.writeString(this.income);
        dest.writeString(this.info);
        dest.writeString(this.memberId);
        dest.writeInt(this.questionCount);
        dest.writeInt(this.answerCount);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    protected AskExpert(Parcel in) {
        this.replyCount = in.readString();
        this.likedCount = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.headImage = in.readString();
        this.select = in.readByte() != 0;
        this.isAttention = in.readInt();
        this.price = in.readDouble();
        this.income = in.readString();
        this.info = in.readString();
        this.memberId = in.readString();
        this.questionCount = in.readInt();
        this.answerCount = in.readInt();
        this.isCommonReply = in.readByte() != 0;
    }

    /**
     * Android reads this static CREATOR field to rebuild single instances and, through newArray,
     * arrays of them.
     */
    public static final Creator<AskExpert> CREATOR = new Creator<AskExpert>() {
        @Override
        public AskExpert createFromParcel(Parcel source) {
            return new AskExpert(source);
        }

        @Override
        public AskExpert[] newArray(int size) {
            return new AskExpert[size];
        }
    };
}
