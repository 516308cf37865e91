/*
 * A response whose Data wraps one string id, read as getData().getId(). Data is null until filled.
 */
package com.lansator.sportsapp.model;

/**
 * 创建直播的结果; Data.id is the stream id.
 */
public class EvvevelMediaModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private String id;

        public String getId() {
            return id;
        }
    }
}
