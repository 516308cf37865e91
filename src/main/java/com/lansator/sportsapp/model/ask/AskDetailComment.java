/*
 * Holds one page of a question's comments: getData gives a DataEntity with a hasNext flag for
 * paging and a list of CommentsEntity items. Each comment reuses AskLookerList.ReplyerInfoEntity
 * for its author. Its like count and liked flag are the only mutable parts, so a list item can be
 * updated in place.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 问题的评论列表
 */
public class AskDetailComment extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private boolean hasNext;
        private List<CommentsEntity> comments;

        public boolean getHasNext() {
            return hasNext;
        }

        public List<CommentsEntity> getComments() {
            return comments;
        }
    }

    /**
     * iHasLiked is "1" when the current user liked the comment.
     */
    public static class CommentsEntity {

        private String commentID;
        private String content;
        private int likedCount;
        private boolean likedByExpert;
        /**
         * A string flag, not a boolean: iHasLike compares it with "1", so null or any other value
         * counts as not liked.
         */
        private String iHasLiked;
        private AskLookerList.ReplyerInfoEntity replyerInfo;

        public String getCommentID() {
            return commentID;
        }

        public String getContent() {
            return content;
        }

        public int getLikedCount() {
            return likedCount;
        }

        /**
         * This is independent of setiHasLiked, and changing one leaves the other as it was.
         */
        public void setLikedCount(int likedCount) {
            this.likedCount = likedCount;
        }

        public boolean isLikedByExpert() {
            return likedByExpert;
        }

        public void setiHasLiked(String iHasLiked) {
            this.iHasLiked = iHasLiked;
        }

        public AskLookerList.ReplyerInfoEntity getReplyerInfo() {
            return replyerInfo;
        }

        public boolean iHasLike() {
            return "1".equals(iHasLiked);
        }
    }
}
