/*
 * Holds the price options and the privilege list for the plus membership. It reuses the privilege
 * entry type from VipPlusIndexInfo, and both list getters turn a missing list into an empty one,
 * so callers can loop over them without null checks.
 */
package com.lansator.bst.model.home.plus;

import java.util.Collections;
import java.util.List;

public class VipPlusApplyInfo {

    /**
     * 价格配置
     */
    private List<PricesEntity> prices;
    /**
     * 特权
     */
    private List<VipPlusIndexInfo.PrivilegesEntity> privileges;

    public List<PricesEntity> getPrices() {
        return prices == null ? Collections.emptyList() : prices;
    }

    public List<VipPlusIndexInfo.PrivilegesEntity> getPrivileges() {
        return privileges == null ? Collections.emptyList() : privileges;
    }

    /**
     * One price option. The id, day count and price are all kept as strings, so any arithmetic on
     * them needs the caller to parse them first.
     */
    public static class PricesEntity {
        /**
         * 类型id
         */
        private String id;
        /**
         * 天数
         */
        private String day;
        /**
         * 所需价格
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getDay() {
            return day;
        }

        public String getPrice() {
            return price;
        }
    }
}
