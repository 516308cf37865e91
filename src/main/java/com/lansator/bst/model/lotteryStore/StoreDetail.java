/*
 * Wraps a store detail response. It extends ABaseModel, and its payload sits under the JSON key
 * "Data", which Gson's SerializedName maps onto the lowercase field. StoreDetailData keeps every
 * value as a string except the image list, so opening times, rating and distance reach callers as
 * text.
 */
package com.lansator.bst.model.lotteryStore;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 彩票店详情
 */
public class StoreDetail extends ABaseModel {

    /**
     * Without this annotation, Gson would look for the key "data" and leave the field null.
     */
    @SerializedName("Data")
    private StoreDetailData data;

    public StoreDetailData getData() {
        return data;
    }

    /**
     * range is the distance text; star_num the rating, as text.
     */
    public static class StoreDetailData {

        private String remark_name;
        private String address;
        private String phone;
        private String weixin;
        private String cover;
        private String range;
        private String kefu_desc;
        /**
         * tc_start_time and tc_end_time are separate strings, and nothing here checks that the
         * start comes before the end.
         */
        private String tc_start_time;
        private String tc_end_time;
        private String focus;
        private String star_num;
        /**
         * imgs is returned as stored and may be null, so check it before looping.
         */
        private List<String> imgs;

        public String getRemark_name() {
            return remark_name;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public String getWeixin() {
            return weixin;
        }

        public String getCover() {
            return cover;
        }

        public String getRange() {
            return range;
        }

        public String getKefu_desc() {
            return kefu_desc;
        }

        public String getTc_start_time() {
            return tc_start_time;
        }

        public String getTc_end_time() {
            return tc_end_time;
        }

        public String getFocus() {
            return focus;
        }

        public String getStar_num() {
            return star_num;
        }

        public List<String> getImgs() {
            return imgs;
        }
    }
}
