/*
 * Drives a match chat room screen. execute fetches the match chat info and shows it. With
 * autoEnter it pages history through ChatMessageLoader and then starts live receiving; without
 * autoEnter it starts receiving at once. History and live messages are both filtered by
 * isChatMessage, and the shared messages list lets the live handler drop repeats of history
 * entries. startSocket runs at most once, guarded by socketStarted and destroyed. It registers the
 * message handler and a room listener, joins the room and sends an entry notice. detach undoes the
 * join, listener and API calls and sets destroyed so late callbacks start nothing.
 */
package com.lansator.bst.biz.homescore.chat;

import android.content.Context;
import android.text.TextUtils;

import com.common.im.listener.ChatRoomChangeAdapter;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.chat.EMClient;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.AnalysisBatchResult;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.model.dkactvity.MatchChatInfo;
import com.lansator.sportsapp.biz.dklivechatpage.other.ChatMessageLoader;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.MessageBatch;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.chat.SendMsgHandler;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛聊天室的Presenter
 */

public class ScoreChatPresenter implements ScoreChatContract.Presenter {
    private static final String TAG = "ScoreChatPresenter";

    /**
     * The hosting fragment's activity, used for the API, the message loader and toasts.
     */
    private Context context;

    private DkChatRoomApi chatRoomApi;
    /**
     * Created only on the autoEnter path once chat info has arrived; while it is null, loadMore
     * does nothing.
     */
    private ChatMessageLoader messageLoader;

    private ScoreChatContract.View view;

    private String matchId;
    private MatchChatInfo matchChatInfo;
    /**
     * Set only on the autoEnter path; isChatMessage and the room listener compare room ids against
     * it.
     */
    private String chatRoomId;

    // 消息同步的游标
    private String cursor = "0";

    // 上一个消息的ID
    private String lastMsgId = "";

    /**
     * Holds history messages that passed isChatMessage; the live handler scans it to skip
     * duplicates, and live messages are not appended to it.
     */
    private List<MessageData> messages = new ArrayList<>();

    /**
     * Created in startSocket and unregistered in detach; stays null if receiving never started.
     */
    private ImMessageDispatcher messageDispatcher;

    /**
     * Set by detach; startSocket and the room listener check it so callbacks arriving after detach
     * do nothing.
     */
    private boolean destroyed = false;

    // 获取聊天室信息后是否先加载历史消息
    private boolean autoEnter = true;


    /**
     * Delegates with autoEnter true, so history is loaded before live receiving starts.
     */
    public ScoreChatPresenter(ScoreChatContract.View view, String matchId) {
        this(view, matchId, true);
    }

    public ScoreChatPresenter(ScoreChatContract.View view, String matchId, boolean autoEnter) {
        this.view = view;
        this.matchId = matchId;
        this.autoEnter = autoEnter;

        // Fragment.getActivity returns null when the fragment is not attached, so the presenter
        // must be built while the view's fragment is attached.
        context = this.view.asFragment().getActivity();
        chatRoomApi = new DkChatRoomApi(context);
    }

    @Override
    public void execute() {
        loadMatchInfo();
    }

