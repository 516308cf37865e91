/*
 * The event is immutable: its code is set once in the constructor and only read afterwards.
 */
package com.lansator.bst.model.dkactvity;

/**
 * 事件：直播间的播放器要做的事 (event 1 关闭视频, 3 ...), as a code.
 */
public class MediaPlayEvent {

    private final int event;

    public MediaPlayEvent(int event) {
        this.event = event;
    }

    public int getEvent() {
        return event;
    }
}
