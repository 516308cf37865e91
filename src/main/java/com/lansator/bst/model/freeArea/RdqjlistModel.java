/*
 * Response model for a paged list that adds a nested data object to ABaseModel; the nested object
 * holds the list items and an integer more-pages flag.
 */
package com.lansator.bst.model.freeArea;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * Function: 热点单列表
 */

public class RdqjlistModel extends ABaseModel {

    /**
     * The field name itself is capitalised, so Gson's default naming reads it from a JSON key
     * "Data".
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        /**
         * Kept as a raw int; the class gives no meaning to its values.
         */
        private int hasNext;
        private List<FreeBallListModel> list;


        public int getHasNext() {
            return hasNext;
        }

        public void setHasNext(int hasNext) {
            this.hasNext = hasNext;
        }

        public List<FreeBallListModel> getList() {
            // Unlike the other list models, this returns the field as it is, so it can be null and
            // callers must check before iterating.
            return list;
        }

        public void setList(List<FreeBallListModel> list) {
            this.list = list;
        }
    }
}
