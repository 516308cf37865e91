/*
 * Holds one page of comment replies: a status code, a has-next flag, a count and a list of
 * DataEntity comments, each of which may carry one nested CiteCommentEntity with its own id, nick
 * name, content and time. All three levels are plain mutable holders with no validation. Every
 * field starts at the Java default (0, false, null) until its setter runs. Nothing ties Count to
 * the size of Data; the two are set independently.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class NewsReplyModel {

    private int Code;
    private boolean HasNext;
    private int Count;
    /**
     * getData returns this as is, with no empty-list fallback, so a reply whose Data was never set
     * gives the caller null.
     */
    private List<DataEntity> Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public boolean isHasNext() {
        return HasNext;
    }

    public void setHasNext(boolean hasNext) {
        HasNext = hasNext;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public List<DataEntity> getData() {
        return Data;
    }

    public void setData(List<DataEntity> data) {
        Data = data;
    }

    /**
     * Static nested, so it can be built without an outer NewsReplyModel instance; there is one
     * object per comment in the Data list.
     */
    public static class DataEntity {

        private boolean IsPraise;
        private int Id;
        private String MemberId;
        private String HeadImgUrl;
        private String NickName;
        private String Content;
        private String CommentTime;
        private int PraiseCount;
        private boolean IsViewerComment;
        private String Badge;
        /**
         * Stays null until setCiteComment runs, so code reading the cited comment's fields must
         * check for null first.
         */
        private CiteCommentEntity CiteComment;

        /**
         * The accessor pair is named isPraise/setPraise while the field is IsPraise, so JavaBeans
         * introspection sees a property called praise, not isPraise.
         */
        public boolean isPraise() {
            return IsPraise;
        }

        public void setPraise(boolean praise) {
            this.IsPraise = praise;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            this.Id = id;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            this.MemberId = memberId;
        }

        public String getHeadImgUrl() {
            return HeadImgUrl;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.HeadImgUrl = headImgUrl;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            this.NickName = nickName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            this.Content = content;
        }

        public String getCommentTime() {
            return CommentTime;
        }

        public void setCommentTime(String commentTime) {
            this.CommentTime = commentTime;
        }

        public int getPraiseCount() {
            return PraiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.PraiseCount = praiseCount;
        }

        /**
         * Named isIsViewerComment, so JavaBeans introspection sees a property called
         * isViewerComment, unlike the praise pair above.
         */
        public boolean isIsViewerComment() {
            return IsViewerComment;
        }

        public void setIsViewerComment(boolean isViewerComment) {
            this.IsViewerComment = isViewerComment;
        }

        public String getBadge() {
            return Badge;
        }

        public void setBadge(String badge) {
            this.Badge = badge;
        }

        public CiteCommentEntity getCiteComment() {
            return CiteComment;
        }

        public void setCiteComment(CiteCommentEntity citeComment) {
            this.CiteComment = citeComment;
        }

        /**
         * Has fewer fields than DataEntity: no MemberId, HeadImgUrl, praise or Badge fields, and
         * no further nested comment.
         */
        public static class CiteCommentEntity {

            private int Id;
            private String NickName;
            private String Content;
            /**
             * Typed as Object, while DataEntity.CommentTime is a String, so callers must check the
             * runtime type before formatting or comparing it.
             */
            private Object CommentTime;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                this.Id = id;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                this.NickName = nickName;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                this.Content = content;
            }

            public Object getCommentTime() {
                return CommentTime;
            }

            public void setCommentTime(Object commentTime) {
                this.CommentTime = commentTime;
            }
        }
    }
}
