/*
 * Drives a customer-service chat screen. It first fetches the customer for this chat type and
 * target, then loads server history page by page, and only after the first history result
 * registers an IM listener and sends a notice. Incoming IM messages and parsed history entries go
 * into the shared messageList, which the view renders, along with time items derived from the gap
 * to lastMessage. Outgoing text, images and products are built by ChatMessageHelper, sent over IM
 * to customerUid, then copied to the server. stop detaches the listener and cancels pending work.
 */
package com.lansator.bst.biz.message.chat;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.message.ChatHistoryInfo;
import com.lansator.bst.model.message.ChatHistoryItem;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.ImMessageHandler;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.util.RxTransformers;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter2 implements MessageChatContract.MessageChatPresenter {
    /**
     * Gap above which a time item is inserted. Builder timestamps are seconds, so 300 means five
     * minutes: 1000 then 1301 gives a time item, while 1000 then 1300 does not.
     */
    private static final long MIN_MSG_INTERVAL = 300L;

    private MessageChatContract.MessageChatView view;
    private String chatType;
    private String targetId;
    private PushNewProduct pushProduct;
    private MessageServerApi serverApi;

    /**
     * Set by finishLoading so that the product card, the listener registration and the notice with
     * id 1 happen only once per presenter.
     */
    private boolean loaded = false;
    /**
     * Server page number for history; it advances only when a response reports more pages.
     */
    private int page = 1;
    private boolean hasMore = false;
    /**
     * Id of the last history item processed, sent as rid on the next history request; it is empty
     * on the first request.
     */
    private String lastMessageId = "";
    private String customerUid;
    private MessageChatInfo.CustomerEntity customer;
    private io.reactivex.disposables.Disposable historyDisposable;
    /**
     * Most recent message, used by shouldShowMessage to decide whether a time item goes with the
     * next one.
     */
    private MessageData lastMessage;
    private ImMessageDispatcher messageListener;
    private List<Object> messageList;

    public ChatPresenter2(MessageChatContract.MessageChatView view, String chatType, String targetId, PushNewProduct pushProduct) {
        this.view = view;
        this.chatType = chatType;
        this.targetId = targetId;
        this.pushProduct = pushProduct;
        this.serverApi = new MessageServerApi(view.getContext());
    }

    @Override
    public void execute() {
        loadChatInfo();
    }

    @Override
    public void onResume() {

    }

    /**
     * If this fails, customer and customerUid stay null and nothing else loads, so history,
     * listeners and sending all depend on this request succeeding.
     */
    private void loadChatInfo() {
        String productId = pushProduct != null ? pushProduct.getId() : "";
        serverApi.loadCustomers(chatType, targetId, productId, new ApiCallback<MessageChatInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageChatInfo> response) {
                if (response.hasException()) {
                    view.showToast("加载失败，请稍候重试");
                } else {
                    MessageChatInfo data = response.getData();
                    if (data == null || data.getCustomer() == null) {
                        view.showToast("加载错误，请稍候重试");
                    } else {
                        customer = data.getCustomer();
                        customerUid = customer.getUid();
                        view.showChatInfo(data);
                        loadInitialData();
                    }
                }
            }
        });
    }

    /**
     * getMessages creates messageList before the callbacks started by loadHistory add to it.
     */
    private void loadInitialData() {
        getMessages();
        loadHistory();
    }

    /**
     * The dispatcher is created once and reacts only to messages from or to customerUid. It marks
     * each such message as read in that conversation and posts a count event. It then offers each
     * handler the message's string attribute under that handler's key, skipping empty values and
     * logging a HyphenateException.
     */
    private void registerListeners() {
        if (messageListener == null) {
            messageListener = new ImMessageDispatcher() {
                @Override
                public void dispatchMessage(EMMessage message) {
                    if (isChatMessage(message)) {
                        EMClient.getInstance().chatManager().getConversation(customerUid).markMessageAsRead(message.getMsgId());
                        EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());

                        for (ImMessageHandler messageHandler : getHandlers()) {
                            try {
                                String msg = message.getStringAttribute(messageHandler.getKey());
                                Logger.info("ImLog", "receive msg:" + msg);
                                if (!TextUtils.isEmpty(msg)) {
                                    messageHandler.onMessage(msg);
                                }
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                Logger.info("ImLog", e.toString());
                            }
                        }

                    }
                }
            };
            // A received message whose msg_id is not already listed gets an optional time item and
            // is then put at index 0 ahead of it, before the view is told and lastMessage moves to
            // it.
            messageListener.addHandler(new MessageMsgReceiver(customerUid, new ResultCallback<SendMsgData>() {
                @Override
                public void onResult(SendMsgData data) {
                    MessageData messageData = data.getMessageData();
                    if (isNewMessage(messageData)) {
                        addMessage(messageData);

                        messageList.add(0, messageData);
                        view.onMessagesInserted(messageList);
                        lastMessage = messageData;
                    }
                }
            }));
        }
        ChatManager.getInstance().addListener(messageListener);

        // Sends notice id 1 through sendCustomerNotice once the listener is attached.
        sendCustomerNotice("1");
    }

    /**
     * Linear scan by msg_id over messageList, ignoring time items and the product card, so a
     * message already present is not added twice.
     */
    private boolean isNewMessage(MessageData messageData) {
        boolean isNewMessage = true;
        for (Object item : messageList) {
            if (item instanceof MessageData && TextUtils.equals(messageData.getMsg_id(), ((MessageData) item).getMsg_id())) {
                isNewMessage = false;
                break;
            }
        }
        return isNewMessage;
    }

    private void addMessage(MessageData messageData) {
        if (shouldShowMessage(messageData)) {
            Object timeData = MessageChatHelper.buildTimeItem(messageData);
            messageList.add(0, timeData);
        }
    }

    /**
     * This gates the time item, not the message. It is false for showType 12 and when the gap to
     * lastMessage is 300 or less; with no lastMessage and any other type it is true.
     */
    private boolean shouldShowMessage(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        return (extData == null || extData.getShowType() != 12) &&
                (lastMessage == null || messageData.getTimestamp() - lastMessage.getTimestamp() > MIN_MSG_INTERVAL);
    }

    /**
     * Detaches the IM listener, disposes history parsing and disposes pending server calls.
     */
    @Override
    public void stop() {
        if (messageListener != null) {
            ChatManager.getInstance().removeListener(messageListener);
        }
        if (historyDisposable != null) {
            historyDisposable.dispose();
        }
        serverApi.disposeAll();
    }

    @Override
    public void onTyping(String chars) {

    }

    /**
     * 客服会话不显示录音按钮，没有语音消息
     */
    @Override
    public void sendAudio(String path) {
    }

    /**
     * 客服会话没有群活动红包
     */
    @Override
    public void receiveRedPacket() {
    }

    /**
     * Marks the whole conversation as read, then requests 20 items for the current page, with rid
     * set to the last seen item id. A failure or a non-zero code shows an error but still calls
     * finishLoading, so listeners get registered even when history fails.
     */
    @Override
    public void loadHistory() {
        EMConversation cation = EMClient.getInstance().chatManager().getConversation(customerUid);
        if (cation != null) {
            cation.markAllMessagesAsRead();
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
        }

        Map<String, String> params = new HashMap<>();
        params.put("uid", UserManager.getInstance().getUser(view.getContext()).getUserId());
        params.put("rid", lastMessageId);
        params.put("type", chatType);
        params.put("cid", customerUid);
        params.put("pagesize", "20");
        params.put("page", String.valueOf(page));
        serverApi.loadChatHistory(params, new ApiCallback<ChatHistoryInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatHistoryInfo> response) {
                if (response.hasException()) {
                    view.showLoadMoreError();
                    finishLoading();
                } else {
                    ChatHistoryInfo data = response.getData();
                    if (data.getCode() == 0) {
                        hasMore = data.hasNext();
                        handleHistory(data);
                        // hasMore is passed to the view; page moves only when more pages exist, so
                        // a request after the last page asks for the same page again.
                        if (data.hasNext()) {
                            page++;
                        }
                    } else {
                        view.showLoadMoreError();
                        finishLoading();
                    }
                }
            }
        });
    }

    /**
     * Uploads the file first and sends only the URL of the first upload result; an upload error or
     * an empty URL shows a toast instead of sending.
     */
    @Override
    public void sendImage(String file) {
        view.showLoading();
        Map<String, File> params = new ArrayMap<>();
        params.put("file", new File(file));
        CommonApi.uploadFiles(view.getContext(), params, new ApiCallback<List<UploadFileInfo>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                view.dismissLoading();
                String url = "";
                if (!response.hasException()) {
                    List<UploadFileInfo> data = response.getData();
                    if (data.size() > 0) {
                        url = data.get(0).getUrl();
                    }
                }

                if (TextUtils.isEmpty(url)) {
                    ToastUtil.with(view.getContext()).show("发送失败, 请稍候重试");
                } else {
                    sendImageMessage(url);
                }
            }
        });
    }

    private void sendImageMessage(String imgUrl) {
        ChatMessageHelper.MessageBuilder builder = newMessageBuilder().withImage(imgUrl);
        sendMessage(builder.build());
    }

    @Override
    public void sendText(String text) {
        ChatMessageHelper.MessageBuilder builder = newMessageBuilder().withText(text);
        sendMessage(builder.build());
    }

    /**
     * Creates the list lazily, so the view and the presenter share one instance.
     */
    @Override
    public List<Object> getMessages() {
        if (messageList == null) {
            messageList = new ArrayList<>();
        }
        return messageList;
    }

    /**
     * 处理历史消息
     */
    private void handleHistory(final ChatHistoryInfo info) {

        // Parses each item's JSON content into SendMsgData on the schedulers applied by
        // RxTransformers.applySchedulers. Each message goes to index 0 of a batch list, so items A
        // then B become B, its time item, A, its time item. Items that fail to parse are skipped
        // but still advance lastMessageId.
        historyDisposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) {
                List<ChatHistoryItem> data = info.getData();
                List<Object> list = new ArrayList<>();
                for (ChatHistoryItem item : data) {
                    SendMsgData sendMsgData = JsonHelper.fromJson(item.getContent(), SendMsgData.class);
                    if (sendMsgData != null) {
                        MessageData messageData = sendMsgData.getMessageData();
                        if (shouldShowMessage(messageData)) {
                            Object timeData = MessageChatHelper.buildTimeItem(messageData);
                            list.add(0, timeData);
                        }
                        list.add(0, messageData);
                        lastMessage = messageData;
                    }
                    lastMessageId = item.getId();
                }
                emitter.onNext(list);
                emitter.onComplete();
            }
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(new io.reactivex.functions.Consumer<List<Object>>() {
                    @Override
                    public void accept(List<Object> messageData) {
                        // The batch is appended at the end, behind live messages inserted at index
                        // 0, and the whole list goes to the view with hasMore.
                        messageList.addAll(messageData);
                        view.onMessagesLoaded(messageList, hasMore);
                        Logger.info("chat", "on next");
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error here is logged and shown, and finishLoading still runs.
                        Logger.info("chat", "load error:" + throwable.getLocalizedMessage());
                        view.showLoadMoreError();
                        finishLoading();
                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        Logger.info("chat", "on Complete");
                        // Completion runs after onNext, so the first page is handed to the view
                        // before the product card is inserted and listeners are added.
                        finishLoading();
                    }
                });
    }

    /**
     * Runs once: puts the pushed product card at index 0 when there is one, then registers the
     * listeners.
     */
    private void finishLoading() {
        if (!loaded) {
            if (pushProduct != null) {
                messageList.add(0, pushProduct);
                view.onMessagesInserted(messageList);
            }
            registerListeners();
            loaded = true;
        }
    }

    /**
     * Sends over IM to customerUid with the false flag. On success it clears the input and mirrors
     * the message to the server; on failure it only hides the loading indicator.
     */
    public void sendMessage(final SendMsgData data) {
        view.showLoading();
        ChatMessageSender.sendWithListener(data, customerUid, false, new ChatMessageSender.SendListener() {
            @Override
            public void onSuccess(String responseMsg) {
                view.dismissLoading();
                view.clearInput();

                syncMessage(data);
            }

            @Override
            public void onFailure(String responseMsg) {
                view.dismissLoading();
            }
        });
    }

    /**
     * Posts the sender, the customer and the full SendMsgData as JSON to addChat. The result is
     * only logged, so a failed sync leaves the IM message sent regardless.
     */
    private void syncMessage(final SendMsgData data) {
        User user = UserManager.getInstance().getUser(view.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("uid", user.getUserId());
        params.put("username", user.getNickName());
        params.put("useravatar", user.getIcon());
        params.put("touid", customer.getUid());
        params.put("tousername", customer.getNickname());
        params.put("touseravatar", customer.getAvatar());
        params.put("content", new Gson().toJson(data));
        serverApi.addChat(params, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                Logger.info("chat","sync result: " + !response.hasException());
            }
        });


    }

    /**
     * Every outgoing message here is one-to-one and of DEFAULT_TYPE, and customerUid is given as
     * the group id only so that it appears in the message id.
     */
    private ChatMessageHelper.MessageBuilder newMessageBuilder() {
        return new ChatMessageHelper.MessageBuilder(view.getContext())
                .withGroup(false)
                .withType(ChatMessageHelper.DEFAULT_TYPE)
                .withGroupId(customerUid);
    }

    @Override
    public void sendProduct(PushNewProduct product) {
        ChatMessageHelper.MessageBuilder builder = newMessageBuilder().withProduct(product);
        sendMessage(builder.build());
    }

    @Override
    public void sendOrderNotice(String id) {
        sendCustomerNotice(id);
    }

    /**
     * Does nothing until loadChatInfo has set customer. Otherwise it sends the user's and
     * customer's names and avatars with the given id, and shows any server error as a toast.
     */
    private void sendCustomerNotice(String id) {
        if (customer == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        User user = UserManager.getInstance().getUser(view.getContext());
        params.put("memberAvatar", user.getIcon());
        params.put("memberNickname", user.getNickName());
        params.put("id", id);
        params.put("customerId", customer.getUid());
        params.put("nickName", customer.getNickname());
        params.put("avatar", customer.getAvatar());
        view.showLoading();
        serverApi.loadAutoMessages(params, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                view.dismissLoading();
                if (response.hasException()) {
                    view.showToast(response.getErrorMessage());
                }
            }
        });
    }

    /**
     * A message belongs to this chat when either its sender or its receiver is the customer.
     */
    private boolean isChatMessage(EMMessage message) {
        String from = message.getFrom();
        String to = message.getTo();
        boolean b1 = TextUtils.equals(from, customerUid);
        boolean b2 = TextUtils.equals(to, customerUid);
        return b1 || b2;
    }
}
