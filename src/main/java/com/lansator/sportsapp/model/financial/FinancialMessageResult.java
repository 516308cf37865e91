/*
 * Finance-center messages nested under the common result. SerializedName maps the JSON key "Data"
 * onto the lower-case data field. Each entry holds a title, content, sender and send time as
 * strings.
 */
package com.lansator.sportsapp.model.financial;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 理财中心的消息
 */
public class FinancialMessageResult extends ABaseModel {

    @SerializedName("Data")
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String title;
        private String content;
        /**
         * Sender and send time are plain text and are not parsed here.
         */
        private String sendUser;
        private String sendTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSendUser() {
            return sendUser;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
