/*
 * Carries a multi-expert question's pricing summary as a Parcelable. It holds per-expert prices in
 * an ExpertPrice list, plus combined names, ids, video and audio totals, the question mode and the
 * common-reply flag. It is built either through the setters after the no-arg constructor or in one
 * call through the seven-argument constructor.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AskExpertList implements Parcelable {
    private List<ExpertPrice> expertPriceList; // 普通提问专家费用列表
    private String totalName; // 各专家合计(普通提问或图文)
    private double totalVideoPrice; // 各专家视频合计
    private double totalAudioPrice; // 各专家音频合计
    private String totalIds; // 各专家id
    private int questionType; // 提问方式
    private boolean isCommonReply; // 是否普通回复

    public List<ExpertPrice> getExpertPriceList() {
        return expertPriceList;
    }

    public void setExpertPriceList(List<ExpertPrice> expertPriceList) {
        this.expertPriceList = expertPriceList;
    }

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    public String getTotalName() {
        return totalName;
    }

    public void setTotalName(String totalName) {
        this.totalName = totalName;
    }

    public double getTotalVideoPrice() {
        return totalVideoPrice;
    }

    public void setTotalVideoPrice(double totalVideoPrice) {
        this.totalVideoPrice = totalVideoPrice;
    }

    public double getTotalAudioPrice() {
        return totalAudioPrice;
    }

    public void setTotalAudioPrice(double totalAudioPrice) {
        this.totalAudioPrice = totalAudioPrice;
    }

    public String getTotalIds() {
        return totalIds;
    }

    public void setTotalIds(String totalIds) {
        this.totalIds = totalIds;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public AskExpertList() {
    }

    /**
     * Argument order differs from field order: the price list comes sixth, after questionType, and
     * isCommonReply comes last. Both totals are doubles, and totalName and totalIds are both
     * Strings, so swapped arguments compile without complaint.
     */
    public AskExpertList(String totalName, double totalVideoPrice, double totalAudioPrice, String totalIds, int questionType, List<ExpertPrice> expertPriceList,boolean isCommonReply) {
        this.totalName = totalName;
        this.totalVideoPrice = totalVideoPrice;
        this.totalAudioPrice = totalAudioPrice;
        this.totalIds = totalIds;
        this.questionType = questionType;
        this.expertPriceList = expertPriceList;
        this.isCommonReply = isCommonReply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads these seven values back in this same order, so any change here
     * must be mirrored there or later fields read the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.totalName);
        dest.writeDouble(this.totalVideoPrice);
        dest.writeDouble(this.totalAudioPrice);
        dest.writeString(this.totalIds);
        dest.writeInt(this.questionType);
        // writeTypedList records a null list as a length of -1, so createTypedArrayList restores
        // it as null rather than as an empty list.
        dest.writeTypedList(this.expertPriceList);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
    }

    protected AskExpertList(Parcel in) {
        this.totalName = in.readString();
        this.totalVideoPrice = in.readDouble();
        this.totalAudioPrice = in.readDouble();
        this.totalIds = in.readString();
        this.questionType = in.readInt();
        // ExpertPrice.CREATOR rebuilds each element, so every element must have been written by
        // ExpertPrice's own writeToParcel.
        this.expertPriceList = in.createTypedArrayList(ExpertPrice.CREATOR);
        this.isCommonReply = in.readByte() != 0;
    }

    public static final Creator<AskExpertList> CREATOR = new Creator<AskExpertList>() {
        @Override
        public AskExpertList createFromParcel(Parcel source) {
            return new AskExpertList(source);
        }

        @Override
        public AskExpertList[] newArray(int size) {
            return new AskExpertList[size];
        }
    };
}
