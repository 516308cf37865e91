/*
 * Wraps, on top of ABaseModel, a DataEntity that holds a list of PropUseData items and a HasNext
 * flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class PropUserDarenModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity value) {
        this.Data = value;
    }

    public static class DataEntity {
        private boolean HasNext;
        private List<PropUseData> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean value) {
            this.HasNext = value;
        }

        /**
         * When no list is set, returns a new empty list without storing it. Items added to that
         * returned list are lost, so a list that should hold items must be passed to setList.
         */
        public List<PropUseData> getList() {
            return list == null ? new ArrayList<PropUseData>() : list;
        }

        public void setList(List<PropUseData> value) {
            this.list = value;
        }

    }
}
