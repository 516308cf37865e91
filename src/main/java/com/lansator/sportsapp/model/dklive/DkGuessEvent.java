/*
 * Event carrying the new guess question received in a live room, fixed at construction.
 */
package com.lansator.sportsapp.model.dklive;

import com.lansator.sportsapp.model.socket.QuestionData;

/**
 * 事件：直播间收到新的竞猜题。
 */
public class DkGuessEvent {

    private final QuestionData question;

    public DkGuessEvent(QuestionData question) {
        this.question = question;
    }
}
