/*
 * Loads the groups of one group type from the server and hands them to a MessageListView, sorted
 * by chat stamp and annotated with each group's latest chat message text. execute must be called
 * to start: it requests the list, registers on EventBus and adds an IM listener. The lifecycle
 * ON_DESTROY event runs onDetach, which disposes requests and the pending stream and removes both
 * listeners. requestList stores the server list in the shared entities field, and loadLocalList
 * sorts and annotates that same list on the schedulers from RxTransformers before posting it to
 * the view. Login events reload from the server, while message-count events of type 0 only rerun
 * loadLocalList on the stored list.
 */
package com.lansator.bst.biz.message.list;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Build;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageGroupListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.sportsapp.chat.ChatManager;
import com.lansator.sportsapp.chat.ImMessageDispatcher;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.util.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 消息列表 P , 不需要客服列表
 */
public class MessageGroupPresenter implements LifecycleObserver, MessageListContract.MessageListPresenter2 {

    private MessageListContract.MessageListView view;

    private ImMessageDispatcher eventListener;
    private MessageServerApi serverApi;
    /**
     * Shared by the requestList callback and loadLocalList; null until the first successful
     * response, in which case loadLocalList emits an empty list.
     */
    private List<MessageGroupListInfo.ListEntity> entities;
    private String groupType;
    private Disposable disposable;

    /**
     * Without a type, the presenter loads groups of type "0".
     */
    public MessageGroupPresenter(MessageListContract.MessageListView view) {
        this(view, "0");
    }

    public MessageGroupPresenter(MessageListContract.MessageListView view, String groupType) {
        this.view = view;
        this.groupType = groupType;
        serverApi = new MessageServerApi(view.getContext());

        // The view's own lifecycle is preferred so ON_DESTROY follows the view; its context is the
        // fallback, and if neither is a LifecycleOwner, onDetach is not triggered automatically.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        } else {
            if (view.getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(this);
            }
        }
    }


    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDetach() {
        serverApi.disposeAll();

        if (eventListener != null) {
            ChatManager.getInstance().removeListener(eventListener);
        }

        // The check skips unregistering when onDetach runs without a prior execute.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Only the most recent loadLocalList stream is held here, since each call replaces the
        // field.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * There is no paging: loadMore and refresh both reload the whole list, and every result
     * reports no next page and a refresh.
     */
    @Override
    public void loadMore() {
        requestList();
    }

    @Override
    public void refresh() {
        requestList();
    }

    @Override
    public void execute() {
        requestList();

        // execute registers this object on EventBus, so it is meant to run once per presenter.
        EventBus.getDefault().register(this);

        registerChatListener();
    }

    private void requestList() {
        serverApi.loadMessageGroups(groupType, new ApiCallback<MessageGroupListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageGroupListInfo> resp) {
                if (resp.hasException()) {
                    view.setOnReadyListener(new MessageListContract.MessageListResult(false, resp.getErrorMessage(), Collections.emptyList(), false, true));
                } else {
                    MessageGroupListInfo info = resp.getData();
                    // Replaces the shared list by reference; a later count event re-sorts this
                    // list.
                    entities = info.getList();
                    loadLocalList();
                }
            }
        });
    }


    private void loadLocalList() {
        disposable = Observable.create(new ObservableOnSubscribe<List<MessageGroupListInfo.ListEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageGroupListInfo.ListEntity>> e) throws Exception {
                // A null or empty list still produces a success result, with an empty list.
                if (entities == null || entities.isEmpty()) {
                    e.onNext(Collections.<MessageGroupListInfo.ListEntity>emptyList());
                } else {
                    // Sorts the shared list in place, oldest stamp first: stamps 300, 100, 200
                    // become 100, 200, 300.
                    Collections.sort(entities, new Comparator<MessageGroupListInfo.ListEntity>() {
                        @Override
                        public int compare(MessageGroupListInfo.ListEntity o1, MessageGroupListInfo.ListEntity o2) {
                            // Both branches order the same way; the manual branch covers devices
                            // below KitKat, where Long.compare is unavailable.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                return Long.compare(o1.getChatStamp(), o2.getChatStamp());
                            } else {
                                if (o1.getChatStamp() > o2.getChatStamp()) {
                                    return 1;
                                } else if (o1.getChatStamp() == o2.getChatStamp()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        }
                    });

                    // Entries with an empty group id keep whatever newest message they already
                    // had.
                    for (MessageGroupListInfo.ListEntity entity : entities) {
                        if (!TextUtils.isEmpty(entity.getGroupId())) {
                            entity.setNewestChatMsg(ChatManager.getLastMessageText(entity.getGroupId()));
                        }
                    }

                    e.onNext(entities);
                }
                e.onComplete();
            }
        }).compose(RxTransformers.<List<MessageGroupListInfo.ListEntity>>applySchedulers()).subscribe(new Consumer<List<MessageGroupListInfo.ListEntity>>() {
            @Override
            public void accept(List<MessageGroupListInfo.ListEntity> entities) throws Exception {
                // A copy is passed so the view does not hold the shared list that later
                // loadLocalList calls sort in place.
                view.setOnReadyListener(new MessageListContract.MessageListResult(true, "", new ArrayList<>(entities), false, true));
                view.notifyDataChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure in the stream is logged and reported to the view as a failed load
                // with an empty list.
                Logger.verbose("group", throwable.toString());
                view.setOnReadyListener(new MessageListContract.MessageListResult(false, "加载出错", Collections.emptyList(), false, true));
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    private void registerChatListener() {
        if (eventListener == null) {
            // A single dispatcher is created and reused, but it is added to ChatManager on every
            // call.
            eventListener = new ImMessageDispatcher() {
                @Override
                public void dispatchMessage(EMMessage message) {
                    super.dispatchMessage(message);
                    // Incoming IM messages only redraw the current rows; they do not reload the
                    // list.
                    view.notifyDataChanged();
                }
            };
        }
        ChatManager.getInstance().addListener(eventListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login event triggers a reload only while a user is logged in.
        if (LoginChecker.isLoggedIn()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (null != event) {
            // Type 0 recomputes the order and latest messages from the stored list without a
            // network request; other types are ignored.
            if (event.getMsgType() == 0) {
                loadLocalList();
            }
        }
    }
}
