/*
 * Holds the prices for asking experts: one public question price and one ExpertPrice per expert.
 */
package com.lansator.sportsapp.model.bookask;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 约问专家的价格: 公开提问价和各专家的价格
 */
public class AskExpertPriceResult extends ABaseModel {

    /**
     * Gson maps the JSON key Data onto this lower-case field, matching the capitalised Data of the
     * other responses.
     */
    @SerializedName("Data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String publicPrice;
        private List<ExpertPrice> expertInfos;

        public String getPublicPrice() {
            return publicPrice;
        }

        public List<ExpertPrice> getExpertInfos() {
            return expertInfos;
        }
    }
}
