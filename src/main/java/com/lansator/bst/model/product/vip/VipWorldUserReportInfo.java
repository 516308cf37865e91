/*
 * Holds a VIP user's report, made of a message and title/description entries, plus two product
 * lists read from the recommend and reduce keys. Getters for all three lists swap a null for an
 * empty list, while getReport can still return null when the report key is absent. ProductEntity
 * has one mutable field, receive, changed through setReceive.
 */
package com.lansator.bst.model.product.vip;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class VipWorldUserReportInfo {

    private ReportEntity report;
    private List<ProductEntity> recommend;
    private List<ProductEntity> reduce;

    public ReportEntity getReport() {
        return report;
    }

    public List<ProductEntity> getRecommend() {
        return recommend == null ? Collections.<ProductEntity>emptyList() : recommend;
    }

    public List<ProductEntity> getReduce() {
        return reduce == null ? Collections.<ProductEntity>emptyList() : reduce;
    }

    public static class ReportEntity {

        private String msg;
        private List<ReportListEntity> list;


        public String getMsg() {
            return msg;
        }


        public List<ReportListEntity> getList() {
            return list == null ? Collections.<ReportListEntity>emptyList() : list;
        }

    }

    public static class ReportListEntity {

        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

    }

    public static class ProductEntity {

        @SerializedName("product_id")
        private String productId;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("win_info")
        private String winInfo;
        @SerializedName("head_url")
        private String headUrl;

        /**
         * Filled from a receive key if the JSON has one; setReceive changes it on the parsed
         * object afterwards.
         */
        private boolean receive;    // 是否已领取，default:false

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getWinInfo() {
            return winInfo;
        }

        public boolean isReceive() {
            return receive;
        }

        public void setReceive(boolean receive) {
            this.receive = receive;
        }
    }
}
