/*
 * Models a paged question-and-answer list response: the outer object holds one DataEntity, which
 * carries a more-pages flag and a list of QuestionsEntity items. Each question nests an event, an
 * asking user, an unlike record and a reply, and the reply nests the replier's profile. Every
 * nested type implements Parcelable so the tree can pass through Android Parcels. In each type,
 * writeToParcel must write fields in exactly the order its Parcel constructor reads them. Getters
 * turn 0/1 integer flags into booleans, render numbers as text, and in several places replace a
 * null nested object with a fresh default.
 */
package com.lansator.sportsapp.model.ask;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import com.lansator.sportsapp.model.ABaseModel;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.List;

/**
 * ClassName: AskLookerList
 * Description: 问答-锦秋 实体
 */

public class AskLookerList extends ABaseModel {
    //mediaType=1 视频 2 音频
    public static final String MEDIA_TYPE_VIDEO = "1";
    /**
     * The media-type codes are strings, so they match the text from getMediaType(), for example
     * "2".equals(q.getMediaType()), not the int from getMediaTypeInt().
     */
    public static final String MEDIA_TYPE_AUDIO = "2";

    /**
     * Can be null until setData is called; getData returns it unchanged, so callers check for null
     * before calling getQuestions().
     */
    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    /**
     * Holds one page of questions plus a text flag telling whether another page exists.
     */
    public static class DataEntity implements Parcelable {

        private String hasNext;
        private List<QuestionsEntity> questions;

        /**
         * Only the exact string "1" gives true; null, "0", "true" or any other value gives false.
         */
        public boolean getHasNext() {
            return "1".equals(hasNext);
        }

        /**
         * A null list becomes the shared immutable empty list, so adding to the result then throws
         * UnsupportedOperationException. Otherwise the live list is returned, so edits to it
         * change this entity.
         */
        public List<QuestionsEntity> getQuestions() {
            return questions == null ? Collections.<QuestionsEntity>emptyList() : questions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The flag goes first and the list second, which is the order the Parcel constructor
            // reads them. A null list is written as a null typed list and reads back as null,
            // which getQuestions() then hides.
            dest.writeString(this.hasNext);
            dest.writeTypedList(this.questions);
        }

        public DataEntity() {
        }

        /**
         * Reads each QuestionsEntity through its CREATOR, in the same order writeToParcel wrote
         * them.
         */
        protected DataEntity(Parcel in) {
            this.hasNext = in.readString();
            this.questions = in.createTypedArrayList(QuestionsEntity.CREATOR);
        }

        /**
         * Required by the Parcelable contract; Android looks up this static field by name to
         * rebuild a DataEntity from a Parcel.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    /**
     * A single question in the list. Numeric fields are kept as ints or doubles, but most getters
     * return them as strings, so callers compare text (for example "0" when unset) rather than
     * numbers.
     */
    public static class QuestionsEntity implements Parcelable {

        private int id;
        private String content;
        /**
         * Not written by writeToParcel, so a QuestionsEntity rebuilt from a Parcel has contentSp
         * null until setContentSp is called again.
         */
        private SpannableString contentSp;
        private String typeName;
        private String createTime;
        private int commentCount;
        private EventInfoEntity eventInfo;
        private int isAnonymous;
        private UserEntity user;
        private ReplyInfoEntity replyInfo;
        private int questionId;
        private int mediaType;
        private String viewTimes;
        private String income;
        private double price;
        private int questionStatus;
        private UnlikeEntity unLikedInfo;
        private DataEntity Data;

        public int getQuestionStatus() {
            return questionStatus;
        }

