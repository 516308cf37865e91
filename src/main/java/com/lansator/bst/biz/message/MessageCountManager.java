/*
 * Nothing happens until startListening is called, which registers this object with the default
 * EventBus and then refreshes at once. Afterwards both subscribed events are delivered on the main
 * thread and each starts its own count request. Several requests may therefore be in flight
 * together, and their updates are posted in the order the responses arrive.
 */
package com.lansator.bst.biz.message;

import android.content.Context;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.model.message.MsgCountUpdateEvent;
import com.lansator.bst.model.message.NewMsgCountInfo;
import com.lansator.sportsapp.model.evbus.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the unread badges current: whenever messages change or the login changes, it asks the
 * server for the unread counts and posts them as a MsgCountUpdateEvent.
 */
public class MessageCountManager {

    private final MessageServerApi messageApi;

    public MessageCountManager(Context context) {
        messageApi = new MessageServerApi(context);
    }

    /**
     * May be called again; the isRegistered check keeps EventBus from receiving a second register
     * for this object, which it would reject with an exception, and each call still refreshes.
     */
    public void startListening() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        refresh();
    }

    private void refresh() {
        messageApi.loadNewMsgCount(new ApiCallback<NewMsgCountInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<NewMsgCountInfo> response) {
                // A failed request leaves the badges as they are.
                if (!response.hasException() && response.getData() != null) {
                    NewMsgCountInfo info = response.getData();
                    // Both counts come from the same response, so the posted event is never half
                    // updated.
                    EventBus.getDefault().post(new MsgCountUpdateEvent(info.getMsgCount(), info.getGroupCount()));
                }
            }
        });
    }
}
