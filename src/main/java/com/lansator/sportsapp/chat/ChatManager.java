/*
 * Central hub for chat messages arriving from the Hyphenate EMClient SDK. The singleton registers
 * one SDK message listener when it is created. Ordinary messages post a chat-count EventBus event.
 * Command messages have their msg attribute parsed into a RedNoticeModel event. In both cases each
 * message then goes to dispatchMessage, which switches to the main thread and hands it to every
 * registered ImMessageDispatcher. Static helpers join and leave chat rooms, parse the msg
 * attribute, and build a one-line preview of a conversation's last message.
 */
package com.lansator.sportsapp.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.im.listener.SimpleMessageListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天类总管理
 * 接收消息并分发给所有监听者
 */
public class ChatManager {
    public static final String LOG_TAG = "ImLog";

    private static ChatManager instance;

    // 聊天消息的所有的监听者
    private Set<ImMessageDispatcher> listeners = new HashSet<>();

    // 消息监听
    private EMMessageListener messageListener = new SimpleMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> message) {
            Logger.info(LOG_TAG, "onMessageReceived");
            // Posted once per received batch, not once per message, and before any message is
            // dispatched.
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
            for (EMMessage emMessage : message) {
                dispatchMessage(emMessage);
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
            Logger.info(LOG_TAG, "onCmdMessageReceived");
            for (EMMessage emMessage : list) {
                // The command body's action string travels with the parsed data in the
                // RedNoticeModel event.
                EMCmdMessageBody body = (EMCmdMessageBody) emMessage.getBody();
                String action = body.action();
                try {
                    // If reading the msg attribute throws, no RedNoticeModel is posted, but the
                    // message is still dispatched below.
                    SendMsgData data = JsonHelper.fromJson(emMessage.getStringAttribute(SendMsgHandler.MSG_KEY), SendMsgData.class);
                    EventBus.getDefault().post(new RedNoticeModel(action, data));
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                dispatchMessage(emMessage);
            }
        }


        // Message changes are ignored.
        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    public static final String RED_TJ_ACTION = "redTjAction";
    public static final String RED_POOL_ACTION = "redPoolAction";

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both passed the outer one from each creating an instance.
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    private ChatManager() {
        // Registering in the constructor adds the SDK listener once, when the singleton is
        // created.
        registerMessageListener();
    }

    public void registerMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void dispatchMessage(final EMMessage message) {
        // Posting to the main looper runs every dispatcher on the UI thread, whatever thread
        // called this. A new Handler is created for each message.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // HashSet iteration order is unspecified, so dispatchers do not run in
                // registration order.
                for (ImMessageDispatcher dispatcher : listeners) {
                    dispatcher.dispatchMessage(message);
                }
            }
        });
    }

    public void addListener(ImMessageDispatcher dispatcher) {
        // Null is rejected, and a dispatcher already in the set is not added again.
        if (dispatcher != null && !listeners.contains(dispatcher)) {
            listeners.add(dispatcher);
        }
    }

    public void removeListener(ImMessageDispatcher dispatcher) {
        if (listeners.contains(dispatcher)) {
            listeners.remove(dispatcher);
        }
    }

    public static void joinRoom(final String roomId) {
        // Asynchronous. Success and failure are only logged, and roomId is captured for those log
        // lines.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack() {
            @Override
            public void onSuccess(Object value) {
                logJoinSuccess((EMChatRoom) value);
            }

            @Override
            public void onError(int i, String s) {
                Logger.info(LOG_TAG, "join room error :" + roomId);
            }

            public void logJoinSuccess(EMChatRoom value) {
                Logger.info(LOG_TAG, "join room success :" + roomId);
            }
        });
    }

    public static void leaveRoom(String roomId) {
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
    }

    public static SendMsgData parseSendMsg(EMMessage message) {
        try {
            // 取出msg字段
            return JsonHelper.fromJson(message.getStringAttribute(SendMsgHandler.MSG_KEY),SendMsgData.class);
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // Reached only when reading the msg attribute throws, so callers must handle null.
        return null;
    }

    /**
     * Builds a preview of the form "nickname: text" for the last message in conversation cid.
     * Returns an empty string when there is no conversation, no last message or no message data,
     * or when reading the attribute fails.
     */
    public static String getLastMessageText(String cid) {
        EMConversation  conversation = EMClient.getInstance().chatManager().getConversation(cid);
        if (conversation == null) {
            return "";
        }
        EMMessage message = conversation.getLastMessage();
        if (message == null) {
            return "";
        }

        try {
            SendMsgData sendMsgData = JsonHelper.fromJson(message.getStringAttribute(SendMsgHandler.MSG_KEY), SendMsgData.class);
            if (sendMsgData != null) {
                MessageData data = sendMsgData.getMessageData();
                if (data != null) {
                    ExtData extData = data.getExtData();
                    // showType 0 shows the message text itself. Types 1 to 13 map to bracketed
                    // labels, and 8 and 13 share the same label. Any other value leaves msgType
                    // empty. Example: showType 2 with nickname Ann returns "Ann: [音频]".
                    int showType = extData.getShowType();
                    String nickName = extData.getNickname();
                    String msgType = "";
                    switch (showType) {
                        case 0:
                            msgType = extData.getMsg();
                            break;
                        case 1:
                            msgType = "[图片]";
                            break;
                        case 2:
                            msgType = "[音频]";
                            break;
                        case 3:
                            msgType = "[产品]";
                            break;
                        case 4:
                            msgType = "[视频]";
                            break;
                        case 5:
                            msgType = "[自动回复]";
                            break;
                        case 6:
                            msgType = "[专家来料]";
                            break;
                        case 7:
                            msgType = "[百科]";
                            break;
                        case 8:
                            msgType = "[推介]";
                            break;
                        case 9:
                            msgType = "[盈利包]";
                            break;
                        case 10:
                            msgType = "[充值优惠]";
                            break;
                        case 11:
                            msgType = "[资讯]";
                            break;
                        case 12:
                            msgType = "[系统消息]";
                            break;
                        case 13:
                            msgType = "[推介]";
                            break;
                    }

                    // Also returns nothing for showType 0 when the message text is empty, falling
                    // through to the empty string below.
                    if (!TextUtils.isEmpty(msgType)) {
                        return String.format("%s: %s", nickName, msgType);
                    }
                }
            }
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        return "";
    }
}
