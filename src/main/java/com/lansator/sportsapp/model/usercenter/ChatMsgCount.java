/*
 * Wraps the customer-service unread count. news holds it as text, so parse it before comparing it
 * with zero.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 客服的未读消息数
 */
public class ChatMsgCount extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String news;

        public String getNews() {
            return news;
        }
    }
}
