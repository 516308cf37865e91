/*
 * Wraps a list of entry items, each with an int id, title, icon, url and an on/off status, read
 * only through getters.
 */
package com.lansator.sportsapp.model.main;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 侧边栏 / 直播间的活动入口 (红包页); id 2 is the free page, 5 the service page.
 */
public class RedPage extends ABaseModel {

    /**
     * Null until filled from outside, since no code here assigns it.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String icon;
        private String url;
        /**
         * A primitive boolean, so an item whose status was never filled reads as false.
         */
        private boolean status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
