/*
 * Pages ColumnListInfo rows under one theme, whose id, name, color, display type and icon sit in
 * ThemeEntity, with key and lastId strings kept alongside; a null list reads as empty.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;
import com.lansator.bst.model.home.column.ColumnListInfo;

import java.util.Collections;
import java.util.List;

public class DiscoveryShowListInfo {

    /**
     * Stored as a string: getHasNext returns it raw, while hasNext() reports true only for exactly
     * "1", so null or "0" read as false.
     */
    private String hasNext;
    private ThemeEntity theme;
    private String key;
    private String lastId;
    private List<ColumnListInfo.ListEntity> list;

    public List<ColumnListInfo.ListEntity> getList() {
        return list == null ? Collections.<ColumnListInfo.ListEntity>emptyList() : list;
    }

    public String getKey() {
        return key;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getLastId() {
        return lastId;
    }

    public ThemeEntity getTheme() {
        return theme;
    }

    public boolean hasNext() {
        return "1".equals(hasNext);
    }

    public static class ThemeEntity {

        private String id;
        private String name;
        private String color;
        /**
         * Gson maps the display_type JSON key onto this field.
         */
        @SerializedName("display_type")
        private String displayType;
        private String icon;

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

        public String getIcon() {
            return icon;
        }
    }
}
