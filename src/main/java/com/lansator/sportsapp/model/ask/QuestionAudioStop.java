/*
 * Event object whose stop flag is fixed at construction and cannot change afterwards.
 */
package com.lansator.sportsapp.model.ask;

/**
 * 事件：停止正在播放的回答语音。
 */
public class QuestionAudioStop {

    private final boolean stop;

    public QuestionAudioStop(boolean stop) {
        this.stop = stop;
    }
}
