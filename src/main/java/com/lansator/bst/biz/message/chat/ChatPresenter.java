/*
 * Drives a group chat screen. It loads the group detail, the online experts and pages of server
 * history, and turns history entries into a shared list of messages with time dividers. After a
 * history load ends, successfully or not, it registers an IM listener that puts live messages at
 * the head of the same list. Outgoing text, image, audio and product messages go through the IM
 * sender and are then copied to the server. The list exists only after getMessages has been
 * called, so the view must call it before history results or live messages arrive.
 */
package com.lansator.bst.biz.message.chat;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.ApiHeaderConfig;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.homepage.home.HomeServerApi;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.api.upload.CommonApi;
import com.lansator.bst.image.ParamMap;
import com.lansator.bst.model.common.UploadFileInfo;
import com.lansator.bst.model.message.ChatOnlineExpertsInfo;
import com.lansator.bst.model.message.MessageChatInfo;
import com.lansator.bst.model.message.MessageGroupDetail;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bst.model.redPack.ReceiveRedPackInfo;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ChatMessageSender;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.ImMessageHandler;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.UriResolver;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.PushNewProduct;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.util.QiniuUploader;
import com.lansator.util.RxTransformers;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenter implements MessageChatContract.MessageChatPresenter {

    /**
     * Receives every result. The constructor also uses it to get the context for the three API
     * clients.
     */
    private MessageChatContract.MessageChatView view;

    private MessageServerApi messageApi;

    private HomeServerApi homeApi;

    private DkChatRoomApi chatRoomApi;

    /**
     * IM conversation id of the group. It filters incoming messages, marks them read, and is the
     * target for sends, history and red packets.
     */
    private String groupId;

    private String chatRoomId;

    private ImMessageDispatcher messageListener;

    /**
     * Paging cursor for getChatHistory. It starts at "0" and after each page holds the msg_id of
     * that page's last item, even if that item's JSON did not parse.
     */
    private String lastMsgId = "0";

    /**
     * Message that needsTimeDivider compares against. It is updated by history parsing and by each
     * live message that is accepted.
     */
    private MessageData lastMessage;

    private io.reactivex.disposables.Disposable loadDisposable;
    private io.reactivex.disposables.Disposable uploadDisposable;

    /**
     * Gap threshold of 300, in the same units as MessageData timestamps, above which a time item
     * is added.
     */
    private static final long MIN_MESSAGE_INTERVAL = 5 * 60;
    /**
     * Newest-first list of MessageData and time items, shared with the view. It stays null until
     * getMessages creates it.
     */
    private List<Object> messages;

    public ChatPresenter(String groupId, String chatRoomId, MessageChatContract.MessageChatView view) {
        this.groupId = groupId;
        this.chatRoomId = chatRoomId;

        this.view = view;
        this.messageApi = new MessageServerApi(view.getContext());
        this.homeApi = new HomeServerApi(view.getContext());
        this.chatRoomApi = new DkChatRoomApi(view.getContext());
    }

    @Override
    public void execute() {
        // Shows an empty MessageChatInfo first so the view has something before the three async
        // loads below return.
        view.showChatInfo(new MessageChatInfo());
        loadGroupDetail();
        loadHistory();
        loadOnlineExperts();

        User user = UserManager.getInstance().getUser(view.getContext());
        // Only experts see the audio button; getUser is assumed to return a user here and in every
        // other caller.
        view.setAudioButtonVisible(user.isExpert());
    }

    private void registerListener() {
        // The dispatcher is built once and kept across stop, but addListener below runs on every
        // call.
        if (messageListener == null) {
            messageListener = new ImMessageDispatcher() {
                @Override
                public void dispatchMessage(EMMessage message) {
                    if (isGroupMessage(message)) {
                        //是否是系统命令消息
                        if (isCmdMessage(message)) {
                            // Command messages are never shown. They are parsed only to decide
                            // whether the expert list must reload.
                            SendMsgData data = ChatManager.parseSendMsg(message);
                            handleSystemCommand(data);
                        } else {
                            // Marks each shown group message read at once, because the user is
                            // looking at the conversation, and then posts a count change so unread
                            // badges refresh.
                            EMConversation conversation = EMClient.getInstance()
                                    .chatManager()
                                    .getConversation(groupId);
                            if (conversation != null) {
                                conversation.markMessageAsRead(message.getMsgId());
                            }
                            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());

                            // Each handler reads the message attribute under its own key; an empty
                            // value is skipped. A HyphenateException from one handler is logged
                            // and the loop goes on to the next.
                            for (ImMessageHandler handler : getHandlers()) {
                                try {
                                    String msg = message.getStringAttribute(handler.getKey());
                                    Logger.info("ImLog", "receive msg:" + msg);
                                    if (!TextUtils.isEmpty(msg)) {
                                        handler.onMessage(msg);
                                    }
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    Logger.info("ImLog", e.toString());
                                }

                            }
                        }
                    }
                }
            };
            messageListener.addHandler(new MessageMsgReceiver(groupId, new ResultCallback<SendMsgData>() {
                @Override
                public void onResult(SendMsgData data) {
                    MessageData messageData = data.getMessageData();
                    // isNewMessage guards against adding a message already in the list. Without it
                    // a message could appear twice.
                    if (MessageChatHelper.isNewMessage(messageData, messages)) {
                        // The divider check must run before lastMessage is reassigned below, since
                        // it compares against the previous message. The divider goes in at index 0
                        // first and the message on top of it, so the divider follows its message,
                        // as in history.
                        addCmdMessage(messageData);
                        messages.add(0, messageData);
                        view.onMessagesInserted(messages);

                        lastMessage = messageData;
                    }
                }
            }));
        }
        ChatManager.getInstance().addListener(messageListener);

    }

    private boolean isGroupMessage(EMMessage message) {
        String conversationId = message.conversationId();
        // Both checks are needed: a group chat with another id, or a single chat that happens to
        // share the id, is ignored.
        return message.getChatType() == EMMessage.ChatType.GroupChat
                && TextUtils.equals(conversationId, groupId);
    }

    private boolean isCmdMessage(EMMessage message) {
        return message.getBody() instanceof EMCmdMessageBody;
    }

    private void addCmdMessage(MessageData messageData) {
        if (needsTimeDivider(messageData)) {
            messages.add(0, MessageChatHelper.buildTimeItem(messageData));
        }
    }

    private void handleSystemCommand(SendMsgData data) {
        if (null != data && null != data.getMessageData()
                && null != data.getMessageData().getExtData()) {
            ExtData extData = data.getMessageData().getExtData();
            // Only the sign 52 with kind 13 or 14 triggers a reload of the online experts; every
            // other command is dropped.
            if (extData.getSign() == 52 && (extData.getKind() == 14 || extData.getKind() == 13)) {
                loadOnlineExperts();
            }
        }
    }

    private void loadOnlineExperts() {
        messageApi.loadChatOnlineExperts(groupId, new ApiCallback<ChatOnlineExpertsInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatOnlineExpertsInfo> response) {
                if (response.hasException()) {
                    // On failure an empty info object is shown, so the view clears stale experts
                    // rather than keeping them.
                    view.showOnlineExperts(new ChatOnlineExpertsInfo());
                } else {
                    view.showOnlineExperts(response.getData());
                }
            }
        });
    }

    private void loadGroupDetail() {
        messageApi.loadGroupDetail(groupId, new ApiCallback<MessageGroupDetail>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageGroupDetail> response) {
                // On failure nothing happens. On success the detail is shown only if it has a
                // non-empty title, but the conversation is marked read either way.
                if (!response.hasException()) {
                    if (!TextUtils.isEmpty(response.getData().getTitle())) {
                        view.showGroupDetail(response.getData());
                    }
                    markAllRead();
                }
            }
        });
    }

    @Override
    public void stop() {
        // Cancels pending API calls so no callback reaches the view after stop. The listener is
        // removed but the field kept, so a later registerListener adds the same dispatcher again.
        messageApi.disposeAll();
        homeApi.disposeAll();
        chatRoomApi.disposeAll();
        if (messageListener != null) {
            ChatManager.getInstance().removeListener(messageListener);
        }


        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
    }

    public void onMessageRevoked(String msgId) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onTyping(String uid) {
    }

    /**
     * 群聊不发订单通知
     */
    @Override
    public void sendOrderNotice(String orderId) {
    }

    @Override
    public void loadHistory() {
        // Each page load first clears the unread count for the group.
        markAllRead();
        chatRoomApi.getChatHistory(lastMsgId, groupId,
                new ApiCallback<ChatHistoryData.DataEntity>() {
                    @Override
                    public void onResult(ApiRequestResponse2<ChatHistoryData.DataEntity> response) {
                        if (response.hasException()) {
                            ToastUtil.getInstance(view.getContext()).show("加载失败，请重进尝试");
                            view.showLoadMoreError();
                        } else {
                            ChatHistoryData.DataEntity data = response.getData();
                            // Example: last 5 and current 3 give hasMore true; last 3 and current
                            // 3 give false.
                            boolean hasMore = data.getLast() > data.getCurrent();

                            loadHistoryMessages(data, hasMore);
                        }
                    }
                });
    }

    private void markAllRead() {
        // getConversation can return null, for instance before any local messages exist; then
        // neither the read mark nor the event happens.
        EMConversation conversation = EMClient.getInstance()
                .chatManager()
                .getConversation(groupId);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            EventBus.getDefault().post(MsgCountChangeEvent.createChatEvent());
        }
    }

    private void loadHistoryMessages(final ChatHistoryData.DataEntity history, final boolean hasMore) {
        // Parsing happens inside an Observable and runs on the schedulers from applySchedulers.
        // The subscriber appends the finished page to messages and hands it to the view.
        loadDisposable = Observable.create(new ObservableOnSubscribe<List<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Object>> emitter) throws Exception {

                List<ChatHistoryData.ItemsEntity> items = history.getItems();

                List<Object> list = new ArrayList<>();
                // Each parsed message is followed by its optional time item, so the page keeps the
                // server order. A null from fromJson skips the item but still moves the cursor.
                for (ChatHistoryData.ItemsEntity item : items) {
                    SendMsgData data = JsonHelper.fromJson(item.getMsg(), SendMsgData.class);
                    if (null != data) {
                        MessageData md = data.getMessageData();
                        list.add(md);
                        if (needsTimeDivider(md)) {
                            list.add(MessageChatHelper.buildTimeItem(md));
                        }
                        lastMessage = md;
                    }
                    lastMsgId = item.getMsg_id();
                }

                // One emission per page: the whole converted list, followed by completion.
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(RxTransformers.<List<Object>>applySchedulers()).subscribe(new Consumer<List<Object>>() {
            @Override
            public void accept(@NonNull List<Object> list) throws Exception {
                // Appends to the end, so older pages go after the messages already loaded. This
                // throws if getMessages has not yet created the list.
                messages.addAll(list);
                view.onMessagesLoaded(messages, hasMore);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Logger.verbose("im", throwable.toString());
                view.showLoadMoreError();
                // The listener is registered after both error and completion, so live messages
                // flow even when parsing fails.
                registerListener();
            }
        }, new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                registerListener();
            }
        });
    }

    /**
     * Whether a time item goes with the message: never for show type 12,
     * otherwise for the first message or after a gap longer than MIN_MESSAGE_INTERVAL.
     */
    private boolean needsTimeDivider(MessageData item) {
        // Example: lastMessage at 1000 and item at 1400 gives a diff of 400 > 300, so true; at
        // 1200 the diff is 200, so false. With no lastMessage the answer is true, except for show
        // type 12.
        ExtData ed = item.getExtData();
        if (null != ed && ed.getShowType() == 12) {
            return false;
        } else if (null != lastMessage) {
            long diff = item.getTimestamp() - lastMessage.getTimestamp();
            return diff > MIN_MESSAGE_INTERVAL;
        }
        return true;
    }

    @Override
    public void sendImage(String path) {
        // checkLogin returns true when the user has no mobile number; then the send stops after
        // the bind dialog is shown.
        if (checkLogin()) return;

        view.showLoading();

        // Compresses with a limit of 4 * 1024 * 1024 = 4,194,304. Loading stays visible until the
        // upload answers or compression fails, and each branch dismisses it.
        uploadDisposable = UriResolver.compressImage(view.getContext(), path, 4 * 1024 * 1024, new UriResolver.CompressCallback() {
            @Override
            public void onCompressed(boolean success, String path) {
                if (success) {

                    Map<String, File> map = new ArrayMap<>();
                    // The server expects the image under the part name "file".
                    map.put("file", new File(path));

                    CommonApi.uploadFiles(view.getContext(),
                            map, new ApiCallback<List<UploadFileInfo>>() {
                                @Override
                                public void onResult(ApiRequestResponse2<List<UploadFileInfo>> response) {
                                    view.dismissLoading();
                                    String url = "";
                                    if (!response.hasException()) {
                                        List<UploadFileInfo> data = response.getData();
                                        // Only the first returned URL is used. A failure or an
                                        // empty list leaves url empty, which leads to the failure
                                        // toast.
                                        if (data.size() > 0) {
                                            url = data.get(0).getUrl();
                                        }
                                    }
                                    if (TextUtils.isEmpty(url)) {
                                        ToastUtil.getInstance(view.getContext()).show("发送失败, 请稍候重试");
                                    } else {
                                        sendImageMessage(url);
                                    }
                                }
                            });
                } else {
                    view.dismissLoading();
                    ToastUtil.getInstance(view.getContext()).show("图片错误");
                }
            }
        });
    }

    private void sendImageMessage(String url) {
        SendMsgData data = newSendRequest()
                .withImage(url)
                .build();
        sendMessage(data);
    }

    @Override
    public void sendText(String emoji) {
        if (checkLogin()) return;

        SendMsgData data = newSendRequest()
                .withText(emoji)
                .build();

        sendMessage(data);
    }

    @Override
    public void sendProduct(PushNewProduct pushProduct) {
        // Unlike the other send paths, no checkLogin call runs before building.
        SendMsgData data = newSendRequest()
                .withProduct(pushProduct)
                .build();

        sendMessage(data);
    }

    @Override
    public void sendAudio(String path) {
        if (checkLogin()) return;

        QiniuUploader qiniu = new QiniuUploader(view.getContext());

        view.showLoading();
        // Loading is dismissed in the callback whatever the outcome; only a successful upload's
        // url is sent.
        qiniu.upload(path, new QiniuUploader.UploadCallback() {
            @Override
            public void onResult(boolean success, String path, String url) {
                view.dismissLoading();
                if (success) {
                    sendAudioMessage(url);
                } else {
                    ToastUtil.getInstance(view.getContext()).show("发送失败");
                }
            }
        });
    }

    public void sendAudioMessage(String url) {
        SendMsgData data = newSendRequest()
                .withAudio(url)
                .build();
        sendMessage(data);
    }

    private ChatMessageHelper.MessageBuilder newSendRequest() {
        // Shared base for every outgoing message: a group flag, type "0", role 1 for experts and 0
        // otherwise, and this group's id. Callers add the content and call build.
        User user = UserManager.getInstance().getUser(view.getContext());
        return new ChatMessageHelper.MessageBuilder(view.getContext())
                .withGroup(true)
                .withType("0")
                .withRole(user.isExpert() ? 1 : 0)
                .withGroupId(groupId);
    }

    public void sendMessage(final SendMsgData data) {
        view.showLoading();

        // Always a group send, matching the group id passed as the target.
        boolean isGroupChat = true;
        ChatMessageSender.sendWithListener(data, groupId, isGroupChat, new ChatMessageSender.SendListener() {
            @Override
            public void onSuccess(String msgId) {
                view.dismissLoading();
                // Input is cleared only on success, so a failed send keeps what the user typed.
                // The sent message is not added to messages here.
                view.clearInput();

                // The IM message id from the sender is handed on so the server copy can be linked
                // to it.
                syncMessage(msgId, data);
            }

            @Override
            public void onFailure(String msg) {
                view.dismissLoading();
                view.showToast(msg);
            }
        });
    }

    private void syncMessage(String msgId, SendMsgData data) {
        User user = UserManager.getInstance().getUser(view.getContext());

        // The same SendMsgData is serialized with Gson and then run through SpanUtil.encode before
        // upload, so the stored text is the encoded JSON.
        String msg = new Gson().toJson(data);
        msg = SpanUtil.encode(msg);

        Map<String, String> map = new HashMap<>();
        map.put("msgId", msgId);
        map.put("from", user.getMemberId());
        map.put("to", groupId);
        map.put("msg", msg);
        // userLevel is always "0" here, whatever the user's expert role.
        map.put("userLevel", "0");
        map.put("chatRoomId", chatRoomId);

        messageApi.addImMessage(map, new ApiCallback<ApiHeaderConfig.ClaimResult>() {
            @Override
            public void onResult(ApiRequestResponse2<ApiHeaderConfig.ClaimResult> response) {
                // The sync result is only logged; a failed copy is neither retried nor shown to
                // the user.
                Logger.info("chat", "sync result: " + !response.hasException());
            }
        });
    }

    /**
     * 点击红包 , 领取红包
     */
    @Override
    public void receiveRedPacket() {
        Map<String, String> map = new ParamMap<>();
        map.put("groupId", groupId);
        view.showLoading();
        homeApi.receiveRedPack(map, new ApiCallback<ReceiveRedPackInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<ReceiveRedPackInfo> response) {
                view.dismissLoading();
                // Server errors show the server's own message; on success a non-empty msg from the
                // data wins over the default text.
                if (response.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show(response.getErrorMessage());
                } else {
                    String msg;
                    ReceiveRedPackInfo data = response.getData();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        msg = data.getMsg();
                    } else {
                        msg = "领取成功";
                    }
                    ToastUtil.getInstance(view.getContext()).show(msg);
                }
            }
        });
    }

    private boolean checkLogin() {
        User user = UserManager.getInstance().getUser(view.getContext());
        // A missing mobile number counts as not ready: the bind dialog opens and true tells the
        // caller to stop.
        if (TextUtils.isEmpty(user.getMobile())) {
            view.showBindMobileDialog();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public List<Object> getMessages() {
        // Created lazily and then reused, so the view and this presenter always work on the same
        // list instance.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }
}
