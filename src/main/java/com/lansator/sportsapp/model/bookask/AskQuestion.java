/*
 * Collects the details of a question put to one or more experts and passes them between screens as
 * a Parcelable. It covers the match, content, media and question types, privacy flags,
 * common-reply choice and price, and a per-expert price list. Every value is a plain stored field
 * with no derived getters, so a screen reads exactly what the constructor or setters put in.
 * Writing and reading the Parcel must list the thirteen fields in one shared order.
 */
package com.lansator.sportsapp.model.bookask;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AskQuestion implements Parcelable {
    private String matchDate; // 赛事日期
    private String matchType; // 赛事类型
    private String matchName; // 赛事名称
    private String askExpert; // 提问专家
    private String content; // 问题内容
    private String mediaType; // 音视频/文字
    private String type; // 提问类型
    private String matchId; // 赛事id
    private boolean isAnonymous; // 匿名
    private boolean isPublic; // 公开
    private boolean isCommonReply; // 是否普通回复
    private String commonReplyPrice; // 普通回复价格
    private List<ExpertPrice> list;

    /**
     * Parameters follow the parcel order but not the field declaration order: list sits ninth,
     * between isPublic and type. Nine of the thirteen are Strings, so swapping two of them
     * compiles and stores the wrong values.
     */
    public AskQuestion(String matchDate, String matchType, String matchName, String askExpert, String content, String mediaType, boolean isAnonymous, boolean isPublic, List<ExpertPrice> list, String type, String matchId, boolean isCommonReply, String commonReplyPrice) {
        this.matchDate = matchDate;
        this.matchType = matchType;
        this.matchName = matchName;
        this.askExpert = askExpert;
        this.content = content;
        this.mediaType = mediaType;
        this.isAnonymous = isAnonymous;
        this.isPublic = isPublic;
        this.list = list;
        this.type = type;
        this.matchId = matchId;
        this.isCommonReply = isCommonReply;
        this.commonReplyPrice = commonReplyPrice;
    }

    /**
     * Leaves every field null or false until the setters fill it.
     */
    public AskQuestion() {
    }

    public String getCommonReplyPrice() {
        return commonReplyPrice;
    }

    public void setCommonReplyPrice(String commonReplyPrice) {
        this.commonReplyPrice = commonReplyPrice;
    }

    public boolean isCommonReply() {
        return isCommonReply;
    }

    public void setCommonReply(boolean commonReply) {
        isCommonReply = commonReply;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getAskExpert() {
        return askExpert;
    }

    public void setAskExpert(String askExpert) {
        this.askExpert = askExpert;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        isAnonymous = anonymous;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public List<ExpertPrice> getList() {
        return list;
    }

    public void setList(List<ExpertPrice> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order matches the constructor's parameter order, not the field declaration order.
     * The Parcel constructor must read the same sequence, since any mismatch shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchDate);
        dest.writeString(this.matchType);
        dest.writeString(this.matchName);
        dest.writeString(this.askExpert);
        dest.writeString(this.content);
        dest.writeString(this.mediaType);
        // Each boolean goes as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPublic ? (byte) 1 : (byte) 0);
        // A null list is written as length -1 and comes back null from createTypedArrayList, not
        // as an empty list. Each element is written through ExpertPrice's own parcel methods.
        dest.writeTypedList(this.list);
        dest.writeString(this.type);
        dest.writeString(this.matchId);
        dest.writeByte(this.isCommonReply ? (byte) 1 : (byte) 0);
        dest.writeString(this.commonReplyPrice);
    }

    /**
     * Mirrors writeToParcel line for line, rebuilding the list with ExpertPrice.CREATOR.
     */
    protected AskQuestion(Parcel in) {
        this.matchDate = in.readString();
        this.matchType = in.readString();
        this.matchName = in.readString();
        this.askExpert = in.readString();
        this.content = in.readString();
        this.mediaType = in.readString();
        this.isAnonymous = in.readByte() != 0;
        this.isPublic = in.readByte() != 0;
        this.list = in.createTypedArrayList(ExpertPrice.CREATOR);
        this.type = in.readString();
        this.matchId = in.readString();
        this.isCommonReply = in.readByte() != 0;
        this.commonReplyPrice = in.readString();
    }

    /**
     * The static CREATOR lets Android rebuild AskQuestion objects, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<AskQuestion> CREATOR = new Creator<AskQuestion>() {
        @Override
        public AskQuestion createFromParcel(Parcel source) {
            return new AskQuestion(source);
        }

        @Override
        public AskQuestion[] newArray(int size) {
            return new AskQuestion[size];
        }
    };
}
