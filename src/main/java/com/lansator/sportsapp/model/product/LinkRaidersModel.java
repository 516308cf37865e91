/*
 * Describes one product together with its action button, a series of per-day scores and a list of
 * tip bundles, all nested under Data. Every getter hands back the stored value or list reference
 * directly, so a caller that edits a returned list edits the model itself. No field is assigned in
 * the class, so any field that is never filled stays null, 0 or false.
 */
package com.lansator.sportsapp.model.product;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 连红攻略: 产品, 近期得分和推介列表
 */
public class LinkRaidersModel extends ABaseModel {

    /**
     * The capital D is part of the field name, and the class never assigns it, so if it is filled
     * by name from outside, renaming it can leave getData() returning null.
     */
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        private int productId;
        private String productName;
        private String img;
        private String desc;
        private int buyCount;
        /**
         * score is a String here, while ScoreListBean.score is an int, so the two cannot be
         * compared without converting one of them.
         */
        private String score;
        private boolean isRemind;
        private String btnTitle;
        private String btnSubTitle;
        private String btnUrl;
        private String btnUrlWebTitle;
        private List<ScoreListBean> scoreList;
        private List<TjListBean> tjList;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public int getBuyCount() {
            return buyCount;
        }

        public String getScore() {
            return score;
        }

        /**
         * The doubled Is in isIsRemind comes from the boolean field being named isRemind, and
         * renaming the method breaks its callers.
         */
        public boolean isIsRemind() {
            return isRemind;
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

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        public List<TjListBean> getTjList() {
            return tjList;
        }

        public static class ScoreListBean {

            private String day;
            private int score;

            public String getDay() {
                return day;
            }

            public int getScore() {
                return score;
            }
        }

        /**
         * status 0 means not bought; tjIds are the tips behind this entry, comma separated.
         */
        public static class TjListBean {

            /**
             * tjIds stays a single string, so splitting it and parsing each id is left to the
             * caller; for example "12,15" splits into "12" and "15".
             */
            private String tjIds;
            private String title;
            private int status;
            private String price;
            private String profit;
            private String sbc;
            private String sfp;
            private String dxq;
            private int persons;

            public String getTjIds() {
                return tjIds;
            }

            public String getTitle() {
                return title;
            }

            public int getStatus() {
                return status;
            }

            public String getPrice() {
                return price;
            }

            public String getProfit() {
                return profit;
            }

            public String getSbc() {
                return sbc;
            }

            public String getSfp() {
                return sfp;
            }

            public String getDxq() {
                return dxq;
            }

            public int getPersons() {
                return persons;
            }
        }
    }
}
