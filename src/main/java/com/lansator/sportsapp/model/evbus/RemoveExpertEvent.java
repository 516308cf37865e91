/*
 * Event for removing an expert from the ask list. Both fields are public and final, and both are
 * set in the constructor.
 */
package com.lansator.sportsapp.model.evbus;

import com.lansator.sportsapp.model.bookask.ExpertPrice;

/**
 * 事件：从约问名单移除一位专家; expert is null when the list was closed, surplus is how many remain.
 */
public class RemoveExpertEvent {

    public final ExpertPrice expert;
    public final int surplus;

    public RemoveExpertEvent(ExpertPrice expert, int surplus) {
        this.expert = expert;
        this.surplus = surplus;
    }
}
