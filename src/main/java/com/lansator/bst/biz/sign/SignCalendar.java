/*
 * Static date helpers on the default calendar, plus a builder of a six-week month grid that pads
 * the month with the previous month's last days and the next month's first days.
 */
package com.lansator.bst.biz.sign;

import java.util.Calendar;

/**
 * Describe:根据当前时间构造当前月的calendar，并获得相关网格布局属性
 */

public class SignCalendar {
    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar months are 0-based, so 1 is added to give 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Returns 1 for Sunday through 7 for Saturday.
     */
    public static int getDayOfWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }


    public static int getHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }


    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static int getSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }

    /**
     * 通过年分与月份，算出当月的网格布局，构造月历属性
     */
    public static int[][] buildMonthGrid(int year, int month) {

        Calendar cal = Calendar.getInstance();
        // Converts the month back to Calendar's 0-based form and moves to the 1st to find its
        // weekday.
        cal.set(year, month - 1, 1);
        int[][] calendarGrid = new int[6][7];//6行7列的数组

        // Sunday is 1, so column 0 is Sunday and the month's first day lands in column dayOfWeek −
        // 1.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);//得到是周几
        int daysInMonthTotal = getDaysInMonth(year, month);//这个月多少号  30天 31天 29天/28天
        int preMonthTotal = getPreviousMonthDays(year, month);

        // Fills 42 cells row by row. For dayOfWeek 4 after a 31-day month, leading cells j=0..2
        // get 31−3+1+j = 29, 30, 31. The month's days follow, then the next month counting from 1.
        // A February that starts on Sunday and has 28 days leaves 14 trailing cells, numbered 1 to
        // 14.
        for (int i = 0, dayCnt = 1, dayCntInNextMonth = 1; i < calendarGrid.length; i++) {
            for (int j = 0; j < calendarGrid[i].length; j++) {
                //第一行的 第一个星期
                if (i == 0 && j < dayOfWeek - 1) {//星期数是从1开始的，所以-1
                    //上一个月最后一周的时间排布
                    calendarGrid[i][j] = preMonthTotal - (dayOfWeek - 1) + 1 + j;
                } else if (dayCnt <= daysInMonthTotal) {//1-30 1-31 1-29 1-28
                    //本月时间排布
                    calendarGrid[i][j] = dayCnt;
                    dayCnt++;
                } else {
                    //下个月时间排布
                    calendarGrid[i][j] = dayCntInNextMonth;
                    dayCntInNextMonth++;
                }
            }
        }
        return calendarGrid;
    }

    public static int getPreviousMonthDays(int currentYear, int currentMonth) {
        // January wraps to December of the previous year.
        if (currentMonth == 1) {
            return getDaysInMonth(currentYear - 1, 12);
        } else {
            return getDaysInMonth(currentYear, currentMonth - 1);
        }
    }

    /**
     * 获取某年某月的天数，月份从1开始
     */
    public static int getDaysInMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                return (isLeapYear(year)) ? 29 : 28;
            // Returns -1 for a month outside 1 to 12.
            default:
                return -1;
        }
    }

    /**
     * 判断是否是闰年
     */
    public static boolean isLeapYear(int year) {
        // Gregorian rule, so 2000 is a leap year and 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    /**
     * 判断是否是过去
     */
    public static boolean isPast(long time) {
        // time is in epoch milliseconds.
        return time < System.currentTimeMillis();
    }
}
