/*
 * Holds a name and a selected flag, read only through getters; nothing in this class sets them.
 */
package com.lansator.sportsapp.model.dataActuary;

/**
 * 早盘对比的公司选项
 */
public class MorningContrastModel {

    private String name;
    private boolean mSelector;

    public String getName() {
        return name;
    }

    public boolean ismSelector() {
        return mSelector;
    }
}
