/*
 * Carries a list of named rows, each with a home value, an away value and an itemType int.
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class MatchEvent extends ABaseModel {

    /**
     * Null until set; each DataBean in it is independent of the others.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String Name;
        private String Home;
        private String Away;
        /**
         * Starts at 0; only setItemType changes it.
         */
        private int itemType;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        /**
         * Home and Away are returned exactly as stored, unlike the score models in this package
         * that pass values through NumberUtil.
         */
        public String getHome() {
            return Home;
        }

        public void setHome(String Home) {
            this.Home = Home;
        }

        public String getAway() {
            return Away;
        }

        public void setAway(String Away) {
            this.Away = Away;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
