/*
 * Combines one package's display and purchase info with its past tips, both under Data: getInfo()
 * gives the package and getMessages() gives the BstProductInfoItem list. Fields are only read
 * through getters, so anything not filled from outside stays null or 0.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.model.BstProductInfoItem;

import java.util.List;

/**
 * 包赢套餐: 套餐信息和往期推介
 */
public class PackWinModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private InfoBean info;
        /**
         * messages may be null rather than just empty, since nothing initialises it.
         */
        private List<BstProductInfoItem> messages;

        public InfoBean getInfo() {
            return info;
        }

        public List<BstProductInfoItem> getMessages() {
            return messages;
        }

        /**
         * status 0 means not bought yet; price is in V per period.
         */
        public static class InfoBean {

            private String img;
            private String name;
            private String countDesc;
            private String desc;
            private String priceDesc;
            private String left;
            private String transcripts;
            /**
             * price and status are ints, so numeric checks use these two, while the related
             * priceDesc and left are strings and would need parsing first.
             */
            private int price;
            private int status;
            /**
             * buyUrl is kept as given, and nothing here checks that it is present before it is
             * used.
             */
            private String buyUrl;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getCountDesc() {
                return countDesc;
            }

            public String getDesc() {
                return desc;
            }

            public String getPriceDesc() {
                return priceDesc;
            }

            public String getLeft() {
                return left;
            }

            public String getTranscripts() {
                return transcripts;
            }

            public int getPrice() {
                return price;
            }

            public int getStatus() {
                return status;
            }

            public String getBuyUrl() {
                return buyUrl;
            }
        }
    }
}
