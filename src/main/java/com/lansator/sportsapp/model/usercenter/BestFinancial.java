/*
 * Represents the financial-center response: data holds two lists, assistant entries and activity
 * entries. Both lists use the same FinancialItem shape of id, name, icon, url and num.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 最佳理财: 助手和活动入口
 */
public class BestFinancial extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * Either list may be null if never set, so check each one before building its row.
         */
        private List<FinancialItem> assistant;
        private List<FinancialItem> activity;

        public List<FinancialItem> getAssistant() {
            return assistant;
        }

        public List<FinancialItem> getActivity() {
            return activity;
        }

        /**
         * num is the unread count, as text; an item with a url opens it, otherwise its id picks the screen.
         */
        public static class FinancialItem {

            private String id;
            private String name;
            private String icon;
            private String url;
            /**
             * Held as text, so a badge count needs parsing; Integer.parseInt throws on an empty or
             * non-numeric value.
             */
            private String num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
