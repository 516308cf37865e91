/*
 * Holds one product group's detail under Data: performance figures, price, button texts and the
 * user's follow and notify flags. Unlike most fields, the follower count and the two user flags
 * have setters, so they can be changed in place on the same instance.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 理财套餐 (产品组) 的详情
 */
public class ProductGroupModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * attention is the follower count; isAttention and isReceive are the user's own follow and notify settings. status 1 means bought.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String img;
        private String desc;
        /**
         * monthRate and tenRate hold whole numbers only, while price below is a double.
         */
        private int monthRate;
        private int tenRate;
        private int attention;
        private boolean isAttention;
        private boolean isReceive;
        private double price;
        private String priceDesc;
        private int status;
        private String btnTitle;
        private String btnSubTitle;
        private String btnUrl;
        private String btnUrlWebTitle;
        private String onlineService;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public int getMonthRate() {
            return monthRate;
        }

        public int getTenRate() {
            return tenRate;
        }

        public int getAttention() {
            return attention;
        }

        /**
         * setAttention is overloaded: the int version writes the follower count and the boolean
         * version writes isAttention, so setAttention(12) changes the count and setAttention(true)
         * changes the flag.
         */
        public void setAttention(int attention) {
            this.attention = attention;
        }

        public boolean isAttention() {
            return isAttention;
        }

        /**
         * Updating the flag does not touch the follower count, so a caller toggling follow must
         * also call setAttention(int) with the new count to keep the two consistent.
         */
        public void setAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public boolean isReceive() {
            return isReceive;
        }

        /**
         * setReceive changes only isReceive and is independent of both attention fields.
         */
        public void setReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }

        public double getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public int getStatus() {
            return status;
        }

        public String getBtnTitle() {
            return btnTitle;
        }

        public String getBtnSubTitle() {
            return btnSubTitle;
        }

        public String getBtnUrl() {
            return btnUrl;
        }

        public String getBtnUrlWebTitle() {
            return btnUrlWebTitle;
        }

        public String getOnlineService() {
            return onlineService;
        }
    }
}
