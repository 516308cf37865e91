/*
 * Runs one chat room screen: it registers a handler for pushed messages on the room's group, joins
 * the room, and pages message history from the server, handing each accepted message to the view
 * with a row type set. Pushed and history messages pass the same room filter and type assignment;
 * ids of history messages are kept so a pushed copy of one is dropped. In room type 1 it also
 * loads adverts and a tip list and passes them to the view once both requests have answered. Red
 * packet taps query the packet status and route the view by its code, and release() tears down
 * requests, the socket handler and the history conversion.
 */
package com.lansator.bst.biz.dk.liveroom.chat;

import android.text.TextUtils;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.dkactivity.liveroom.DkChatRoomApi;
import com.lansator.bst.api.home.HomeMatchApi;
import com.lansator.bst.api.upload.CommonApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ResultCallback;
import com.lansator.sportsapp.chat.SendMsgHandler;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.dklive.DkGrabRedResult;
import com.lansator.sportsapp.model.home.TjListItem;
import com.lansator.sportsapp.model.socket.ChatHistoryData;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.MessageData;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.ToastUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室Presenter
 */

public class ChatRoomPresenter implements ChatContract.ChatPresenter {
    /**
     * Screen this presenter drives; its context also feeds the API objects and user lookups.
     */
    private ChatContract.ChatView view;
    private DkChatRoomApi chatRoomApi;
    private HomeMatchApi matchApi;
    /**
     * Holds the pushed-message handler for this room; unregistered in release().
     */
    private ImMessageDispatcher socketManager;
    private String groupId;
    private String matchId;
    /**
     * Type 1 narrows accepted messages to sign 50 and turns on the advert and tip list loading;
     * any other value accepts sign 50 or 51.
     */
    private int roomType;
    /**
     * Paging cursor sent with each history request, moved to the id of the last room message
     * accepted from the previous page.
     */
    private String lastMsgId = "";
    /**
     * Ids of messages taken from history, checked so a pushed message that is already on screen is
     * not added twice.
     */
    private List<String> receivedMsgIds = new ArrayList<>();
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Set by each side-list request when it answers, even on failure, so the merge in
     * dispatchLoadedLists can tell when both have finished.
     */
    private boolean advertiseLoaded = false, tjLoaded = false;
    private List<AdvertiseItem> advertiseItems;
    private List<TjListItem> tjItems;

    public ChatRoomPresenter(ChatContract.ChatView view, String groupId, String matchId, int roomType) {
        this.view = view;
        this.groupId = groupId;
        this.matchId = matchId;
        this.roomType = roomType;
        chatRoomApi = new DkChatRoomApi(view.getContext());
        matchApi = new HomeMatchApi(view.getContext());
        socketManager = new ImMessageDispatcher();
    }

    @Override
    public void execute() {
        subscribeToMessages();
        loadHistory();
        if (roomType == 1) {
            loadAdvertise();
            loadTjList();
        }
    }

    @Override
    public void loadMore() {
        loadHistory();
    }

    @Override
    public void grabRedPacket(MessageData data) {
        User user = UserManager.getInstance().getUser(view.getContext());
        ExtData extData = data.getExtData();
        String redId = extData.getRedid();
        view.showLoadingDialog();
        chatRoomApi.getRedPacketStatus(user.getMemberId(), redId, new ApiCallback<DkGrabRedResult>() {
            @Override
            public void onResult(ApiRequestResponse2<DkGrabRedResult> response) {
                view.dismissLoadingDialog();
                if (response.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show("");
                    return;
                }
                DkGrabRedResult result = response.getData();
                DkGrabRedResult.DataEntity data = result.getData();
                if (TextUtils.isEmpty(data.getStatus())) {
                    ToastUtil.getInstance(view.getContext()).show("");
                    return;
                }

                // Codes 0, 2 and 4 show a failed grab and 3 a successful one, 1 opens the packet
                // detail, and any other code leaves the screen unchanged.
                switch (data.getStatus()) {
                    case "0":
                    case "2":
                        view.showGrabResult(false, extData, result);
                        break;
                    case "1":
                        view.openRedDetail(data);
                        break;
                    case "3":
                        view.showGrabResult(true, extData, result);
                        break;
                    case "4":
                        view.showGrabResult(false, extData, result);
                        break;
                }
            }
        });

    }

    @Override
    public void release() {
        chatRoomApi.disposeAll();
        socketManager.unregister();
        if (disposable != null)
            disposable.dispose();
    }

    /**
     * The handler filters by group id and sign through isRoomMessage, skips ids already loaded
     * from history, sets the row type and appends the message.
     */
    private void subscribeToMessages() {
        socketManager.addHandler(new SendMsgHandler(groupId, new ResultCallback<SendMsgData>() {
            @Override
            public void onResult(SendMsgData data) {
                MessageData messageData = data.getMessageData();
                if (messageData == null) return;
                if (isRoomMessage(data)) {
                    if (receivedMsgIds.contains(messageData.getMsg_id())) {
                        return;
                    }
                    assignViewType(messageData);
                    view.addMessage(data.getMessageData());
                }
            }
        }));
        // Joining happens only after the handler is added, so a message pushed right after the
        // join is not missed.
        ChatManager.joinRoom(groupId);
    }

