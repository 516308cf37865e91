/*
 * Holds Day and WeekDay strings, a long TotalScore and a list of BstFinancialDetailUserOptLogs.
 */
package com.lansator.sportsapp.model;

import java.util.ArrayList;
import java.util.List;

public class BstFinancialDetailDatas {

    private String Day;
    private String WeekDay;
    /**
     * A long, so totals beyond the int range fit; nothing in this class sums the log entries into
     * it.
     */
    private long TotalScore;

    private List<BstFinancialDetailUserOptLogs> UserOptLogs;

    public String getDay() {
        return Day;
    }

    public void setDay(String Day) {
        this.Day = Day;
    }

    public String getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(String WeekDay) {
        this.WeekDay = WeekDay;
    }

    public long getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(long TotalScore) {
        this.TotalScore = TotalScore;
    }

    /**
     * Like BstFinancialDetail.getData, this creates and keeps an empty ArrayList when the field is
     * null. The returned list is never null, and additions to it persist.
     */
    public List<BstFinancialDetailUserOptLogs> getUserOptLogs() {
        if (UserOptLogs == null) {
            UserOptLogs = new ArrayList<>();
        }
        return UserOptLogs;
    }

    public void setUserOptLogs(List<BstFinancialDetailUserOptLogs> UserOptLogs) {
        this.UserOptLogs = UserOptLogs;
    }
}
