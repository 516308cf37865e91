/*
 * A paged index of hot-topic groups. hasNext, lastId and key hold the paging state, and each
 * ListEntity carries a display type, a colour and a list of ColumnListInfo news entries. Both list
 * getters return an empty list instead of null, so callers can iterate without null checks.
 */
package com.lansator.bst.model.home.hot;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

/**
 * Description : 热点索引
 */

public class HomeHotIndexInfo {

    /**
     * These codes are Strings, so they must be compared with equals, not ==.
     */
    public static final String DP_TYPE_HOT = "2";//热点
    public static final String DP_TYPE_ROLL = "3";//滚动
    public static final String DP_TYPE_DISC = "4";//分类

    /**
     * These fields have no SerializedName, so the JSON keys must match the field names exactly.
     */
    private boolean hasNext;
    private String lastId;
    private String key;
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list == null? Collections.<ListEntity>emptyList():list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public String getLastId() {
        return lastId;
    }

    public String getKey() {
        return key;
    }

    public static class ListEntity {

        private String id;
        @SerializedName("title_img")
        private String titleImg;
        private String name;
        /**
         * display_type arrives as a string. Compare it with the DP_TYPE_ values using equals.
         */
        @SerializedName("display_type")
        private String displayType;
        private List<ColumnListInfo.ListEntity> news;
        /**
         * color: 最新	黄
         热点	红
         滚动	黑
         分类	红
         不填写则黑
         */
        private String color;

        public String getTitleImg() {
            return titleImg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDisplayType() {
            return displayType;
        }

        public List<ColumnListInfo.ListEntity> getNews() {
            return news == null? Collections.<ColumnListInfo.ListEntity>emptyList():news;
        }

        public String getColor() {
            return color;
        }
    }
}
