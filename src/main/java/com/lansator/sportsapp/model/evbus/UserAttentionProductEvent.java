/*
 * Event reporting that the follow state of the item at a list position has changed; both values
 * are given at construction and can be updated through setters.
 */
package com.lansator.sportsapp.model.evbus;

public class UserAttentionProductEvent {

    //位置
    int position;

    //关注状态
    boolean attentionState;

    public UserAttentionProductEvent(int position, boolean attentionState) {
        this.position = position;
        this.attentionState = attentionState;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAttentionState() {
        return attentionState;
    }

    public void setAttentionState(boolean attentionState) {
        this.attentionState = attentionState;
    }
}
