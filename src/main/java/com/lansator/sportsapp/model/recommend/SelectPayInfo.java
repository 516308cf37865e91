/*
 * Holds the available payment options under Data as a list, each a method string with an icon, and
 * getData() returns that list directly, or null when it is never filled.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 可选的支付方式
 */
public class SelectPayInfo extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private String method;
        private String icon;

        public String getMethod() {
            return method;
        }

        public String getIcon() {
            return icon;
        }
    }
}
