/*
 * Vitality rewards response. It extends ABaseModel, and Data holds the user's current vitality
 * plus a list of rewards, each with a need, a can-receive flag and a received flag.
 */
package com.lansator.bst.model.sign;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 活跃值奖励
 */
public class GetVitalityModel extends ABaseModel {

    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {

        /**
         * A double, while each reward's need is an int. Comparing the two widens need to a double,
         * so need 50 against vitality 49.5 compares 50.0 with 49.5.
         */
        private double userVitality;
        private List<ListBean> list;

        public double getUserVitality() {
            return userVitality;
        }

        /**
         * Returned as stored, so it may be null, unlike the null-safe list getters elsewhere.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * need is the vitality the reward needs; canReceive / isReceive its state.
         */
        public static class ListBean {

            private int id;
            private String desc;
            private int need;
            private boolean canReceive;
            /**
             * The getter for this field is isIsReceive. Both flags are primitives and read false
             * when absent.
             */
            private boolean isReceive;

            public int getId() {
                return id;
            }

            public String getDesc() {
                return desc;
            }

            public int getNeed() {
                return need;
            }

            public boolean isCanReceive() {
                return canReceive;
            }

            public boolean isIsReceive() {
                return isReceive;
            }
        }
    }
}
