/*
 * A response wrapping the list of mark options. Each MarksEntity carries an id, a label and a
 * boolean type flag.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;

/**
 * 投诉回答的标签选项
 */
public class AnswerMarkModel extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    public static class DataEntity {

        private ArrayList<MarksEntity> marks;

        public ArrayList<MarksEntity> getMarks() {
            return marks;
        }

        /**
         * type is whether the user ticked this mark.
         */
        public static class MarksEntity {

            private String markId;
            private String mark;
            private boolean type;

            public String getMarkId() {
                return markId;
            }

            public String getMark() {
                return mark;
            }

            public boolean isType() {
                return type;
            }

            /**
             * The only mutator in this file, so the flag can be changed in place on an entry of
             * the loaded list.
             */
            public void setType(boolean type) {
                this.type = type;
            }
        }
    }
}
