/*
 * Lists packages, each with id, icon, money, num, hot and default values kept as strings; a
 * missing list reads as empty.
 */
package com.lansator.bst.model.discovery;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * Description : 波币套餐
 */

public class BoleRechargeListInfo {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        // Returns the shared immutable empty list when list is null, so callers loop without a
        // null check but cannot add.
        return list == null ? Collections.<ListEntity>emptyList() : list;
    }

    public static class ListEntity {

        private String id;
        private String icon;
        private String money;
        private String num;
        private String hot;
        /**
         * The JSON key default is a Java keyword, so Gson maps it onto defaultX instead.
         */
        @SerializedName("default")
        private String defaultX;

        public String getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }

        public String getHot() {
            return hot;
        }

        public String getDefaultX() {
            return defaultX;
        }
    }
}
