/*
 * Wraps the expert live list payload under ABaseModel as three lists: topic and type, both of
 * ExpertTypeAndTopIC, and expert, of ExpertLiveInfoData. Each getter substitutes a new empty
 * ArrayList for a null field without storing it. Reading is therefore null-free, but items added
 * to that fallback list are dropped.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:专家直播列表model
 */
public class ExpertsLiveList extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * topic and type share one element type, so only the setter used tells their contents
         * apart.
         */
        private List<ExpertTypeAndTopIC> topic;
        private List<ExpertLiveInfoData> expert;
        private List<ExpertTypeAndTopIC> type;
        public List<ExpertTypeAndTopIC> getTopic() {
            return topic==null?new ArrayList<ExpertTypeAndTopIC>():topic;
        }

        public void setTopic(List<ExpertTypeAndTopIC> topic) {
            this.topic = topic;
        }

        public List<ExpertLiveInfoData> getExpert() {
            return expert==null?new ArrayList<ExpertLiveInfoData>():expert;
        }

        public void setExpert(List<ExpertLiveInfoData> expert) {
            this.expert = expert;
        }

        public List<ExpertTypeAndTopIC> getType() {
            return type==null?new ArrayList<ExpertTypeAndTopIC>():type;
        }

        public void setType(List<ExpertTypeAndTopIC> type) {
            this.type = type;
        }
    }
}
