/*
 * Holds a strategy page: a list of recommended products, one summary of the user's level and
 * totals, and a per-product list of spending details. DataEntity groups the three parts, each a
 * nested type with getters only. Number types vary: scores and money amounts are doubles and
 * counts are ints, while grade and buyCount are strings, so each kind is compared in its own way.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 攻略: 推荐产品, 攻略汇总和各等级的花费明细
 */
public class RaidersDataModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * Any of the three parts can be null if nothing set it, so check each one alone.
         */
        private List<RaidersProductListEntity> raidersProductList;
        private RaidersTacticsEntity raidersTactics;
        private List<RaidersTacticsDetailListEntity> raidersTacticsDetailList;

        public List<RaidersProductListEntity> getRaidersProductList() {
            return raidersProductList;
        }

        public RaidersTacticsEntity getRaidersTactics() {
            return raidersTactics;
        }

        public List<RaidersTacticsDetailListEntity> getRaidersTacticsDetailList() {
            return raidersTacticsDetailList;
        }

        public static class RaidersProductListEntity {

            private String productId;
            private String productName;
            private String productImg;
            private String productDesc;
            private String gradeName;
            /**
             * Text here, unlike count in RaidersTacticsDetailListEntity, which is an int.
             */
            private String buyCount;
            private String winDesc;
            /**
             * A double here, while FinanceProductsTopModel keeps score as a String.
             */
            private double score;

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

            public String getGradeName() {
                return gradeName;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public String getWinDesc() {
                return winDesc;
            }

            public double getScore() {
                return score;
            }
        }

        /**
         * grade is the user's level (1 体验级 .. 4 白金级), sent as text.
         */
        public static class RaidersTacticsEntity {

            /**
             * Check a level with a string compare, for example "4".equals(grade), not grade == 4.
             */
            private String grade;
            private int total;
            private double score;
            /**
             * saving and consume are stored as sent; the class checks no link between them and
             * total.
             */
            private double saving;
            private double consume;

            public String getGrade() {
                return grade;
            }

            public int getTotal() {
                return total;
            }

            public double getScore() {
                return score;
            }

            public double getSaving() {
                return saving;
            }

            public double getConsume() {
                return consume;
            }
        }

        public static class RaidersTacticsDetailListEntity {

            private String productName;
            private int count;
            private double pay;
            /**
             * saving is stored as sent and is not derived here from pay and upgradePay.
             */
            private double upgradePay;
            private double saving;

            public String getProductName() {
                return productName;
            }

            public int getCount() {
                return count;
            }

            public double getPay() {
                return pay;
            }

            public double getUpgradePay() {
                return upgradePay;
            }

            public double getSaving() {
                return saving;
            }
        }
    }
}
