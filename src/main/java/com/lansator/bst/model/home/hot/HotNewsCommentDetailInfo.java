/*
 * Holds one comment together with its replies and paging state. hasNext returns true only when the
 * string field equals "1", so null or any other value reads as false.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotNewsCommentDetailInfo {

    private String lastId;
    private String hasNext;
    private HotNewsDetailCommentItem comment;
    @SerializedName("reply_list")
    private List<HotNewsDetailCommentItem> replyList;

    public HotNewsDetailCommentItem getComment() {
        return comment;
    }

    public List<HotNewsDetailCommentItem> getReplyList() {
        // Unlike the other list getters, this returns the field as it is, which is null when
        // reply_list is absent.
        return replyList;
    }

    public String getLastId() {
        return lastId;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }
}
