/*
 * Holds the options for publishing a tip under Data: the user's discount details, a list of
 * discount choices and a list of price choices. Each choice pairs an id with a display value and a
 * valid flag, and the getters return the stored lists and objects directly.
 */
package com.lansator.sportsapp.model.promotion;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 发布推介的价格和折扣选项
 */
public class PromotionPriceModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private DiscountInfo discountInfo;
        private List<DiscountListEntity> discountList;
        private List<PriceListEntity> priceList;

        public DiscountInfo getDiscountInfo() {
            return discountInfo;
        }

        public List<DiscountListEntity> getDiscountList() {
            return discountList;
        }

        public List<PriceListEntity> getPriceList() {
            return priceList;
        }

        /**
         * discount is HTML shown in the help popup.
         */
        public static class DiscountInfo {

            private String info;
            /**
             * level, commission and next are all strings, so nothing here compares levels
             * numerically.
             */
            private String level;
            private String commission;
            private String next;
            private String discount;

            public String getInfo() {
                return info;
            }

            public String getLevel() {
                return level;
            }

            public String getCommission() {
                return commission;
            }

            public String getNext() {
                return next;
            }

            public String getDiscount() {
                return discount;
            }
        }

        /**
         * DiscountListEntity and PriceListEntity have the same three fields but are distinct
         * types, so one cannot be passed where the other is expected, and code handling both must
         * be written twice or go through a shared mapping.
         */
        public static class DiscountListEntity {

            private int id;
            private String val;
            /**
             * valid is false by default, so an entry whose flag was never filled reads as not
             * valid.
             */
            private boolean valid;

            public int getId() {
                return id;
            }

            public String getVal() {
                return val;
            }

            public boolean isValid() {
                return valid;
            }
        }

        public static class PriceListEntity {

            private int id;
            private String val;
            private boolean valid;

            public int getId() {
                return id;
            }

            public String getVal() {
                return val;
            }

            public boolean isValid() {
                return valid;
            }
        }
    }
}
