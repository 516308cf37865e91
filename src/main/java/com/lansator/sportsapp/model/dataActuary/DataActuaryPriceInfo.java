/*
 * Wraps one DataEntity that offers up to five DataActuaryBuyInfo entries, each reachable only
 * through its getter.
 */
package com.lansator.sportsapp.model.dataActuary;

import com.lansator.sportsapp.model.ABaseModel;

public class DataActuaryPriceInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public void setData(DataEntity data) {
        Data = data;
    }

    /**
     * The entity has no setters, so its five slots stay null unless filled by code that writes
     * fields directly. Callers must null-check each one.
     */
    public static class DataEntity {
        private DataActuaryBuyInfo nowBuy;
        private DataActuaryBuyInfo addBuy;
        private DataActuaryBuyInfo updateBuy;
        private DataActuaryBuyInfo buy58;
        private DataActuaryBuyInfo buy138;

        public DataActuaryBuyInfo getNowBuy() {
            return nowBuy;
        }

        public DataActuaryBuyInfo getAddBuy() {
            return addBuy;
        }

        public DataActuaryBuyInfo getUpdateBuy() {
            return updateBuy;
        }

        public DataActuaryBuyInfo getBuy58() {
            return buy58;
        }

        public DataActuaryBuyInfo getBuy138() {
            return buy138;
        }
    }
}
