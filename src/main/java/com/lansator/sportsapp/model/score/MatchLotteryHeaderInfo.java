/*
 * Wraps a header payload in one DataEntity that groups buy information, a price string, an
 * odds-trend table and two flags, which callers read through isBuy() and hasData().
 */
package com.lansator.sportsapp.model.score;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.dataActuary.DataActuaryBuyInfo;
import com.lansator.sportsapp.model.dataActuary.OddsTrendTableData;

public class MatchLotteryHeaderInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {
        private DataActuaryBuyInfo buyInfo;
        private String price;
        private OddsTrendTableData data;

        /**
         * Bound from the key isBuy. Its setter is named setIsBuy while its getter is isBuy(), and
         * both booleans default to false when their keys are absent.
         */
        private boolean isBuy;

        private boolean hasData;

        public DataActuaryBuyInfo getBuyInfo() {
            return buyInfo;
        }

        public void setBuyInfo(DataActuaryBuyInfo buyInfo) {
            this.buyInfo = buyInfo;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setIsBuy(boolean buy) {
            isBuy = buy;
        }

        public boolean hasData() {
            return hasData;
        }

        public void setHasData(boolean hasData) {
            this.hasData = hasData;
        }

        /**
         * No setter exists for data, so it is filled only during deserialization.
         */
        public OddsTrendTableData getData() {
            return data;
        }

    }
}
