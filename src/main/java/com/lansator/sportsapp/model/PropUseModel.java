/*
 * Wraps, on top of ABaseModel, a DataEntity that holds a list of PropUseData items and a hasNext
 * flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class PropUseModel extends ABaseModel {
    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    private DataEntity Data;

    public static class DataEntity {
        private boolean hasNext;
        private List<PropUseData> list;

        /**
         * When no list is set, returns a new empty list without storing it. Items added to that
         * returned list are not kept in the entity, so a list that should hold items must be
         * passed to setList.
         */
        public List<PropUseData> getList() {
            return list == null ? new ArrayList<PropUseData>() : list;
        }

        public void setList(List<PropUseData> list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

    }
}
