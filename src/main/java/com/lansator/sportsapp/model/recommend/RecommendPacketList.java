/*
 * Holds a list of package entries under Data, each with a group id, name, icon, description and
 * win text.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 推介套餐列表; groupId "1"/"2" open the package detail, "3"/"4" its list.
 */
public class RecommendPacketList extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * groupId is a String, so the routing check must use equals, for example
         * "1".equals(getGroupId()), which also stays false rather than throwing when it is null.
         */
        private String groupId;
        private String name;
        private String icon;
        private String desc;
        private String winInfo;

        public String getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public String getWinInfo() {
            return winInfo;
        }
    }
}
