/*
 * Holds the data for an expert product page: top lists by wins and by purchases, characteristic
 * products, experts, tabs, groups and packages, each a list of a nested or shared entity. Most
 * list getters return a new ArrayList when the field is null, so the caller gets a writable list,
 * but changes to it are lost because the field stays null. getPackages instead returns the
 * immutable shared empty list. Packages reuse VipAreaInfo.GroupsEntity, so they carry its price,
 * original price and tag fields.
 */
package com.lansator.bst.model.product.expert;

import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.VipAreaInfo;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductExpertModel {
    public static final String GROUP_TYPE_PACKAGE = "1";
    public static final String GROUP_TYPE_CLICK = "2";

    private List<RaidersModle> winTop;
    private List<RaidersModle> buyTop;
    private List<CharacTerEntity> character;
    private List<ExpertListEntity> expertList;
    private List<TabsEntity> tabs;
    private List<GroupsEntity> groups;

    private List<VipAreaInfo.GroupsEntity> packages;

    public List<RaidersModle> getWinTop() {
        // When the field is null, each call returns a different new list, and adding to one of
        // them does not change the model.
        return winTop == null ? new ArrayList<RaidersModle>() : winTop;
    }

    public List<RaidersModle> getBuyTop() {
        return buyTop == null ? new ArrayList<RaidersModle>() : buyTop;
    }


    public List<CharacTerEntity> getCharacter() {
        return character == null ? new ArrayList<CharacTerEntity>() : character;
    }

    public List<ExpertListEntity> getExpertList() {
        return expertList == null ? new ArrayList<ExpertListEntity>() : expertList;
    }

    public List<TabsEntity> getTabs() {
        return tabs == null ? new ArrayList<TabsEntity>() : tabs;
    }

    public List<GroupsEntity> getGroups() {
        return groups == null ? new ArrayList<GroupsEntity>() : groups;
    }

    public List<VipAreaInfo.GroupsEntity> getPackages() {
        // Unlike the getters above, this returns Collections.emptyList when the field is null, and
        // that list rejects add.
        return packages == null ? Collections.<VipAreaInfo.GroupsEntity>emptyList() : packages;
    }

    /**
     * Group entry for this page. Unlike VipAreaInfo.GroupsEntity, it names the original price
     * oriPrice and adds win and buy flags, a location and a count, all without setters.
     */
    public static class GroupsEntity {

        private String groupId;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        private String url;
        private String location;
        private String type;
        private String count;
        private boolean isWin;
        private boolean isBuy;
        private String price;
        private String oriPrice;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public String getUrl() {
            return url;
        }

        public String getLocation() {
            return location;
        }

        public boolean isWin() {
            return isWin;
        }

        public String getType() {
            return type;
        }

        public String getCount() {
            return count;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }
    }

    /**
     * Tab entry whose fields are all read-only; isTop is a boolean, while scroll is kept as a
     * string.
     */
    public static class TabsEntity {

        private String type;
        private String title;
        private String summary;
        private String desc;
        private String icon;
        private String newCount;
        private boolean isTop;
        private String url;
        private String scroll;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getNewCount() {
            return newCount;
        }

        public String getUrl() {
            return url;
        }

        public String getScroll() {
            return scroll;
        }

        public boolean isTop() {
            return isTop;
        }
    }

    public static class ExpertListEntity {

        private String expertId;
        private String expertName;
        private String headImg;
        private String tjCount;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTjCount() {
            return tjCount;
        }


        /**
         * Tests tjCount, as this class has no newCount field. True only when NumberUtil.toInt
         * gives a value above zero, e.g. "5" gives true and "0" gives false.
         */
        public boolean hasNew(){
            return NumberUtil.toInt(tjCount)>0;
        }
    }

    /**
     * The only nested class here with setters, so its values can be changed after creation; its
     * field and accessor names keep their snake_case form.
     */
    public static class CharacTerEntity {

        private String product_id;
        private String product_name;
        private String desc;
        private String tag;
        private String win_week;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getWin_week() {
            return win_week;
        }

        public void setWin_week(String win_week) {
            this.win_week = win_week;
        }
    }
}
