/*
 * Handles incoming instant-message text under the key "msg" by parsing it as SendMsgData and
 * passing the result to the registered callback.
 */
package com.lansator.bst.biz.message.chat;

import com.lansator.sportsapp.chat.ImMessageHandler;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.socket.SendMsgData;

public class MessageMsgReceiver implements ImMessageHandler<SendMsgData> {
    public static final String MSG_TYPE = "msg";
    private ResultCallback<SendMsgData> listener;
    private String chatId;

    public MessageMsgReceiver(String chatId, ResultCallback<SendMsgData> listener) {
        this.listener = listener;
        this.chatId = chatId;
    }

    @Override
    public void onMessage(String message) {
        // A payload that parses to null is logged and dropped, and the listener is not called.
        SendMsgData sendMsgData = JsonHelper.fromJson(message, SendMsgData.class);
        if (sendMsgData == null) {
            Logger.log("ImLog", "data is null");
            return;
        }
        // The listener may be null, in which case parsed messages are discarded silently.
        if (listener != null) {
            listener.onResult(sendMsgData);
        }
    }

    @Override
    public String getKey() {
        // Every instance returns the same constant key, whatever chatId it was built with.
        return MSG_TYPE;
    }
}
