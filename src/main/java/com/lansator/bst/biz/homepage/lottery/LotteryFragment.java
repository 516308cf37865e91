/*
 * Shows the lottery web page inside this tab once the user is logged in. The page is added as a
 * child WebViewFragment when the tab is first lazily loaded. If the login check stopped that load,
 * it is tried again the next time the tab is shown.
 */
package com.lansator.bst.biz.homepage.lottery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.core.LoginChecker;

public class LotteryFragment extends LazyLoadFragment {
    private static final String LOTTERY_URL = "http://lottery.example/app/login.aspx?url=http%3a%2f%2flottery.example%2fv.html%23!%2flotteryIndex";
    private View rootView;
    private boolean webLoaded;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lottery, container, false);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        loadWebFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Retries only when the tab becomes visible and no web fragment has been added yet.
        if (!hidden && !webLoaded) {
            loadWebFragment();
        }
    }

    public void loadWebFragment() {
        // When the login check fails, webLoaded stays false, so a later onHiddenChanged can retry.
        if (!LoginChecker.ensureLoggedIn(getActivity())) return;

        WebViewFragment fragment = WebViewFragment.newInstance(LOTTERY_URL);

        getChildFragmentManager().beginTransaction()
                .add(R.id.container_layout, fragment)
                .commitAllowingStateLoss();

        // Set only after the child fragment is committed, so later visibility changes do not add a
        // second web fragment.
        webLoaded = true;
    }
}
