/*
 * Event holding whether the side drawer is open, set once at construction.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：侧边栏打开 (true) 或关闭 (false)。
 */
public class DrawerState {

    private final boolean open;

    public DrawerState(boolean open) {
        this.open = open;
    }
}
