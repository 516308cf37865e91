/*
 * Holds update counts for two match groups as strings. hasEurope and hasAsia each turn one count
 * into a flag that is true only when NumberUtil.toInt gives a value above zero, so asiaCount "2"
 * gives true and "0" gives false.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

/**
 * 对阵更新的个数
 */
public class SingleNewCountInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public static class DataEntity {

        private String asiaCount;
        private String europeCount;

        public String getEuropeCount() {
            return europeCount;
        }

        public String getAsiaCount() {
            return asiaCount;
        }

        public boolean hasEurope() {
            return NumberUtil.toInt(europeCount) > 0;
        }

        public boolean hasAsia() {
            return NumberUtil.toInt(asiaCount) > 0;
        }
    }
}
