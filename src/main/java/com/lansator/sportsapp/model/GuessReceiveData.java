/*
 * Wraps the response to claiming a guess reward; its only payload is a message text in Data.
 */
package com.lansator.sportsapp.model;

/**
 * 领取竞猜奖励的结果
 */
public class GuessReceiveData extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * The message exactly as sent, or null if nothing set it.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
