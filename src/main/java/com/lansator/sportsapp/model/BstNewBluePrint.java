/*
 * A response holding a list of scheme entries. Each entry describes one match with teams, league,
 * date, content and price.
 */
package com.lansator.sportsapp.model;

import java.util.Date;
import java.util.List;

/**
 * 新方案列表
 */
public class BstNewBluePrint extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    /**
     * content stays empty until the scheme is bought.
     */
    public static class DataEntity {

        /**
         * productId is an int but messageId is a long, so the two ids cannot be used in place of
         * each other.
         */
        private int productId;
        private long messageId;
        /**
         * getDate returns this mutable Date object itself, so changing it changes the entry.
         */
        private Date date;
        private String cpNo;
        private String hTeam;
        private String aTeam;
        private String league;
        private String content;
        /**
         * price is a string, so arithmetic needs parsing first.
         */
        private String price;

        public int getProductId() {
            return productId;
        }

        public long getMessageId() {
            return messageId;
        }

        public Date getDate() {
            return date;
        }

        public String getCpNo() {
            return cpNo;
        }

        public String getHTeam() {
            return hTeam;
        }

        public String getATeam() {
            return aTeam;
        }

        public String getLeague() {
            return league;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }
    }
}
