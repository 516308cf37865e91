/*
 * Routes one chat message to a list of ImMessageHandlers, each reading the message attribute named
 * by its key. Creating an instance registers it with ChatManager, so it keeps receiving messages
 * until unregister is called.
 */
package com.lansator.sportsapp.chat;

import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.sportsapp.core.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室消息监听
 */
public class ImMessageDispatcher {
    public static final String LOG_TAG = "ImLog";

    private List<ImMessageHandler> handlers = new ArrayList<>();

    public void addHandler(ImMessageHandler handler) {
        handlers.add(handler);
    }

    public ImMessageDispatcher() {
        register();
    }

    public void dispatchMessage(EMMessage message) {
        for (ImMessageHandler handler : handlers) {
            try {
                // An exception from reading the attribute is caught for each handler separately,
                // so the remaining handlers still run. Empty values are skipped.
                String msgStr = message.getStringAttribute(handler.getKey());
                Logger.info(LOG_TAG, "receive msg:" + msgStr);
                if (!TextUtils.isEmpty(msgStr)) {
                    handler.onMessage(msgStr);
                }
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    protected List<ImMessageHandler> getHandlers() {
        return handlers;
    }

    public void register() {
        ChatManager.getInstance().addListener(this);
    }

    public void unregister() {
        ChatManager.getInstance().removeListener(this);
    }
}
