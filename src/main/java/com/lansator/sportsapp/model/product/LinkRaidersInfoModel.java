/*
 * Wraps a response whose Data holds an int profit and a list of product items, with plain getters
 * and setters and no checks.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

/**
 * Describe:联赛攻略信息
 */

public class LinkRaidersInfoModel extends ABaseModel{

    /**
     * State : 1
     * Msg : 23
     */

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {
        /**
         * profit : 6
         */

        private int profit;
        /**
         * getTjList returns null if the list was never set, so guard before iterating; profit
         * reads 0 in the same case.
         */
        private List<BstProductInfoItem> tjList;

        public int getProfit() {
            return profit;
        }

        public void setProfit(int profit) {
            this.profit = profit;
        }

        public List<BstProductInfoItem> getTjList() {
            return tjList;
        }

        public void setTjList(List<BstProductInfoItem> tjList) {
            this.tjList = tjList;
        }
    }
}
