/*
 * Holds a user's profile, every field a string read through getters only. The class has no setters
 * or constructor arguments, so any field it is not given reads as null.
 */
package com.lansator.bst.model.account;

/**
 * 用户资料; sex "1" is male.
 */
public class NewUserInfo {

    private String icon;
    private String nickName;
    private String mobile;
    /**
     * A string, not a number or boolean.
     */
    private String sex;
    private String birthday;
    private String occupation;
    private String summary;

    public String getIcon() {
        return icon;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSummary() {
        return summary;
    }
}