    private void loadHistory() {
        // On failure a toast is shown and the cursor stays put, so the next loadMore asks for the
        // same page again.
        chatRoomApi.getChatHistory(lastMsgId, groupId, new ApiCallback<ChatHistoryData.DataEntity>() {
            @Override
            public void onResult(ApiRequestResponse2<ChatHistoryData.DataEntity> response) {
                if (response.hasException()) {
                    ToastUtil.getInstance(view.getContext()).show("");
                } else {
                    ChatHistoryData.DataEntity history = response.getData();
                    // More pages exist while the last page number is above the current one, for
                    // example last 5 and current 3 gives true.
                    boolean hasMore = history.getLast() > history.getCurrent();
                    convertHistory(history, hasMore);
                }
            }
        });
    }

    /**
     * Parses each stored JSON message, keeps only this room's messages, then delivers the list to
     * the view on the main thread; a parse or conversion error shows the view's error state.
     */
    private void convertHistory(final ChatHistoryData.DataEntity history, final boolean hasMore) {
        disposable = Observable.create(new ObservableOnSubscribe<List<MessageData>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageData>> e) throws Exception {
                List<ChatHistoryData.ItemsEntity> items = history.getItems();
                List<MessageData> messageDataList = new ArrayList<>();

                for (ChatHistoryData.ItemsEntity item : items) {
                    String msgJson = item.getMsg();
                    SendMsgData sendMsgData = JsonHelper.fromJson(msgJson, SendMsgData.class);
                    if (isRoomMessage(sendMsgData)) {
                        // Stored timestamps are milliseconds while rows expect seconds, so
                        // 1500000000123 becomes 1500000000.
                        if (TextUtils.isDigitsOnly(item.getTimestamp())) {
                            long ms = Long.valueOf(item.getTimestamp());
                            long second = ms / 1000;
                            sendMsgData.getMessageData().setTimestamp(String.valueOf(second));
                        }
                        assignViewType(sendMsgData.getMessageData());
                        messageDataList.add(sendMsgData.getMessageData());
                        // Recording the id here is what lets the push handler drop a copy of this
                        // message.
                        receivedMsgIds.add(item.getMsg_id());
                        lastMsgId = item.getMsg_id();
                    }
                }
                e.onNext(messageDataList);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<List<MessageData>>() {
                    @Override
                    public void accept(@NonNull List<MessageData> messageDataList) throws Exception {
                        view.appendMessages(messageDataList, hasMore);
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        view.showError();
                    }
                });
    }

    /**
     * 指定视图类型
     */
    private void assignViewType(MessageData messageData) {
        ExtData extData = messageData.getExtData();
        User user = UserManager.getInstance().getUser(view.getContext());
        boolean isMe = TextUtils.equals(extData.getUid(), user.getMemberId());
        String level = extData.getLevel();
        boolean isAdmin = TextUtils.equals(level, String.valueOf(1))
                || TextUtils.equals(level, String.valueOf(5));
        boolean isVIP = TextUtils.equals(level, String.valueOf(4));

        int viewType;
        if (isVIP) {
            viewType = 19;
        } else if (isAdmin) {
            viewType = 20;
        } else if (isMe) {
            viewType = 18;
        } else {
            viewType = 17;
        }
        messageData.setViewType(viewType);
    }

    /**
     * A message belongs to the room only if its group id equals this room's and its sign passes
     * the room type rule; a null wrapper or null message is rejected.
     */
    private boolean isRoomMessage(SendMsgData data) {
        if (data == null) return false;

        MessageData messageData = data.getMessageData();
        if (messageData == null) return false;
        ExtData extData = messageData.getExtData();

        if (roomType == 1) {
            return TextUtils.equals(messageData.getGroupid(), groupId) && 50 == extData.getSign();
        } else {
            return TextUtils.equals(messageData.getGroupid(), groupId)
                    && (51 == extData.getSign() || 50 == extData.getSign());
        }
    }

    /**
     * Requests adverts; a failed call still counts as loaded, with no items kept.
     */
    private void loadAdvertise() {
        CommonApi.getAdvertise(view.getContext(), null, "", new ApiCallback<List<AdvertiseItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<AdvertiseItem>> response) {
                advertiseLoaded = true;
                if (!response.hasException()) {
                    advertiseItems = response.getData();
                }
                dispatchLoadedLists();
            }
        });
    }

    /**
     * Requests the tip list for this match; as with adverts, failure still marks it loaded.
     */
    private void loadTjList() {
        matchApi.getTjList(matchId, "", new ApiCallback<List<TjListItem>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<TjListItem>> response) {
                tjLoaded = true;
                if (!response.hasException()) {
                    tjItems = response.getData();
                }
                dispatchLoadedLists();
            }
        });
    }

    /**
     * Until both side requests have answered, the view is handed an empty list. After that, each
     * non-empty list is added as one element, so the result holds zero, one or two lists, adverts
     * first.
     */
    private void dispatchLoadedLists() {
        List items = new ArrayList();
        if (advertiseLoaded && tjLoaded) {
            if (advertiseItems != null && advertiseItems.size() > 0) {
                items.add(advertiseItems);
            }

            if (tjItems != null && tjItems.size() > 0) {
                items.add(tjItems);
            }
        }

        view.prependMessages(items);
    }
}
