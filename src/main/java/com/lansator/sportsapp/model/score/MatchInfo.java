/*
 * Holds venue details for a match in a DataBean. Four of its getters replace a null or empty value
 * with "未知", and notData builds on those getters plus getWeather.
 */
package com.lansator.sportsapp.model.score;

import android.text.TextUtils;

import com.lansator.sportsapp.model.ABaseModel;

public class MatchInfo extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        private String capacity;
        private String localtime;
        private String referee;
        private String spectator;
        private String stadium;
        private String weather;
        /**
         * Starts at 0 and is changed only by setItemType.
         */
        private int itemType;

        // true when every shown field is empty, a full-width space or "未知"
        public boolean notData(){
            return ("　".equals(getWeather())||TextUtils.isEmpty(getWeather())||"未知".equals(getWeather()))&&
                    ("　".equals(getCapacity())||TextUtils.isEmpty(getCapacity())||"未知".equals(getCapacity()))&&
                    ("　".equals(getStadium())||TextUtils.isEmpty(getStadium())||"未知".equals(getStadium()))&&
                    ("　".equals(getLocaltime())||TextUtils.isEmpty(getLocaltime())||"未知".equals(getLocaltime()))&&
                    ("　".equals(getReferee())||TextUtils.isEmpty(getReferee())||"未知".equals(getReferee()));

        }

        public String getWeather() {
            // Unlike the other string getters, this one returns null or empty exactly as stored.
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getSpectator() {
            // Never returns null or empty: a missing value comes back as "未知", so callers can
            // display it directly but can no longer tell it from a literal "未知"; getStadium,
            // getCapacity, getLocaltime and getReferee behave the same way.
            return TextUtils.isEmpty(spectator)?"未知":spectator;
        }

        public void setSpectator(String spectator) {
            this.spectator = spectator;
        }

        public String getStadium() {
            return TextUtils.isEmpty(stadium)?"未知":stadium;
        }

        public void setStadium(String stadium) {
            this.stadium = stadium;
        }

        public String getCapacity() {
            return TextUtils.isEmpty(capacity)?"未知":capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getLocaltime() {
            return TextUtils.isEmpty(localtime)?"未知":localtime;
        }

        public void setLocaltime(String localtime) {
            this.localtime = localtime;
        }

        public String getReferee() {
            return TextUtils.isEmpty(referee)?"未知":referee;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
