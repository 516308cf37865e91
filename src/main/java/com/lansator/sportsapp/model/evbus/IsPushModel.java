/*
 * Event whose flag says whether score pushes should be received, fixed when it is posted.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：比分页是否可见 (决定是否接收比分推送)。
 */
public class IsPushModel {

    private final boolean push;

    public IsPushModel(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