        public void setQuestionStatus(int questionStatus) {
            this.questionStatus = questionStatus;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceStr() {
            // At least one integer digit and up to six decimals, no grouping, trailing zeros
            // dropped: 12.50 gives "12.5", 0.0 gives "0", and 3.1234567 rounds to "3.123457". The
            // separator follows the default locale.
            return new DecimalFormat("###########0.######").format(price);
        }

        public String getViewTimes() {
            return viewTimes;
        }

        public void setViewTimes(String viewTimes) {
            this.viewTimes = viewTimes;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public UnlikeEntity getUnLikedInfo() {
            return unLikedInfo;
        }

        public void setUnLikedInfo(UnlikeEntity unLikedInfo) {
            this.unLikedInfo = unLikedInfo;
        }

        /**
         * The id is stored as an int, so an unset id shows as "0", never as an empty string.
         */
        public String getId() {
            return String.valueOf(id);
        }

        public String getQuestionId() {
            return String.valueOf(questionId);
        }

        public String getContent() {
            return content;
        }

        public SpannableString getContentSp() {
            return contentSp;
        }

        public void setContentSp(SpannableString contentSp) {
            this.contentSp = contentSp;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCommentCount() {
            return String.valueOf(commentCount);
        }

        // 超过99条显示为 99+
        public String getCommentCountStr() {
            // Exactly 99 still prints "99" and 100 prints "99+"; a negative count falls through
            // and prints as is.
            if (commentCount > 99) {
                return "99+";
            }
            return getCommentCount();
        }

        public int getCommentCountInt() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * Returns the int code as text ("1", "2", or "0" from the default constructor) so it can
         * be compared with the MEDIA_TYPE constants.
         */
        public String getMediaType() {
            return String.valueOf(mediaType);
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public int getMediaTypeInt() {
            return mediaType;
        }

        public String getIsAnonymous() {
            return String.valueOf(isAnonymous);
        }

        /**
         * True only for the value 1; any other number, including 2 or -1, counts as not anonymous.
         */
        public boolean isAnonymous() {
            return 1 == isAnonymous;
        }

        public EventInfoEntity getEventInfo() {
            // The fallback object is created new on each call and not stored, so changes made to
            // it are lost and two calls return different instances. The same holds for getUser and
            // getReplyInfo.
            return eventInfo == null ? new EventInfoEntity() : eventInfo;
        }

        public UserEntity getUser() {
            return user == null ? new UserEntity() : user;
        }

        public ReplyInfoEntity getReplyInfo() {
            return replyInfo == null ? new ReplyInfoEntity() : replyInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Primitives and strings come first, then nested Parcelables; the Parcel constructor
            // below must keep this exact order, or every later field is read from the wrong
            // position.
            dest.writeInt(this.id);
            dest.writeString(this.content);
            dest.writeString(this.typeName);
            dest.writeString(this.createTime);
            dest.writeInt(this.commentCount);
            dest.writeInt(this.isAnonymous);
            dest.writeInt(this.questionId);
            dest.writeInt(this.mediaType);
            dest.writeString(this.viewTimes);
            dest.writeString(this.income);
            dest.writeDouble(this.price);
            dest.writeInt(this.questionStatus);
            dest.writeParcelable(this.unLikedInfo, flags);
            dest.writeParcelable(this.Data, flags);
            dest.writeParcelable(this.eventInfo, flags);
            dest.writeParcelable(this.user, flags);
            dest.writeParcelable(this.replyInfo, flags);
        }

        /**
         * Leaves the id and the text fields non-null for display. viewTimes, income, unLikedInfo
         * and the nested objects stay null, and counts and price stay 0.
         */
        public QuestionsEntity() {
            id = 0;
            content = "";
            typeName = "";
            createTime = "";
            questionId = 0;
            mediaType = 0;
        }

        /**
         * A null string that was written reads back as null, so content and the other text fields
         * can be null here even though the default constructor sets them to "".
         */
        protected QuestionsEntity(Parcel in) {
            this.id = in.readInt();
            this.content = in.readString();
            this.typeName = in.readString();
            this.createTime = in.readString();
            this.commentCount = in.readInt();
            this.isAnonymous = in.readInt();
            this.questionId = in.readInt();
            this.mediaType = in.readInt();
            this.viewTimes = in.readString();
            this.income = in.readString();
            this.price = in.readDouble();
            this.questionStatus = in.readInt();
            // Each nested read passes that class's own loader so the Parcel can find its CREATOR.
            // A null that was written with writeParcelable comes back as null.
            this.unLikedInfo = in.readParcelable(UnlikeEntity.class.getClassLoader());
            this.Data = in.readParcelable(DataEntity.class.getClassLoader());
            this.eventInfo = in.readParcelable(EventInfoEntity.class.getClassLoader());
            this.user = in.readParcelable(UserEntity.class.getClassLoader());
            this.replyInfo = in.readParcelable(ReplyInfoEntity.class.getClassLoader());
        }

        public static final Creator<QuestionsEntity> CREATOR = new Creator<QuestionsEntity>() {
            @Override
            public QuestionsEntity createFromParcel(Parcel source) {
                return new QuestionsEntity(source);
            }

            @Override
            public QuestionsEntity[] newArray(int size) {
                return new QuestionsEntity[size];
            }
        };
    }

    /**
     * Carries rating text for an unlike mark. Every field is a string, including starCount, so no
     * numeric parsing happens here.
     */
    public static class UnlikeEntity implements Parcelable {
        private String markId;
        private String mark;
        private String starCount;
        private String starTip;
        private String content;

        public String getMarkId() {
            return markId;
        }

        public void setMarkId(String markId) {
            this.markId = markId;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getStarCount() {
            return starCount;
        }

        public void setStarCount(String starCount) {
            this.starCount = starCount;
        }

        public String getStarTip() {
            return starTip;
        }

        public void setStarTip(String starTip) {
            this.starTip = starTip;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five strings are written in field order, and the Parcel constructor reads them
            // back in that same order.
            dest.writeString(this.markId);
            dest.writeString(this.mark);
            dest.writeString(this.starCount);
            dest.writeString(this.starTip);
            dest.writeString(this.content);
        }

        public UnlikeEntity() {
        }

        protected UnlikeEntity(Parcel in) {
            this.markId = in.readString();
            this.mark = in.readString();
            this.starCount = in.readString();
            this.starTip = in.readString();
            this.content = in.readString();
        }

        public static final Creator<UnlikeEntity> CREATOR = new Creator<UnlikeEntity>() {
            @Override
            public UnlikeEntity createFromParcel(Parcel source) {
                return new UnlikeEntity(source);
            }

            @Override
            public UnlikeEntity[] newArray(int size) {
                return new UnlikeEntity[size];
            }
        };
    }

    /**
     * Describes the sports event a question is attached to.
     */
    public static class EventInfoEntity implements Parcelable {

        private int id;
        private String typeName;
        private String name;
        private String beginTime;

        /**
         * Used as the fallback from QuestionsEntity.getEventInfo(), so its fields start as 0 and
         * "" rather than null.
         */
        public EventInfoEntity() {
            id = 0;
            typeName = "";
            name = "";
            beginTime = "";
        }

        public String getId() {
            return String.valueOf(id);
        }

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.typeName);
            dest.writeString(this.name);
            dest.writeString(this.beginTime);
        }

        protected EventInfoEntity(Parcel in) {
            this.id = in.readInt();
            this.typeName = in.readString();
            this.name = in.readString();
            this.beginTime = in.readString();
        }

        public static final Creator<EventInfoEntity> CREATOR = new Creator<EventInfoEntity>() {
            @Override
            public EventInfoEntity createFromParcel(Parcel source) {
                return new EventInfoEntity(source);
            }

            @Override
            public EventInfoEntity[] newArray(int size) {
                return new EventInfoEntity[size];
            }
        };
    }

    /**
     * Holds the answer to a question, covering its media, price and pay state, like and report
     * counts, and the replier's profile.
     */
    public static class ReplyInfoEntity implements Parcelable {

        private int replyId;
        private String shortMessage;
        private String coverUrl;
        private int mediaID;
        private String mediaLength;
        private String content;
        private int playCount;
        private String mediaUrl;
        private double singlePrice;
        private int goodCount;// 点赞数量
        private int isGood; // 是否点赞 1 已点赞 0 未点赞
        /**
         * needPay and iHasPayed have opposite senses: needPay 1 means unpaid, while iHasPayed 1
         * means paid.
         */
        private int needPay;// 是否支付 1 未支付  0已支付
        private int iHasPayed;// 是否支付 0 未支付  1已支付
        private int isUnLiked; //是否举报
        private int isReply; //是否已回复 0 未回复 1 已回复
        private ReplyerInfoEntity replyerInfo;


        /**
         * Still written to and read from the Parcel, so removing this field means changing both
         * writeToParcel and the Parcel constructor together.
         */
        @Deprecated
        private String mediaPrice;
        @Deprecated
        private int mediaType;//媒体类型 1 视频 2 音频
        private int freeSecond;//锦鲤可免费时长 秒

        public int getFreeSecond() {
            return freeSecond;
        }

        public void setFreeSecond(int freeSecond) {
            this.freeSecond = freeSecond;
        }

        public boolean isReply() {
            return 1 == isReply;
        }

        /**
         * Sets the id and the text fields to non-null defaults; mediaLength stays null, and all
         * flags, counts and prices start at 0.
         */
        public ReplyInfoEntity() {
            this.replyId = 0;
            this.content = "";
            this.shortMessage = "";
            this.coverUrl = "";
            this.mediaPrice = "";
            this.mediaUrl = "";
        }

        public String getContent() {
            // Null becomes "", so callers can call string methods on the result without checking.
            return content == null ? "" : content;
        }

        public int getReplyId() {
            return replyId;
        }

        public String getShortMessage() {
            return shortMessage;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getMediaID() {
            return String.valueOf(mediaID);
        }

        public String getPlayCount() {
            return String.valueOf(playCount);
        }

        public int getPlayCountInt() {
            return playCount;
        }

        /**
         * True only when needPay is 1, which the field comment defines as unpaid.
         */
        public boolean getNeedPay() {
            return 1 == needPay;
        }

        // 是否支付 0 未支付  1已支付
        public boolean getIHasPayed() {
            // Reads iHasPayed, where 1 means paid; note this is the reverse sense of needPay.
            return 1 == iHasPayed;
        }

        public ReplyerInfoEntity getReplyerInfo() {
            // Returns a new default profile when there is no replier, and it is not stored, as in
            // QuestionsEntity.getEventInfo().
            return replyerInfo == null ? new ReplyerInfoEntity() : replyerInfo;
        }

        @Deprecated
        public String getMediaType() {
            return String.valueOf(mediaType);
        }

        public String getMediaLength() {
            return mediaLength;
        }

        @Deprecated
        public String getMediaPrice() {
            return mediaPrice;
        }

        /**
         * Same style as getPriceStr but with up to eleven decimals. For example, 0.10 gives "0.1"
         * and 25.0 gives "25". The separator follows the default locale.
         */
        public String getSinglePrice() {
            return new DecimalFormat("##################0.###########").format(singlePrice);
        }

        public double getSinglePriceValue() {
            return singlePrice;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setiHasPayed(String mIHasPayed) {
            // Integer.valueOf throws NumberFormatException on null, empty or non-numeric text such
            // as "yes"; "1" stores 1 and "0" stores 0.
            this.iHasPayed = Integer.valueOf(mIHasPayed);
        }

        public void setMediaType(String mediaType) {
            // Parses the same way as setiHasPayed and fails in the same cases; the field only ever
            // holds the parsed int.
            this.mediaType = Integer.valueOf(mediaType);
        }

        public void setIsUnLiked(int isUnLiked) {
            this.isUnLiked = isUnLiked;
        }

        public void setMediaLength(String mediaLength) {
            this.mediaLength = mediaLength;
        }

        public void setMediaPrice(String mediaPrice) {
            this.mediaPrice = mediaPrice;
        }

        public void setReplyerInfo(ReplyerInfoEntity replyerInfo) {
            this.replyerInfo = replyerInfo;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public int getIsUnLiked() {
            return isUnLiked;
        }

        public int getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public boolean isGood() {
            return 1 == isGood;
        }

        public void setIsGood(int isGood) {
            this.isGood = isGood;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here differs from the field declaration order: content comes first and
            // replyerInfo comes last. The Parcel constructor mirrors this order exactly, so both
            // must be edited together.
            dest.writeString(this.content);
            dest.writeInt(this.replyId);
            dest.writeString(this.shortMessage);
            dest.writeString(this.coverUrl);
            dest.writeInt(this.mediaID);
            dest.writeInt(this.playCount);
            dest.writeInt(this.needPay);
            dest.writeInt(this.iHasPayed);
            dest.writeInt(this.mediaType);
            dest.writeInt(this.isUnLiked);
            dest.writeString(this.mediaLength);
            dest.writeString(this.mediaPrice);
            dest.writeDouble(this.singlePrice);
            dest.writeInt(this.isReply);
            dest.writeString(this.mediaUrl);
            dest.writeInt(this.goodCount);
            dest.writeInt(this.isGood);
            dest.writeInt(this.freeSecond);
            dest.writeParcelable(this.replyerInfo, flags);
        }

        protected ReplyInfoEntity(Parcel in) {
            this.content = in.readString();
            this.replyId = in.readInt();
            this.shortMessage = in.readString();
            this.coverUrl = in.readString();
            this.mediaID = in.readInt();
            this.playCount = in.readInt();
            this.needPay = in.readInt();
            this.iHasPayed = in.readInt();
            this.mediaType = in.readInt();
            this.isUnLiked = in.readInt();
            this.mediaLength = in.readString();
            this.mediaPrice = in.readString();
            this.singlePrice = in.readDouble();
            this.isReply = in.readInt();
            this.mediaUrl = in.readString();
            this.goodCount = in.readInt();
            this.isGood = in.readInt();
            this.freeSecond = in.readInt();
            // The nested profile is read last because writeToParcel writes it last.
            this.replyerInfo = in.readParcelable(ReplyerInfoEntity.class.getClassLoader());
        }

        public static final Creator<ReplyInfoEntity> CREATOR = new Creator<ReplyInfoEntity>() {
            @Override
            public ReplyInfoEntity createFromParcel(Parcel source) {
                return new ReplyInfoEntity(source);
            }

            @Override
            public ReplyInfoEntity[] newArray(int size) {
                return new ReplyInfoEntity[size];
            }
        };
    }

    /**
     * The asking user of a question; its default constructor gives the fallback returned from
     * QuestionsEntity.getUser().
     */
    public static class UserEntity implements Parcelable {

        private int memberId;
        private String name;
        private String headImage;
        private double price;

        public UserEntity() {
            memberId = 0;
            name = "";
            headImage = "";
        }

        public String getMemberId() {
            return String.valueOf(memberId);
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceStr() {
            // Uses the same eleven-decimal pattern as ReplyInfoEntity.getSinglePrice, not the
            // six-decimal one in QuestionsEntity.getPriceStr, so 0.123456789 prints in full here
            // but is rounded to six places there.
            return new DecimalFormat("##################0.###########").format(price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The price is a double and is written last, which matches the read order in the
            // Parcel constructor.
            dest.writeInt(this.memberId);
            dest.writeString(this.name);
            dest.writeString(this.headImage);
            dest.writeDouble(this.price);
        }

        protected UserEntity(Parcel in) {
            this.memberId = in.readInt();
            this.name = in.readString();
            this.headImage = in.readString();
            this.price = in.readDouble();
        }

        public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
            @Override
            public UserEntity createFromParcel(Parcel source) {
                return new UserEntity(source);
            }

            @Override
            public UserEntity[] newArray(int size) {
                return new UserEntity[size];
            }
        };
    }

    /**
     * Profile of the member who answered. The counts here are strings, while memberId is an int
     * that is returned as text.
     */
    public static class ReplyerInfoEntity implements Parcelable {

        private int memberId; // 锦鲤ID
        private String headImage;
        private String name; // 锦鲤名
        private String replyCount; // 回答数
        private String likedCount; // 获赞
        private String description; // 描述
        private String id;
        private int isAttention; // 是否关注  0 未关注 1 已关注

        /**
         * Every text field starts as "" and isAttention starts as 0, so the fallback from
         * getReplyerInfo() shows as an empty, not-followed profile.
         */
        public ReplyerInfoEntity() {
            memberId = 0;
            headImage = "";
            name = "";
            replyCount = "";
            likedCount = "";
            description = "";
            id = "";
            isAttention = 0;

        }

        public String getMemberId() {
            return String.valueOf(memberId);
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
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

        public boolean isAttention() {
            // Only 1 means followed; 0 or any other value reads as not followed.
            return 1 == isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writes follow the field declaration order, and the Parcel constructor reads the
            // fields back in the same order.
            dest.writeInt(this.memberId);
            dest.writeString(this.headImage);
            dest.writeString(this.name);
            dest.writeString(this.replyCount);
            dest.writeString(this.likedCount);
            dest.writeString(this.description);
            dest.writeString(this.id);
            dest.writeInt(this.isAttention);
        }

        protected ReplyerInfoEntity(Parcel in) {
            this.memberId = in.readInt();
            this.headImage = in.readString();
            this.name = in.readString();
            this.replyCount = in.readString();
            this.likedCount = in.readString();
            this.description = in.readString();
            this.id = in.readString();
            this.isAttention = in.readInt();
        }

        public static final Creator<ReplyerInfoEntity> CREATOR = new Creator<ReplyerInfoEntity>() {
            @Override
            public ReplyerInfoEntity createFromParcel(Parcel source) {
                return new ReplyerInfoEntity(source);
            }

            @Override
            public ReplyerInfoEntity[] newArray(int size) {
                return new ReplyerInfoEntity[size];
            }
        };
    }
}
