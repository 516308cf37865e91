/*
 * Event with the page index to switch to, set once.
 */
package com.lansator.sportsapp.model.evbus;

/**
 * 事件：约问页切换到第 index 页。
 */
public class QuestionEvbus {

    public final int index;

    public QuestionEvbus(int index) {
        this.index = index;
    }
}