    /**
     * 加载比赛的聊天信息，返回信息包含聊天室ID。
     */
    private void loadMatchInfo() {
        chatRoomApi.getMatchChatInfo(matchId, new ApiCallback<MatchChatInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MatchChatInfo> response) {
                // On failure only the empty state is shown: matchChatInfo stays null, receiving
                // never starts, and refresh and sendEnterInfo return early.
                if (response.hasException()) {
                    view.showEmpty();
                } else {
                    matchChatInfo = response.getData();

                    view.showChatInfo(matchChatInfo);

                    if (autoEnter) {
                        chatRoomId = matchChatInfo.getHxchatroom();
                        // 加载了聊天详情之后加载聊天记录，加载了聊天记录之后才连接Socket
                        messageLoader = new ChatMessageLoader(context, chatRoomId);
                        // The first page is requested with the initial cursor "0".
                        loadMore();
                    } else {
                        startSocket();
                    }
                }
            }
        });
    }

    @Override
    public void loadMore() {
        if (messageLoader == null) {
            return;
        }

        messageLoader.load(cursor, new ChatMessageLoader.LoadCallback() {
            @Override
            public void onLoaded(MessageBatch batch) {
                Logger.info("aaa", "大咖聊天室回调");
                // When the batch carries a group id, that id is shown as a toast and its messages
                // are ignored, but receiving still starts below.
                if (batch.hasGroupId()) {
                    ToastUtil.getInstance(context).show(batch.getGroupId());
                } else {
                    List<MessageData> messageDataList = batch.getMessages();
                    // An empty batch leaves the cursor unchanged, so the next loadMore asks for
                    // the same position again.
                    if (messageDataList.size() != 0) {
                        cursor = batch.getStatus();
                        List<MessageData> result = new ArrayList<>();
                        for (MessageData m : messageDataList) {
                            ExtData extData = m.getExtData();
                            // For example, if a batch holds 5 messages and only 2 have sign 50 or
                            // 51 and this room's group id, only those 2 are shown and stored. If
                            // none pass, the cursor has still advanced.
                            if (isChatMessage(m)) {
                                // 如果是聊天消息
                                result.add(m);
                            }
                        }
                        if (result.size() > 0) {
                            view.showMessages(result, batch.isFlag());
                            messages.addAll(result);
                        }

                    }
                }
                // 获取到历史消息再开始接收聊天消息
                startSocket();
            }
        });
    }

    /**
     * 接收Socket消息
     */
    private void startSocket() {
        // loadMore can run many times while paging and each callback calls this method, so only
        // the first call gets past this guard.
        if (socketStarted || destroyed) {
            return;
        }

        // Set before any work so a re-entrant call returns immediately.
        socketStarted = true;

        messageDispatcher = new ImMessageDispatcher();
        // Uses matchChatInfo's room id rather than chatRoomId, which is unset when autoEnter is
        // false.
        SendMsgHandler sendMsgHandler = new SendMsgHandler(matchChatInfo.getHxchatroom(), new ResultCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData result) {
                MessageData data = result.getMessageData();
                if (data == null) {
                    Logger.info("aaa", "messageData is null");
                    return;
                } else {
                    // A prop message (kind 9 or 10) whose id differs from lastMsgId goes to
                    // showProp and stops here; one whose id equals lastMsgId falls through to the
                    // chat check. A reset (kind 12) clears the view and also continues to the chat
                    // check.
                    int kind = data.getExtData().getKind();
                    // 道具
                    if (kind == 9 || kind == 10) {
                        // 防止同一个礼物显示多次
                        if (!TextUtils.equals(data.getMsg_id(), lastMsgId)) {
                            view.showProp(data);
                            return;
                        }
                    } else if (kind == 12) {
                        // 清屏消息
                        view.onReset();
                    }
                    // Duplicates of history are dropped. A message without an id is matched by
                    // timestamp; otherwise it is matched by id. For example, a live message "m1"
                    // is dropped when history already holds "m1".
                    if (isChatMessage(data)) {
                        if (TextUtils.isEmpty(data.getMsg_id())) {
                            for (MessageData m2 : messages) {
                                if (m2.getTimestamp() == data.getTimestamp()) {
                                    return;
                                }
                            }
                        } else {

                            for (MessageData m2 : messages) {
                                if (m2.getMsg_id().equals(data.getMsg_id())) {
                                    return;
                                }
                            }
                        }

                        // Shown directly without being added to messages, so only history entries
                        // serve as the duplicate check.
                        view.addMessage(data);
                        Logger.verbose(TAG, data.getGroupid() + "聊天室" + result.getMessageData().getFromuser() + "用户发送的消息" + result.getMessageData().getMsg());
                    }

                }
            }
        });
        // 注册消息接收器
        messageDispatcher.addHandler(sendMsgHandler);

        // 注册聊天室状态监听器
        registerRoomListener();

        // The handler and room listener are registered before the room is joined.
        ChatManager.joinRoom(matchChatInfo.getHxchatroom());

        // 发送进入聊天室的信息
        sendEnterInfo();
    }

    /**
     * Guards startSocket and tells detach whether there is a room to leave.
     */
    private boolean socketStarted;

    /**
     * Kept as one instance so detach can remove exactly the listener that was added.
     */
    private EMChatRoomChangeListener roomListener = new ChatRoomChangeAdapter() {

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            // 已销毁或未进入聊天室时不处理
            if (destroyed || TextUtils.isEmpty(chatRoomId)) {
                return;
            }
            User user = MyApplication.getCurrentUser();

            // 当前用户被移出聊天室时重新加入
            if (TextUtils.equals(chatRoomId, roomId) && TextUtils.equals(participant, user.getHxName())) {
                ChatManager.joinRoom(chatRoomId);
            }
        }
    };

    /**
     * 注册聊天室状态改变监听器
     */
    private void registerRoomListener() {
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(roomListener);
    }


    /**
     * 判断收到的消息是否聊天消息
     */
    private boolean isChatMessage(MessageData data) {
        // True only when the sign is 50 or 51 and the group id equals chatRoomId; for example,
        // sign 51 from another room returns false.
        ExtData extData = data.getExtData();
        return (51 == extData.getSign() || 50 == extData.getSign()) && TextUtils.equals(chatRoomId, data.getGroupid());
    }

    @Override
    public void sendMessage(MessageData messageData) {
        // Looks up the red packet status for the message's redid and routes the result to the
        // view; a loading state covers the request.
        User user = UserManager.getInstance().getUser(context);
        final ExtData extData = messageData.getExtData();
        String redid = extData.getRedid();
        view.showLoading();
        chatRoomApi.getRedPacketStatus(user.getMemberId(), redid, new ApiCallback<DkGrabRedResult>() {

            @Override
            public void onResult(ApiRequestResponse2<DkGrabRedResult> response) {
                view.hideLoading();
                // On request failure only a toast is shown and the view is left as it was.
                if (response.hasException()) {
                    ToastUtil.getInstance(context).show("加载失败，请重新点击");
                    return;
                }

                DkGrabRedResult info = response.getData();
                DkGrabRedResult.DataEntity data = info.getData();
                // An empty status is treated the same as a failed request.
                if (TextUtils.isEmpty(data.getStatus())) {
                    ToastUtil.getInstance(context).show("加载失败，请重新点击");
                    return;
                }
                // Statuses "0", "2" and "4" show a result with false, "3" shows it with true, and
                // "1" opens the detail; any other status only hides the loading state.
                switch (data.getStatus()) {
                    case "0":
                    case "4":
                    case "2":
                        view.showRedResult(false, extData, info);
                        break;
                    case "1":
                        view.openRedDetail(data);
                        break;
                    case "3":
                        view.showRedResult(true, extData, info);
                        break;
                }
            }
        });


    }

    @Override
    public void refresh() {
        // Sends a heartbeat for the room once chat info is known; before that the call is a no-op.
        if (matchChatInfo == null) {
            return;
        }

        chatRoomApi.sendHeart(matchChatInfo.getHxchatroom(), new ApiCallback<AnalysisBatchResult>() {

            @Override
            public void onResult(ApiRequestResponse2<AnalysisBatchResult> response) {
                // The message is logged whatever the response holds, including an exception.
                Logger.info(TAG, "send heart success");
            }
        });
    }

    /**
     * 发送进入直播间的消息
     */
    private void sendEnterInfo() {
        if (matchChatInfo == null) {
            return;
        }

        // For example, a chat level of "10" converts to 10 and returns here, while "11" continues.
        int chatLevel = NumberUtil.toInt(matchChatInfo.getChatLevel());
        if (chatLevel < 11) {
            return;
        }

        if (!LoginChecker.isLoggedIn()) {
            return;
        }

        // Needs a logged-in user (checked above) to read the nickname sent with the entry notice.
        User user = UserManager.getInstance().getUser(view.getContext());
        String name = user.getNickName();

        chatRoomApi.sendLoginCmd(matchChatInfo.getHxchatroom(), name, matchChatInfo.getChatLevel(), new ApiCallback<AnalysisBatchResult>() {
            @Override
            public void onResult(ApiRequestResponse2<AnalysisBatchResult> response) {
                // Logs for any non-null response, whether or not it carries an exception.
                if (response != null) {
                    Logger.info("aaa", "enter info send");
                }
            }
        });
    }

    @Override
    public void detach() {
        // socketStarted is only true after chat info loaded, so matchChatInfo is non-null here.
        if (socketStarted) {
            ChatManager.leaveRoom(matchChatInfo.getHxchatroom());
        }

        EMClient.getInstance().chatroomManager().removeChatRoomListener(roomListener);

        chatRoomApi.disposeAll();

        // Set after cleanup; a pending loadMore callback that then calls startSocket returns
        // without joining.
        destroyed = true;

        if (messageDispatcher != null) {
            messageDispatcher.unregister();
        }
    }
}
