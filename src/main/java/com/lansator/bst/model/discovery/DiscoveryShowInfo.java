/*
 * Pages a list of themed sections, each with id, name, color, display type, icon, title image and
 * a list of ColumnListInfo rows, alongside lastId, key and a boolean hasNext.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class DiscoveryShowInfo {

    /**
     * String codes published for callers; nothing here compares them with displayType.
     */
    public static final String DP_TYPE_DOUBLE = "1";
    public static final String DP_TYPE_SINGLE = "2";

    private String lastId;
    /**
     * A boolean here, while DiscoveryShowListInfo and DiscoveryVideoListInfo keep hasNext as a
     * string checked against "1".
     */
    private boolean hasNext;
    private List<ListEntity> list;
    private String key;

    public List<ListEntity> getList() {
        return list == null ? Collections.<ListEntity>emptyList() : list;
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
        private String name;
        private String color;
        /**
         * Gson maps the display_type and title_img JSON keys onto these camel-case fields.
         */
        @SerializedName("display_type")
        private String displayType;
        private String icon;
        private List<ColumnListInfo.ListEntity> news;
        @SerializedName("title_img")
        private String titleImg;

        public String getTitleImg() {
            return titleImg;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getColor() {
            return color;
        }

        public String getDisplayType() {
            return displayType;
        }

        public List<ColumnListInfo.ListEntity> getNews() {
            // A null news list reads as the shared immutable empty list.
            return news == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : news;
        }

        public String getIcon() {
            return icon;
        }


    }
}
