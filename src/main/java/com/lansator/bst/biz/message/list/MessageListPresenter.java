/*
 * Feeds a MessageListView with a paged message list of one type, 20 items per page, or, for type
 * "4", with the customer chat list. execute resets to page 1, refreshes, adds an IM listener and
 * registers on EventBus. onDetach, run on ON_DESTROY of the view's context when it is a
 * LifecycleOwner, removes both listeners and disposes requests. pageIndex is shared across calls:
 * a refresh resets it to 1, and each successful page that reports more data advances it.
 */
package com.lansator.bst.biz.message.list;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;

import com.hyphenate.chat.EMMessage;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MessageListInfo;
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
 * Describe: 消息列表 P
 */
public class MessageListPresenter implements LifecycleObserver, MessageListContract.MessageListPresenter2 {

    private MessageListContract.MessageListView view;

    private String type;
    /**
     * The page number the next loadMessages call will request.
     */
    private int pageIndex = 1;

    private ImMessageDispatcher eventListener;
    private MessageServerApi serverApi;

    public MessageListPresenter(MessageListContract.MessageListView view, String type) {
        this.view = view;
        this.type = type;
        serverApi = new MessageServerApi(view.getContext());

        // Only the context's lifecycle is observed; when the context is not a LifecycleOwner,
        // onDetach is not triggered automatically.
        if (view.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void onDetach() {
        serverApi.disposeAll();

        if (eventListener != null) {
            ChatManager.getInstance().removeListener(eventListener);
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadMore() {
        loadList(false);
    }

    @Override
    public void refresh() {
        loadList(true);
    }

    @Override
    public void execute() {
        pageIndex = 1;
        refresh();

        registerChatListener();

        EventBus.getDefault().register(this);
    }

    /**
     * Delivers the customer list as a refresh that reports a next page, then calls
     * loadList(false), which for type "4" returns without making a request.
     */
    private void loadChatList() {
        serverApi.loadAllCustomers(type, new ApiCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageChatListInfo> response) {
                if (response.hasException()) {
                    view.setOnReadyListener(new MessageListContract.MessageListResult(false, response.getErrorMessage(), Collections.emptyList(), true, true));
                } else {
                    MessageChatListInfo info = response.getData();
                    view.setOnReadyListener(new MessageListContract.MessageListResult(true, "", new ArrayList<>(info.getList()), true, true));

                    loadList(false);
                }
            }
        });
    }

    private void loadList(final boolean refresh) {
        // type "4" has no paged list
        if (TextUtils.equals(type, "4")) {
            // For type "4", loadMore does nothing; only refresh loads the customer list.
            if (refresh) {
                loadChatList();
            }
            return;
        }

        if (refresh) pageIndex = 1;
        // Tracing the pages: a refresh requests page 1, and if it has a next page, pageIndex
        // becomes 2, so the next loadMore requests page 2; without a next page, a later loadMore
        // requests the same page again.
        serverApi.loadMessages(type, pageIndex, 20, new ApiCallback<MessageListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageListInfo> response) {
                if (response.hasException()) {
                    // A failure leaves pageIndex unchanged, so the next loadMore requests the same
                    // page.
                    view.setOnReadyListener(new MessageListContract.MessageListResult(false, response.getErrorMessage(), Collections.emptyList(), false, refresh));
                } else {
                    MessageListInfo info = response.getData();
                    view.setOnReadyListener(new MessageListContract.MessageListResult(true, "", new ArrayList<>(info.getList()),
                            info.isHasNext(), refresh));
                    if (info.isHasNext()) {
                        pageIndex++;
                    }
                }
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
        if (LoginChecker.isLoggedIn()) {
            refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCountChanged(MsgCountChangeEvent event) {
        if (null != event) {
            // Type 0 only redraws the rows, type 1 reloads from page 1, and other types are
            // ignored.
            switch (event.getMsgType()) {
                case 0:
                    view.notifyDataChanged();
                    break;
                case 1:
                    refresh();
                    break;
            }
        }
    }
}
