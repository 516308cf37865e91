/*
 * One page of comments split into essence, hot and latest lists, each returned as an empty list
 * when null. lastId and hasNext hold the paging state.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HotNewsDetailCommentList {

    /**
     * hasNext and lastId have no SerializedName, so the JSON keys must be exactly these names.
     * hasNext is a string, not a boolean.
     */
    private String hasNext;
    private String lastId;
    //精彩评论
    @SerializedName("essence_list")
    private List<HotNewsDetailCommentItem> essenceList;
    // 高赞评论
    @SerializedName("hot_list")
    private List<HotNewsDetailCommentItem> hotList;
    //最新评论
    private List<HotNewsDetailCommentItem> list;

    public List<HotNewsDetailCommentItem> getEssenceList() {
        return essenceList == null? Collections.<HotNewsDetailCommentItem>emptyList():essenceList;
    }

    public List<HotNewsDetailCommentItem> getHotList() {
        return hotList == null? Collections.<HotNewsDetailCommentItem>emptyList():hotList;
    }

    public List<HotNewsDetailCommentItem> getList() {
        return list == null? Collections.<HotNewsDetailCommentItem>emptyList():list;
    }

    public String getHasNext() {
        return hasNext;
    }

    /**
     * Returns true only for the string "1". getHasNext still returns the raw value.
     */
    public boolean hasNext(){return "1".equals(hasNext);}

    public String getLastId() {
        return lastId;
    }


}
