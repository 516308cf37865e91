/*
 * Models the list of game page tabs, each with id, name and url, and turns the id string into an
 * int on read.
 */
package com.lansator.sportsapp.model.ballKing;

import com.lansator.sportsapp.model.ABaseModel;
import com.lansator.sportsapp.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏页标签实体
 */

public class GameTabInfo extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        // A null Data yields a fresh ArrayList on each call that is never stored, so items added
        // to it are lost.
        return null==Data?new ArrayList<DataEntity>():Data;
    }

    public static class DataEntity {

        private String id;
        private String name;
        private String url;

        public int getId() {
            return NumberUtil.toInt(id);
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

    }
}
