/*
 * Wraps a red-packet account summary. Today and total income are strings, so formatting or
 * arithmetic needs parsing, and getData returns null when nothing was set.
 */
package com.lansator.sportsapp.model.usercenter;

import com.lansator.sportsapp.model.ABaseModel;

/**
 * 红包账户: 今日和累计收入
 */
public class RedPkgAccountResult extends ABaseModel {

    private RedPkgAccount data;

    public RedPkgAccount getData() {
        return data;
    }

    public static class RedPkgAccount {

        private String today;
        private String total;

        public String getToday() {
            return today;
        }

        public String getTotal() {
            return total;
        }
    }
}
