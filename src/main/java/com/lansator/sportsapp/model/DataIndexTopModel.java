/*
 * A response holding league entries with id and name. Each entry also has a public selectIndex
 * flag that callers can set directly.
 */
package com.lansator.sportsapp.model;

import java.util.List;

/**
 * 数据页顶部的联赛列表
 */
public class DataIndexTopModel extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        public boolean selectIndex;
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
