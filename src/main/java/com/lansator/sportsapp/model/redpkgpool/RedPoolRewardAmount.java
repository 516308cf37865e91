/*
 * Holds the tip-amount choices from one response. Each DataEntity pairs an id with an integer
 * money value, and getData returns the list as stored, which may be null.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 打赏红包池的金额选项
 */
public class RedPoolRewardAmount extends ABaseModel {

    private List<DataEntity> Data;

    public List<DataEntity> getData() {
        return Data;
    }

    public static class DataEntity {

        private int id;
        private int money;

        public int getId() {
            return id;
        }

        public int getMoney() {
            return money;
        }
    }
}
