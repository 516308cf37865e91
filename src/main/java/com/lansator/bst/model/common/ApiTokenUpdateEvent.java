/*
 * Wraps one int event code; the two factories build events carrying EVENT_INVALID or
 * EVENT_UPDATED, while the public constructor accepts any int unchecked.
 */
package com.lansator.bst.model.common;

public class ApiTokenUpdateEvent {
    public static final int EVENT_INVALID = 0x110;
    public static final int EVENT_UPDATED = 0x111;

    /**
     * Set once in the constructor; there is no setter.
     */
    private int event;

    public ApiTokenUpdateEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public static ApiTokenUpdateEvent createInvalidEvent() {
        return new ApiTokenUpdateEvent(EVENT_INVALID);
    }

    public static ApiTokenUpdateEvent createUpdatedEvent() {
        return new ApiTokenUpdateEvent(EVENT_UPDATED);
    }


}
