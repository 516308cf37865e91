/*
 * Holds a few unrelated global values and a price helper that skips zero or negative tiers.
 */
package com.lansator.sportsapp.core;

/**
 * 零散的全局数据：今日答题金币、竞猜 PK 页地址、支付结果标记。
 */
public class AppData {

    /** 答题页领取到的金币数，[0] 为最近一次 */
    public static String[] goldNum = new String[1];
    /** 竞猜 PK 页 */
    public static String guessUrl = ApiUrls.vipBase + "guess/pk";
    /** 最近一次充值是否成功 */
    public static boolean paySucceeded;

    /**
     * 几档价格中最低的非零价格，全为 0 时为 0。
     */
    public static double getMinPrice(double experience, double member, double vip, double platinum) {
        // min stays 0 until a positive price is seen. For example (0, 30, 20, 0) yields 20 and (0,
        // 0, 0, 0) yields 0; negative prices are skipped like zeros.
        double min = 0;
        for (double price : new double[]{experience, member, vip, platinum}) {
            if (price > 0 && (min == 0 || price < min)) {
                min = price;
            }
        }
        return min;
    }
}
