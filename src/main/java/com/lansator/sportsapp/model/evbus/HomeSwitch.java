/*
 * Event holding whether the home page is shown, fixed at construction.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：首页显示 (true) 或离开 (false)。
 */
public class HomeSwitch {

    private final boolean shown;

    public HomeSwitch(boolean shown) {
        this.shown = shown;
    }
}
