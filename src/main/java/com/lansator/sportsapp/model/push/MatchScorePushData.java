/*
 * Carries one live-score push event: match id, two team ids and names, league name, event type and
 * time. Every string getter except getLn returns "" instead of null, so callers can concatenate or
 * compare without null checks. getLn can still return null. All fields are String or int, which
 * lets the Serializable marker hold.
 */
package com.lansator.sportsapp.model.push;

import java.io.Serializable;

/**
 * Describe:比分直播推送的数据实体类
 */

public class MatchScorePushData implements Serializable {
    //比赛id
    private String mid;
    //主队id
    private String h;
    //客队id
    private String a;
    //主队名称
    private String hn;
    //客队名称
    private String an;
    //比赛联赛名称
    private String ln;
    //比赛事件类型
    private int type;
    //事件发生时间
    private String time;

    public MatchScorePushData() {
    }

    /**
     * Fills only a and hn. The other strings stay null, which their getters turn into "" except
     * ln, and type stays 0.
     */
    public MatchScorePushData(String a, String hn) {
        this.a = a;
        this.hn = hn;
    }

    public String getLn() {
        return ln;
    }

    public int getType() {
        return type;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public String getHn() {
        return hn == null ? "" : hn;
    }

    public String getAn() {
        return an == null ? "" : an;
    }

    public String getMid() {
        return mid == null ? "" : mid;
    }

    public String getH() {
        return h == null ? "" : h;
    }

    public String getA() {
        return a == null ? "" : a;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so unset values appear as null here, while the getters would give
        // "".
        return "MatchScorePushData{" +
                "mid='" + mid + '\'' +
                ", h='" + h + '\'' +
                ", a='" + a + '\'' +
                ", hn='" + hn + '\'' +
                ", an='" + an + '\'' +
                ", ln='" + ln + '\'' +
                ", type=" + type +
                ", time='" + time + '\'' +
                '}';
    }
}
