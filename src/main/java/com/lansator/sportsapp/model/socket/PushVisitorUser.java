/*
 * Holds three String values with getters only, so only reflective mapping can fill them; countdown
 * is kept as text, not a number.
 */
package com.lansator.sportsapp.model.socket;

public class PushVisitorUser {
    private String userLevel;
    private String nickName;
    private String countdown;

    public String getUserLevel() {
        return userLevel;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCountdown() {
        return countdown;
    }
}
