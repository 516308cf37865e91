/*
 * Holds one page of questions together with a hasNext value. Each question links to its asker
 * (UserEntity), an event (EventInfoEntity) and a reply (ReplyInfoEntity), and the reply links to
 * the replier (ReplyerInfoEntity). The entity classes sit directly under ConsultModel rather than
 * inside DataEntity, so they are referenced as ConsultModel.QuestionsEntity and so on. Apart from
 * stateAnimation, only commentCount and isAttention have getters and setters, so they can be read
 * and changed after loading.
 */
package com.lansator.sportsapp.model.myquestion;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 约问列表
 */
public class ConsultModel extends ABaseModel {
    /**
     * Null until filled from outside, since no code in this class assigns it.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * An int flag whose values this class does not interpret.
         */
        private int hasNext;
        private List<QuestionsEntity> questions;

        public int getHasNext() {
            return hasNext;
        }

        public List<QuestionsEntity> getQuestions() {
            return questions;
        }
    }

    /**
     * The object fields replyInfo, eventInfo and user start as null and stay null unless filled.
     * Check them before chaining getters such as getReplyInfo().getReplyerInfo().
     */
    public static class QuestionsEntity {
        /**
         * Has a setter, so a caller can change the count on the loaded question in place.
         */
        private int commentCount;
        /**
         * mediaType and questionStatus are int codes whose meanings are not defined in this class.
         */
        private int mediaType;
        private ReplyInfoEntity replyInfo;
        private EventInfoEntity eventInfo;
        private String content;
        private int questionStatus;
        /**
         * price, income and viewTimes are strings, so any sum or comparison needs parsing first.
         */
        private String price;
        private String questionId;
        private String createTime;
        private boolean stateAnimation;
        private String income;
        private String viewTimes;
        private UserEntity user;
        private String contentSp;
        private String typeName;

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getMediaType() {
            return mediaType;
        }

        public ReplyInfoEntity getReplyInfo() {
            return replyInfo;
        }

        public EventInfoEntity getEventInfo() {
            return eventInfo;
        }

        public String getContent() {
            return content;
        }

        public int getQuestionStatus() {
            return questionStatus;
        }

        public String getPrice() {
            return price;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setStateAnimation(boolean stateAnimation) {
            this.stateAnimation = stateAnimation;
        }

        public String getIncome() {
            return income;
        }

        public String getViewTimes() {
            return viewTimes;
        }

        public UserEntity getUser() {
            return user;
        }

        public String getContentSp() {
            return contentSp;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    public static class EventInfoEntity {
        private String typeName;
        private String name;
        private String beginTime;

        public String getTypeName() {
            return typeName;
        }

        public String getName() {
            return name;
        }

        public String getBeginTime() {
            return beginTime;
        }
    }

    /**
     * The asker. id is an int while memberId is a separate string identifier; neither is derived
     * from the other here.
     */
    public static class UserEntity {
        private int id;
        private String memberId;
        private String name;
        private String headImage;

        public int getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }
    }

    /**
     * Reply details: media fields, pay-related fields (freeSecond, needPay, singlePrice,
     * iHasPayed) and the replier. replyId as a string and id as an int are kept separately, and
     * this class maps neither to the other.
     */
    public static class ReplyInfoEntity {
        private ReplyerInfoEntity replyerInfo;
        private String mediaUrl;
        private String mediaID;
        private int playCount;
        private String coverUrl;
        private int freeSecond;
        /**
         * needPay, isReply and iHasPayed are ints rather than booleans, so callers compare them
         * against the codes present in the data.
         */
        private int needPay;
        private String singlePrice;
        private String replyId;
        private int id;
        private int isReply;
        /**
         * Its getter is getIHasPayed, which is the field name with its first letter capitalised
         * after "get".
         */
        private int iHasPayed;
        private String shortMessage;
        private String content;

        public ReplyerInfoEntity getReplyerInfo() {
            return replyerInfo;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getMediaID() {
            return mediaID;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getFreeSecond() {
            return freeSecond;
        }

        public int getNeedPay() {
            return needPay;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getReplyId() {
            return replyId;
        }

        public int getId() {
            return id;
        }

        public int getIsReply() {
            return isReply;
        }

        public int getIHasPayed() {
            return iHasPayed;
        }

        public String getShortMessage() {
            return shortMessage;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Separate from UserEntity, though it shares headImage, name, id and memberId. It adds
     * description and isAttention.
     */
    public static class ReplyerInfoEntity {
        private String headImage;
        private String name;
        private String description;
        private int isAttention;
        private int id;
        private String memberId;

        public String getHeadImage() {
            return headImage;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getIsAttention() {
            return isAttention;
        }

        /**
         * The only setter in the reply chain, so isAttention can be changed on the loaded object
         * without replacing it.
         */
        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }
    }
}
