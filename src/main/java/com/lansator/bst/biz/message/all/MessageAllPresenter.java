/*
 * Loads the message center summary for MessageAllFragment and keeps it current. execute fetches
 * the list and installs a chat listener that redraws the view on every incoming chat message,
 * while refresh only fetches. EventBus login and message-count events trigger either a reload or a
 * redraw. The view must call onDetach, which is the only place the API requests, the chat listener
 * and the EventBus subscription are released.
 */
package com.lansator.bst.biz.message.all;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.biz.message.list.MessageListContract;
import com.lansator.bst.model.message.MessageAllListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有消息-presenter
 */
public class MessageAllPresenter implements MessageListContract.MessageListPresenter2 {

    private MessageListContract.MessageListView view;

    private MessageServerApi api;

    private ImMessageDispatcher messageListener;

    public MessageAllPresenter(MessageListContract.MessageListView view) {
        this.view = view;
        // The view must already have a context when the presenter is built, because the API client
        // is created from it here.
        this.api = new MessageServerApi(view.getContext());
        // Every new presenter subscribes at once; only onDetach removes the subscription.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        api.disposeAll();
        if (messageListener != null) {
            ChatManager.getInstance().removeListener(messageListener);
        }
        // Unregisters only while registered, so a repeated onDetach makes no second unregister
        // call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void refresh() {
        loadMessageList();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void execute() {
        loadMessageList();
        registerMessageListener();
    }

    /**
     * 加载所有消息
     */
    private void loadMessageList() {
        // Both branches answer through setOnReadyListener, so the view always leaves its loading
        // state. A failure passes the error message and an empty list. A success copies
        // info.getList() into a new ArrayList so that it fits the view's List<Object>.
        api.loadAllMessages(new ApiCallback<MessageAllListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageAllListInfo> result) {
                if (result.hasException()) {
                    view.setOnReadyListener(new MessageListContract.MessageListResult(false,
                            result.getErrorMessage(), Collections.emptyList(), false, true));
                } else {
                    MessageAllListInfo info = result.getData();
                    view.setOnReadyListener(new MessageListContract.MessageListResult(
                            true, "", new ArrayList<>(info.getList()), false, true));
                }
            }
        });
    }

    /**
     * 注册消息监听者，监听聊天消息
     */
    private void registerMessageListener() {
        // The old listener is removed first, so repeated execute calls from retry or refresh do
        // not stack listeners, and each chat message causes only one redraw.
        if (messageListener != null) {
            ChatManager.getInstance().removeListener(messageListener);
        }
        messageListener = new ImMessageDispatcher() {
            @Override
            public void dispatchMessage(EMMessage message) {
                // The dispatcher's own handling runs first; only then is the view asked to redraw
                // its rows.
                super.dispatchMessage(message);
                view.notifyDataChanged();
            }
        };
        ChatManager.getInstance().addListener(messageListener);
    }

    /**
     * 登录事件，如果已登录，则刷新数据
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A LoginEvent that arrives while logged out is ignored.
        if (LoginChecker.isLoggedIn()) {
            refresh();
        }
    }

    /**
     * 消息总数变化事件
     *
     * @param event 变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (event == null) return;
        // Type 0 only redraws the current rows, type 1 fetches the list again, and any other type
        // is ignored.
        switch (event.getMsgType()) {
            case 0: // 仅刷新显示
                view.notifyDataChanged();
                break;
            case 1: // 重新加载列表
                refresh();
                break;
            default:
                break;
        }
    }
}
