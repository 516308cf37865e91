/*
 * Gson model of a paged home feed made of sections. Each ListEntity section has an id, a name, a
 * display_type code and two lists of ColumnListInfo.ListEntity items, so news items share the
 * column item model, including its cached span text. Every list getter returns an immutable empty
 * list instead of null.
 */
package com.lansator.bst.model.home.column;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class HomeNewsListInfo {
    /**
     * 滚动栏
     */
    public static final String DP_TYPE_ROLL = "1";
    /**
     * 带置顶的普通新闻
     */
    public static final String DP_TYPE_COMMON_TOP = "2";
    /**
     * 普通新闻
     */
    public static final String DP_TYPE_COMMON = "4";

    private String lastId;
    private String key;
    private List<ListEntity> list;
    private String hasNext;

    public String getKey() {
        return key;
    }

    public String getLastId() {
        return lastId;
    }

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    /**
     * Only the exact string "1" means another page; null or any other value gives false.
     */
    public boolean isHasNext() {
        return "1".equals(hasNext);
    }

    public static class ListEntity {
        private String id;
        private String name;
        @SerializedName("display_type")
        private String displayType;
        @SerializedName("top_news")
        private List<ColumnListInfo.ListEntity> topNews;
        @SerializedName("common_news")
        private List<ColumnListInfo.ListEntity> commonNews;

        public String getName() {
            return name;
        }

        /**
         * Returned as the raw String, so compare it with equals against the DP_TYPE codes.
         */
        public String getDisplayType() {
            return displayType;
        }

        public List<ColumnListInfo.ListEntity> getTopNews() {
            return topNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : topNews;
        }

        public List<ColumnListInfo.ListEntity> getCommonNews() {
            return commonNews == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : commonNews;
        }

        public String getId() {
            return id;
        }
    }
}
