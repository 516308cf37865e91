/*
 * Gson model of one comment on a news item, with an optional embedded parent comment plus a praise
 * count and a had_praise flag. All values arrive as strings, and setPraise is the only method that
 * changes state, updating both praise fields locally.
 */
package com.lansator.bst.model.home.column;

import com.lansator.sportsapp.util.NumberUtil;

public class NewsCommentInfo {
    private String cid;
    private String news_id;
    private String uid;
    private String username;
    private String parent_id;
    private String message;
    private String status;
    private String praise;
    private String avatar_url;
    private String create_time;
    private String date;
    /**
     * Null when the JSON has no parent object; ParentEntity carries only display fields, without
     * ids.
     */
    private ParentEntity parent;
    private String had_praise;

    public String getCid() {
        return cid;
    }

    public String getNews_id() {
        return news_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getStatus() {
        return status;
    }

    public String getPraise() {
        return praise;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDate() {
        return date;
    }

    public ParentEntity getParent() {
        return parent;
    }

    public boolean hadPraise() {
        return "1".equals(this.had_praise);
    }

    /**
     * Marks the comment as praised and adds one to the count: praise "41" becomes "42", because
     * the int sum is computed first and then turned into a String by the trailing + "". It does
     * not check hadPraise, so every call adds one more.
     */
    public void setPraise() {
        this.had_praise = "1";
        this.praise = NumberUtil.toInt(this.praise) + 1 + "";
    }

    public static class ParentEntity {
        private String username;
        private String message;
        private String praise;
        private String avatar_url;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getMessage() {
            return message;
        }

        public String getPraise() {
            return praise;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
