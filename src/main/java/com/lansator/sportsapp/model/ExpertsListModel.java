/*
 * Carries a plain list of experts, each with an id, a name and a head image, under Data in an
 * ABaseModel response.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 专家列表
 */
public class ExpertsListModel extends ABaseModel {

    /**
     * Null when nothing set it, so callers handle both a null and an empty list.
     */
    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * A String id, the same type as in ExpertSearchModle rows.
         */
        private String expertId;
        private String expertName;
        private String headImg;

        public String getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
