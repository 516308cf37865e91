/*
 * Holds an expert profile with two product lists, a group entry and a list of newest items, mapped
 * from JSON by Gson, as the SerializedName on newList shows. The list getters never return null:
 * js and jh fall back to a fresh ArrayList on each call, while newList and the group's list fall
 * back to an immutable empty list. Fields without setters are still filled, because Gson writes
 * fields directly.
 */
package com.lansator.sportsapp.model.product;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.product.ProductListItem;
import com.lansator.sportsapp.model.home.TjListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 专家详情
 */

public class ExpertDetail {

    private ExpertBean expert;
    private List<ProductListItem> js;
    private List<ProductListItem> jh;
    private GroupEntity group;
    /**
     * The JSON key is new_list; without this annotation Gson would look for a key named newList
     * and leave the field null.
     */
    @SerializedName("new_list")
    private List<TjListItem> newList;



    public ExpertBean getExpert() {
        return expert;
    }

    public void setExpert(ExpertBean expert) {
        this.expert = expert;
    }

    /**
     * When js is null a new empty ArrayList is built on every call, so items added to it are lost
     * and two calls return different lists. Once js is set, the stored list itself is returned and
     * changes through it persist.
     */
    public List<ProductListItem> getJs() {
        return js==null? new ArrayList<ProductListItem>():js;
    }

    public void setJs(List<ProductListItem> js) {
        this.js = js;
    }

    /**
     * Same null fallback as getJs, applied to jh.
     */
    public List<ProductListItem> getJh() {
        return jh==null? new ArrayList<ProductListItem>():jh;
    }

    public void setJh(List<ProductListItem> jh) {
        this.jh = jh;
    }

    /**
     * Returns null when the payload has no group; unlike the list getters there is no fallback.
     */
    public GroupEntity getGroup() {
        return group;
    }

    /**
     * Collections.emptyList() is immutable, so when newList is null, calling add on the result
     * throws UnsupportedOperationException, which getJs does not.
     */
    public List<TjListItem> getNewList() {
        return newList==null?Collections.<TjListItem>emptyList():newList;
    }


    /**
     * Expert profile block; every getter returns its field as stored, with no null fallback.
     */
    public static class ExpertBean {

        private String expertId;
        private String expertName;
        private String expertDesc;
        private String headImg;
        private String bigImg;
        private String summary;
        private String winMonth;
        /**
         * The getter is named isIsAttention because the field already starts with is; Gson matches
         * the JSON key isAttention by field name, not by getter.
         */
        private boolean isAttention;
        /**
         * No setter; primitive, so it reads false unless the payload sets it.
         */
        private boolean hasJoint;//是否有联合购买

        public String getExpertId() {
            return expertId;
        }

        public void setExpertId(String expertId) {
            this.expertId = expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public void setExpertName(String expertName) {
            this.expertName = expertName;
        }

        public String getExpertDesc() {
            return expertDesc;
        }

        public void setExpertDesc(String expertDesc) {
            this.expertDesc = expertDesc;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getBigImg() {
            return bigImg;
        }

        public void setBigImg(String bigImg) {
            this.bigImg = bigImg;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getWinMonth() {
            return winMonth;
        }

        public void setWinMonth(String winMonth) {
            this.winMonth = winMonth;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isHasJoint() {
            return hasJoint;
        }
    }

    public static class GroupEntity {
        /**
         * info :
         * list : [{"matchId":11934052,"endTime":"2017-05-31 03:10:00","cpInfo":{"lotId":200082,"lotPlay":"1,2","lotName":"主客","lotOption":"0","lotHandicap":""},"cpName":"主客","handicap":"","gameType":"","lotPlayName":""},{"matchId":11739642,"endTime":"2017-05-31 03:10:00","cpInfo":{"lotId":200082,"lotPlay":"1,2","lotName":"主客","lotOption":"0","lotHandicap":""},"cpName":"主客","handicap":"","gameType":"","lotPlayName":""}]
         */

        private String info;
        private List<QuickWinListInfo.GroupItem> list;

        public String getInfo() {
            return info;
        }


        /**
         * Same immutable empty fallback as getNewList: a caller can loop over the result without a
         * null check but cannot add to it.
         */
        public List<QuickWinListInfo.GroupItem> getList() {
            return list==null?Collections.<QuickWinListInfo.GroupItem>emptyList():list;
        }

    }
}
