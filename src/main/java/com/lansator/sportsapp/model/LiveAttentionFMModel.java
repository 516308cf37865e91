/*
 * Carries one page of ExpertLiveInfoData items plus a HasNext flag, on top of whatever ABaseModel
 * holds.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class LiveAttentionFMModel extends ABaseModel {

    private DataEntity Data;

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private boolean HasNext;

        private List<ExpertLiveInfoData> list;

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public void setList(List<ExpertLiveInfoData> list) {
            this.list = list;
        }

        public boolean isHasNext() {
            return HasNext;
        }

        /**
         * Null gives a new, unstored empty list on each call, so an empty page reads safely but
         * additions to it vanish.
         */
        public List<ExpertLiveInfoData> getList() {
            return list == null ? new ArrayList<>() : list;
        }

    }
}
