/*
 * Holds a page of discovery topics: Data wraps a HasNext flag and a list of entries, each with a
 * topic string, an int topic id and a live count. Further response fields are inherited from
 * ABaseModel.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现话题数据Model
 */

public class TopicModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private boolean HasNext;
        private List<ListEntity> list;

        public boolean isHasNext() {
            return HasNext;
        }

        public void setHasNext(boolean HasNext) {
            this.HasNext = HasNext;
        }

        public List<ListEntity> getList() {
            // With no list set, each call returns a new empty ArrayList that is not stored, so
            // items added to it are lost; use setList to keep them. Callers can still iterate
            // without a null check.
            return list == null ? new ArrayList<ListEntity>() : list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            private String topic;

            /**
             * topicId and liveCount default to 0 when unset.
             */
            private int topicId;

            private int liveCount;

            public int getTopicId() {
                return topicId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public String getTopic() {
                return topic;
            }

            public void setTopic(String topic) {
                this.topic = topic;
            }

            public int getLiveCount() {
                return liveCount;
            }

            public void setLiveCount(int liveCount) {
                this.liveCount = liveCount;
            }
        }
    }
}
