/*
 * Holds a list of package entries under Data, each with a group id, name, icon, link, a countdown
 * and a display flag.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 热门推荐页的套餐入口; leftTime is the countdown in seconds, display whether to show it.
 */
public class RecommendPackageModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private int groupId;
        private String name;
        private String icon;
        private String url;
        /**
         * leftTime is a long, so the countdown is not limited to int range; for example 3600 means
         * one hour left.
         */
        private long leftTime;
        private boolean display;

        public int getGroupId() {
            return groupId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public long getLeftTime() {
            return leftTime;
        }

        public boolean isDisplay() {
            return display;
        }
    }
}
