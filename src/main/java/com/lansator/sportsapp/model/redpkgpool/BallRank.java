/*
 * Carries a single DataBean payload with count and rank values kept as Strings, three boolean
 * flags, and sign and task texts. Data is null until setData runs, so callers must check it before
 * reading any field.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;

public class BallRank extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * profitCount, yesterday, weekRank and monthRank are stored and returned as Strings with
         * no parsing, so any numeric formatting comes from whoever sets them.
         */
        private String profitCount;
        private String yesterday;
        private String weekRank;
        private String monthRank;
        /**
         * canSign, hasTask and show default to false, so isCanSign, isHasTask and isShow all
         * return false until their setters run.
         */
        private boolean canSign;
        private boolean hasTask;
        private boolean show;
        /**
         * signText and taskText are independent of canSign and hasTask; nothing here keeps a text
         * in step with its flag.
         */
        private String signText;
        private String taskText;

        public String getSignText() {
            return signText;
        }

        public void setSignText(String signText) {
            this.signText = signText;
        }

        public String getTaskText() {
            return taskText;
        }

        public void setTaskText(String taskText) {
            this.taskText = taskText;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getProfitCount() {
            return profitCount;
        }

        public void setProfitCount(String profitCount) {
            this.profitCount = profitCount;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getWeekRank() {
            return weekRank;
        }

        public void setWeekRank(String weekRank) {
            this.weekRank = weekRank;
        }

        public String getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public boolean isCanSign() {
            return canSign;
        }

        public void setCanSign(boolean canSign) {
            this.canSign = canSign;
        }

        public boolean isHasTask() {
            return hasTask;
        }

        public void setHasTask(boolean hasTask) {
            this.hasTask = hasTask;
        }
    }
}
