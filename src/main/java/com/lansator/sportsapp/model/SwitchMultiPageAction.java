/*
 * Collects page-switch actions on a stack: addAction pushes each non-null argument in order, and
 * getActions hands out the live stack. After addAction(a, b), b is on top and is popped first.
 */
package com.lansator.sportsapp.model;

import java.util.Stack;

/**
 * 切换多个页面的操作类
 *
 */
public class SwitchMultiPageAction {

    private Stack<SwitchPageAction> actions = new Stack<SwitchPageAction>();

    public Stack<SwitchPageAction> getActions() {
        return actions;
    }

    public void addAction(SwitchPageAction... actions) {
        // A null varargs array is ignored, and null elements inside it are skipped.
        if (actions == null) {
            return;
        }
        for (SwitchPageAction action : actions) {
            if (action != null) {
                this.actions.push(action);
            }
        }
    }

}
