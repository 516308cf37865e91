/*
 * Holds today's sign-in state as a flag and an image string; neither has a setter.
 */
package com.lansator.sportsapp.model.home;

/**
 * 今日签到状态
 */
public class CheckTodaySignInfo {

    private String img;
    private boolean sign;

    public String getImg() {
        return img;
    }

    public boolean isSign() {
        return sign;
    }
}
