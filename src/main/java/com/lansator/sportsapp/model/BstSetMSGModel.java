/*
 * A response whose Data pairs a product list with a group list, both returned directly by their
 * getters.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 消息设置: 订阅的产品和分组
 */
public class BstSetMSGModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private List<BstReferalSquareItem> products;
        private List<BstSetMSGGroupsModel> groups;

        public List<BstReferalSquareItem> getProducts() {
            return products;
        }

        public List<BstSetMSGGroupsModel> getGroups() {
            return groups;
        }
    }
}
