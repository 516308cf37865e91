/*
 * Shows the exclusive group chat. When logged in, it fetches group info from MessageServerApi and
 * adds a MessageChatFragment for that group and room inside container_fl. When logged out, it
 * shows a login tips view and removes the chat. A StatusLayoutManager wraps the container and
 * switches between content, tips and error views. Lazy load, visibility-hint, un-hide and
 * LoginEvent callbacks all feed loadGroupInfo and showChatFragment, which share groupInfo and
 * chatFragment.
 */
package com.lansator.bst.biz.message.dkgroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.api.message.MessageServerApi;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.message.chat.ChatPresenter;
import com.lansator.bst.biz.message.chat.MessageChatFragment;
import com.lansator.bst.model.message.MessageDkGroupInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.usercenter.LoginActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.util.StatusLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc  独家会的页面
 */

public class DkGroupFragment extends LazyLoadFragment implements View.OnClickListener, StatusLayoutManager.OnRetryListener {
    private static final String ARG_SHOW_TOP = "show_top";
    /**
     * Gravity passed to the status manager each time the login tips view is registered or shown.
     */
    private static final int POPUP_GRAVITY = 17;
    private MessageServerApi api;

    /**
     * Controls the toolbar; stays true when the fragment is created without arguments.
     */
    private boolean showTop = true;
    private MessageDkGroupInfo groupInfo;

    private StatusLayoutManager popup;
    private MessageChatFragment chatFragment;

    public static DkGroupFragment newInstance(boolean showTop) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_TOP, showTop);
        DkGroupFragment fragment = new DkGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The tips view's button goes through onClick, which starts LoginActivity directly.
        View popView = View.inflate(getContext(), R.layout.view_login_tips, null);
        popView.findViewById(R.id.dk_chat_room_login_btn).setOnClickListener(this);
        // Built in onCreate, which runs before onCreateView, so the manager already exists when
        // the container is wrapped.
        popup = new StatusLayoutManager.Builder(getContext()).putEmptyView(popView, POPUP_GRAVITY).build();
        // Retry callbacks from the status manager run loadGroupInfo again.
        popup.setOnRetryListener(this);

        api = new MessageServerApi(getContext());

        if (getArguments() != null) {
            showTop = getArguments().getBoolean(ARG_SHOW_TOP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_dk_group, container, false);

        // Wrapping container_fl lets the manager overlay the tips and error views on the same area
        // that holds the chat fragment.
        popup.wrapViewDefault(view.findViewById(R.id.container_fl));

        Toolbar toolbar = view.findViewById(R.id.tool_bar);
        toolbar.setVisibility(showTop ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        EventBus.getDefault().register(this);
        // Called with null to apply the current login state at once; the handler never reads its
        // argument.
        onLoginEvent(null);
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            loadGroupInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only after the first load, while logged in, and when the manager's state is
        // anything other than 0; for example, state 0 skips the request.
        if (isDataLoaded() && isVisibleToUser) {
            if (LoginChecker.isLoggedIn() && popup.getState() != 0) {
                loadGroupInfo();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                popup.showEmptyView(POPUP_GRAVITY);
            } else {
                // Cached group info is reused; only a missing one triggers a request.
                if (groupInfo != null) {
                    popup.showContent();
                } else {
                    loadGroupInfo();
                }
            }
        }
    }

    @Override
    public void onRetry() {
        loadGroupInfo();
    }

    private void loadGroupInfo() {
        // 聊天室没有显示
        if (chatFragment == null || !chatFragment.isAdded()) {

            // The request is skipped while the chat fragment is attached, so repeated visibility
            // changes do not refetch.
            api.loadDkGroup(new ApiCallback<MessageDkGroupInfo>() {
                @Override
                public void onResult(ApiRequestResponse2<MessageDkGroupInfo> model) {
                    // On failure, groupInfo keeps its previous value and the error view appears.
                    // On success, the new info is stored before showChatFragment reads its group
                    // and room ids.
                    if (model.hasException()) {
                        popup.showErrorDefault();
                    } else {
                        groupInfo = model.getData();
                        popup.showContent();
                        showChatFragment();
                    }
                }
            });
        }

    }

    private void showChatFragment() {

        // A detached or never-created chat fragment is replaced with a new one, so a chat removed
        // on logout gets a fresh presenter for the current group.
        if (chatFragment == null || !chatFragment.isAdded()) {
            chatFragment = new MessageChatFragment();
            // 新建一个分页，并 添加频道消息presenter
            ChatPresenter presenter = new ChatPresenter(groupInfo.getGroupId(), groupInfo.getRoomId(), chatFragment);
            chatFragment.setPresenter(presenter);
        }
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (!chatFragment.isAdded()) {
            // commitAllowingStateLoss lets the add run even if the callback arrives after the
            // fragment's state was saved, where commit would throw.
            ft.add(R.id.container_fl, chatFragment).commitAllowingStateLoss();
        } else if (chatFragment.isHidden()) {
            ft.show(chatFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent ev) {
        if (LoginChecker.isLoggedIn()) {
            popup.showContent();
            if (groupInfo != null) {
                showChatFragment();
            }
        } else {
            popup.showEmptyView(POPUP_GRAVITY);
            // On logout, the tips view replaces the chat and the chat fragment is removed. A later
            // login with cached groupInfo then builds a new one.
            if (chatFragment != null && chatFragment.isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(chatFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dk_chat_room_login_btn:
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers a view destroyed before lazyLoad registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }
}
