/*
 * Holds two sections under Data: fastProfit, a link plus a list of groups, and complexTj, a
 * description plus a list of products. The section and entry types are declared directly in
 * HomeRecommendInfo rather than inside DataEntity, so they are referred to as
 * HomeRecommendInfo.GroupListEntity and so on. Fields are only read through getters, so a missing
 * section comes back null.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 推介攻略首页: 快速盈利的套餐和综合推介
 */
public class HomeRecommendInfo extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private FastProfitEntity fastProfit;
        private ComplexTjEntity complexTj;

        public FastProfitEntity getFastProfit() {
            return fastProfit;
        }

        public ComplexTjEntity getComplexTj() {
            return complexTj;
        }
    }

    public static class FastProfitEntity {

        private String url;
        private List<GroupListEntity> groupList;

        public String getUrl() {
            return url;
        }

        public List<GroupListEntity> getGroupList() {
            return groupList;
        }
    }

    /**
     * newCount is the number of new tips; newCountStr is its label.
     */
    public static class GroupListEntity {

        /**
         * groupId is a String here, while RecommendPackageModel uses an int for its groupId, so
         * passing one to the other needs conversion.
         */
        private String groupId;
        private String title;
        private String summary;
        private String icon;
        /**
         * newCount and newCountStr are separate fields with nothing keeping them in step, so a
         * count of 3 can come with any label.
         */
        private int newCount;
        private String newCountStr;

        public String getGroupId() {
            return groupId;
        }

        public String getTitle() {
            return title;
        }

        public String getSummary() {
            return summary;
        }

        public String getIcon() {
            return icon;
        }

        public int getNewCount() {
            return newCount;
        }

        public String getNewCountStr() {
            return newCountStr;
        }
    }

    public static class ComplexTjEntity {

        private String desc;
        private List<ComplexTjProductEntity> complexTjProduct;

        public String getDesc() {
            return desc;
        }

        public List<ComplexTjProductEntity> getComplexTjProduct() {
            return complexTjProduct;
        }
    }

    public static class ComplexTjProductEntity {

        private int productId;
        private String productName;
        private String img;
        /**
         * isGold defaults to false, so a product whose flag was never filled reads as not gold.
         */
        private boolean isGold;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public boolean isGold() {
            return isGold;
        }
    }

    /**
     * A tip in the news roll; an empty url opens the product's detail.
     */
    public static class NewTjListEntity {

        private int productId;
        private String msg;
        private String color;
        private String winInfo;
        /**
         * url is returned as stored, and the check for an empty value lies with the caller.
         */
        private String url;

        public int getProductId() {
            return productId;
        }

        public String getMsg() {
            return msg;
        }

        public String getColor() {
            return color;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public String getUrl() {
            return url;
        }
    }
}
