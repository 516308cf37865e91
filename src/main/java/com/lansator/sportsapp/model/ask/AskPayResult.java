/*
 * Result of paying to hear an answer: getData gives a DataEntity whose mediaUrl is the answer
 * audio, and getData is null while Data is unset.
 */
package com.lansator.sportsapp.model.ask;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 付费收听回答的结果; Data.mediaUrl is the answer's audio.
 */
public class AskPayResult extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }
    }
}
