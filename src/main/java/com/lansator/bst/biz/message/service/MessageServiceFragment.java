/*
 * Lists the online customer service contacts. The first lazy load sets up the list and adapter,
 * fetches the contacts and starts the EventBus subscription. Retry and login events fetch again,
 * and a type 0 count event redraws the rows. Each result moves the status layout into the error,
 * empty-message or content state. onDestroyView cancels API work and unsubscribes, so event
 * handling lasts only from lazyLoad until the view is destroyed.
 */
package com.lansator.bst.biz.message.service;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.message.MessageChatListInfo;
import com.lansator.bst.model.message.MsgCountChangeEvent;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.StatusLayoutManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线客服消息列表
 */
public class MessageServiceFragment extends LazyLoadFragment implements LazyLoadable, StatusLayoutManager.OnRetryListener {

    /**
     * Built in onCreate because onCreateView needs it to wrap the layout.
     */
    private StatusLayoutManager stateView;
    private MessageServerApi api;

    private RecyclerView recyclerView;
    private DiffDelegateAdapter adapter;
    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        stateView = new StatusLayoutManager.Builder(getContext()).build();
        stateView.setOnRetryListener(this);

        // The API client lives as long as the fragment; onDestroyView disposes its requests.
        api = new MessageServerApi(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = stateView.wrapLayoutDefault(R.layout.fragment_message_service);
        recyclerView = view.findViewById(R.id.list_rv);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Setup happens here rather than in onCreateView, so the adapter stays null until the
        // first lazy load, and the result and event handlers rely on that order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(DividerFactory.createDefault(getContext()));
        adapter = new DiffDelegateAdapter(false, null);
        // Only the vertical delegate is registered, so each contact is drawn with its time and
        // last-message fields.
        adapter.delegateManager.addDelegate(new ServiceVerticalDelegate());
        recyclerView.setAdapter(adapter);

        loadServices();

        // The subscription starts after the adapter exists, so onMsgCountChanged never sees a null
        // adapter. Events posted before the first lazy load are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRetry() {
        loadServices();
    }

    private void loadServices() {
        // A failure shows the default error and keeps any earlier items. An empty list shows a
        // no-customers message. Otherwise the list replaces the adapter's items.
        api.loadAllCustomers("4", new ApiCallback<MessageChatListInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<MessageChatListInfo> result) {
                if (result.hasException()) {
                    stateView.showErrorDefault();
                } else {
                    MessageChatListInfo data = result.getData();
                    List<MessageChatListInfo.ListEntity> list = data.getList();
                    if (list.isEmpty()) {
                        stateView.showError("暂无客服列表");
                    } else {
                        stateView.showContent();
                        adapter.replaceItems(list);
                    }
                }
            }
        });
    }

    /**
     * 登录事件，如果已登录，则刷新数据
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // A login event that arrives while logged out leaves the list as it is.
        if (LoginChecker.isLoggedIn()) {
            loadServices();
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
        // Only type 0 is handled here and it redraws from the current data; type 1 and every other
        // type cause no refetch in this fragment.
        if (event.getMsgType() == 0) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        api.disposeAll();
        // The isRegistered check covers a view destroyed before lazyLoad ever registered this
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean isReady() {
        // Ready only while the list cannot scroll further up, meaning it sits at its top.
        return !recyclerView.canScrollVertically(-1);
    }

    @Override
    public void startLoad() {

    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void setOnReadyListener(@Nullable OnReadyListener onReadyListener) {

    }
}
