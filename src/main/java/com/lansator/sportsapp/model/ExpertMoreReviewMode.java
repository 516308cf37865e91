/*
 * Holds one further page of expert reviews: a HasNext flag, false by default, plus an ArrayList of
 * ExpertLiveDetailItem, with the remaining fields coming from ABaseModel.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;

/**
 * Function:专家更多回顾
 */

public class ExpertMoreReviewMode extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private boolean HasNext;
        private ArrayList<ExpertLiveDetailItem> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        /**
         * Unlike the other wrappers of this item type, this getter has no null fallback and
         * returns null until setList runs.
         */
        public ArrayList<ExpertLiveDetailItem> getList() {
            return list;
        }

        public void setList(ArrayList<ExpertLiveDetailItem> list) {
            this.list = list;
        }
    }
}
