/*
 * Parses msg-attribute JSON into SendMsgData and passes it to the callback only when its group id
 * matches the one given at construction.
 */
package com.lansator.sportsapp.chat;

import android.text.TextUtils;

import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.socket.SendMsgData;

/**
 * 聊天室消息接收
 */
public class SendMsgHandler implements ImMessageHandler<SendMsgData> {
    public static final String MSG_KEY = "msg";

    private ResultCallback<SendMsgData> listener;
    private String groupId;

    public SendMsgHandler(String groupId, ResultCallback<SendMsgData> listener) {
        this.listener = listener;
        this.groupId = groupId;
    }

    @Override
    public void onMessage(String string) {
        SendMsgData data = JsonHelper.fromJson(string, SendMsgData.class);
        if (data == null) {
            Logger.verbose("ImLog", "data is null");
            return;
        }
        // TextUtils.equals treats two nulls as equal, so a handler built with a null groupId
        // accepts data whose group id is also null.
        if (TextUtils.equals(data.getGroupid(), groupId)) {
            if (listener != null) {
                listener.onResult(data);
            }
        }
    }

    @Override
    public String getKey() {
        // The same key ChatManager reads, so ImMessageDispatcher feeds this handler the msg
        // attribute.
        return MSG_KEY;
    }
}
