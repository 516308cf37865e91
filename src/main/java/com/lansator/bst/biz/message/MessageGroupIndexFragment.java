/*
 * Shows the message-group screen and keeps its login prompt in step with the user's login state.
 * The prompt's visibility is set on the first lazy load, again each time the fragment is
 * un-hidden, and on every LoginEvent delivered on the main thread. The binding made in
 * onCreateView fills mLoginLl, so each of these updates depends on the view having been created.
 * The EventBus subscription begun in lazyLoad ends in onDestroyView.
 */
package com.lansator.bst.biz.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.evbus.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息分组首页
 */
public class MessageGroupIndexFragment extends LazyLoadFragment {
    /**
     * Login prompt container: GONE when the login check passes, VISIBLE otherwise.
     */
    @BindView(R.id.login_ll)
    LinearLayout mLoginLl;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_group_index, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Uses ensureLoggedIn here and on un-hide, while the event handler below only queries
        // isLoggedIn.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            mLoginLl.setVisibility(View.GONE);
        } else {
            mLoginLl.setVisibility(View.VISIBLE);
        }
        // Registering after the first visibility update means LoginEvents start driving the prompt
        // only once lazy loading has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                mLoginLl.setVisibility(View.GONE);
            } else {
                mLoginLl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view destroyed before lazyLoad ever registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.login_btn)
    public void onViewClicked() {
        // The prompt's button opens the login dialog instead of starting an activity.
        LoginChecker.showLoginDialog(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        if (LoginChecker.isLoggedIn()) {
            mLoginLl.setVisibility(View.GONE);
        } else {
            mLoginLl.setVisibility(View.VISIBLE);
        }
    }
}
