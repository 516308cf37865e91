/*
 * Holds two int values, a help string and a list of DataEntity records, each carrying one int and
 * two Strings. Only getDay adds logic; every other accessor passes its value through unchanged.
 */
package com.lansator.sportsapp.model.sign;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

public class SignModel extends ABaseModel {

    private int HasWeekReward;
    private int HasDayReward;
    private String HelpUrl;
    private List<DataEntity> Data;

    public String getHelpUrl() {
        return HelpUrl;
    }

    public void setHelpUrl(String HelpUrl) {
        this.HelpUrl = HelpUrl;
    }

    public int getHasDayReward() {
        return HasDayReward;
    }

    public void setHasDayReward(int HasDayReward) {
        this.HasDayReward = HasDayReward;
    }

    public int getHasWeekReward() {
        return HasWeekReward;
    }

    public void setHasWeekReward(int HasWeekReward) {
        this.HasWeekReward = HasWeekReward;
    }

    /**
     * Returns the field as is, so unlike SignListModel.getData it yields null when no list was
     * set.
     */
    public List<DataEntity> getData() {
        return Data;
    }

    public void setData(List<DataEntity> Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        /**
         * IsSign : 1
         * Day : 01
         * Month : 1
         */

        private int IsSign;
        private String Day;
        private String Month;

        public String getMonth() {
            return Month;
        }

        public void setMonth(String Month) {
            this.Month = Month;
        }

        /**
         * Turns both null and "" into "", so callers always get a non-null day string; getMonth
         * has no such fallback and may return null.
         */
        public String getDay() {
            return TextUtils.isEmpty(Day) ? "" : Day;
        }

        public void setDay(String Day) {
            this.Day = Day;
        }

        public int getIsSign() {
            return IsSign;
        }

        public void setIsSign(int IsSign) {
            this.IsSign = IsSign;
        }
    }
}
