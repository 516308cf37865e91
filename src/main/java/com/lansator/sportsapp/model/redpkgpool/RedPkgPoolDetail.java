/*
 * Holds one red packet pool period under Data: its week and time range, the missing amount, the
 * packet id and count, a status, a countdown and a log list.
 */
package com.lansator.sportsapp.model.redpkgpool;

import com.lansator.sportsapp.model.ABaseModel;

import java.util.List;

/**
 * 红包池详情: 本期时间, 差额, 记录和抢红包状态
 */
public class RedPkgPoolDetail extends ABaseModel {

    private DataEntity Data;

    public DataEntity getData() {
        return Data;
    }

    /**
     * left is the amount still missing to fill the pool; countDown is in seconds.
     */
    public static class DataEntity {

        private String week;
        /**
         * starttime and endtime are plain strings, so any time arithmetic needs them parsed first,
         * while countDown below is already a number.
         */
        private String starttime;
        private String endtime;
        /**
         * left is a double, so amounts with cents such as 12.5 fit, but equality checks are
         * subject to floating-point rounding.
         */
        private double left;
        private String redId;
        private int redCount;
        private int status;
        private int countDown;
        private List<PoolLogEntity> poolLog;

        public String getWeek() {
            return week;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public double getLeft() {
            return left;
        }

        public String getRedId() {
            return redId;
        }

        public int getRedCount() {
            return redCount;
        }

        public int getStatus() {
            return status;
        }

        public int getCountDown() {
            return countDown;
        }

        public List<PoolLogEntity> getPoolLog() {
            return poolLog;
        }

        public static class PoolLogEntity {
        }
    }
}
