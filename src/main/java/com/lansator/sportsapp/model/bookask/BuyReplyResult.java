/*
 * Holds the outcome of buying a reply; the audio URL is reached through getData, which is null
 * when Data is absent.
 */
package com.lansator.sportsapp.model.bookask;

import com.google.gson.annotations.SerializedName;
import com.lansator.sportsapp.model.ABaseModel;

/**
 * 购买回答的结果; data.mediaUrl is the answer's audio.
 */
public class BuyReplyResult extends ABaseModel {

    /**
     * Gson reads the key Data into this field.
     */
    @SerializedName("Data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
