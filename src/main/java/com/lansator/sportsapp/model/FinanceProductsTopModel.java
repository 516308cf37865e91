/*
 * Holds a ranking of finance products split into two lists, good and poor, each with its own
 * title, plus one shared time text. DataEntity groups the two lists. GoodListEntity and
 * PoorListEntity are near copies; only good rows carry productTypeName. Every value, including
 * ranks, counts and scores, is a String, so any sorting or arithmetic needs parsing first. No
 * field has a setter.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 理财产品排行: 本周最好和最差的产品
 */
public class FinanceProductsTopModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * One time text covers the whole ranking rather than each row.
         */
        private String time;
        private String goodTitle;
        private String poorTitle;
        /**
         * Two lists instead of one list with a flag, so a row's side is known only from the getter
         * that returned it.
         */
        private List<GoodListEntity> goodList;
        private List<PoorListEntity> poorList;

        public String getTime() {
            return time;
        }

        public String getGoodTitle() {
            return goodTitle;
        }

        public String getPoorTitle() {
            return poorTitle;
        }

        public List<GoodListEntity> getGoodList() {
            return goodList;
        }

        public List<PoorListEntity> getPoorList() {
            return poorList;
        }

        /**
         * Same fields as PoorListEntity plus productTypeName; code that wants to treat both kinds
         * alike can't share one type.
         */
        public static class GoodListEntity {

            private String productId;
            private String productName;
            private String productImg;
            private String productDesc;
            /**
             * Rank is text: compared as strings, "10" sorts before "9", so parse to a number
             * before ordering.
             */
            private String productRank;
            private String productTypeName;
            private String publishCount;
            private String winDesc;
            /**
             * A String here, unlike RaidersProductListEntity where score is a double.
             */
            private String score;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getProductRank() {
                return productRank;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public String getWinDesc() {
                return winDesc;
            }

            public String getScore() {
                return score;
            }
        }

        /**
         * Lacks productTypeName, so a poor row has no type name to show.
         */
        public static class PoorListEntity {

            private String productId;
            private String productName;
            private String productImg;
            private String productDesc;
            private String productRank;
            private String publishCount;
            private String winDesc;
            private String score;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public String getProductRank() {
                return productRank;
            }

            public String getPublishCount() {
                return publishCount;
            }

            public String getWinDesc() {
                return winDesc;
            }

            public String getScore() {
                return score;
            }
        }
    }
}
