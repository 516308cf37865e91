/*
 * Pages purchase log rows: hasNext tells whether more rows follow, and each row carries date,
 * product name and money as strings.
 */
package com.lansator.bst.model.account;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserBuyLogInfo {

    private boolean hasNext;
    private List<ListEntity> list;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<ListEntity> getList() {
        // A null list reads as the shared immutable empty list, so callers can loop without a null
        // check but must not add to it.
        return list==null? Collections.<ListEntity>emptyList():list;
    }

    public static class ListEntity {

        private String date;
        /**
         * Gson fills this from the JSON key product_name.
         */
        @SerializedName("product_name")
        private String productName;
        private String money;

        public String getDate() {
            return date;
        }

        public String getMoney() {
            return money;
        }

        public String getProductName() {
            return productName;
        }

    }
}
