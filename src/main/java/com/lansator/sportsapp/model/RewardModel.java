/*
 * Holds the reward amount choices: getData leads to a DataEntity whose values list holds
 * ValuesEntity items, each exposing only an id.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;

/**
 * 打赏金额选项
 */
public class RewardModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        /**
         * No code in this class assigns it, so getValues can return null.
         */
        private ArrayList<ValuesEntity> values;

        public ArrayList<ValuesEntity> getValues() {
            return values;
        }

        public static class ValuesEntity {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
