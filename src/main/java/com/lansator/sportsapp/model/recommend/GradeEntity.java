/*
 * Holds one group's result counts as strings, keyed by groupId, with a times value alongside. The
 * win, lose, jing and complete getters pass their stored value through NumberUtil.safeString
 * before returning it, while groupId and times come back exactly as set.
 */
package com.lansator.sportsapp.model.recommend;

import com.lansator.sportsapp.util.NumberUtil;

public class GradeEntity {
    private String groupId;
    private String win;
    private String lose;
    private String jing;
    private String complete;
    private String times;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getWin() {
        return NumberUtil.safeString(win);
    }

    public void setWin(String win) {
        this.win = win;
    }

    public String getLose() {
        return NumberUtil.safeString(lose);
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public String getJing() {
        return NumberUtil.safeString(jing);
    }

    public void setJing(String jing) {
        this.jing = jing;
    }

    public String getComplete() {
        return NumberUtil.safeString(complete);
    }

    public void setComplete(String complete) {
        this.complete = complete;
    }

    /**
     * Unlike the four count getters, times skips NumberUtil.safeString, so a null stored value
     * reaches the caller as null.
     */
    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }
}
