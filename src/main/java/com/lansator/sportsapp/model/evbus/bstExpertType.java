/*
 * Event with the page index to switch the expert home to, fixed at construction.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：推介首页切换到第 type 页 (0 推荐, 1 精选, ...)。
 */
public class bstExpertType {

    private final int type;

    public bstExpertType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
