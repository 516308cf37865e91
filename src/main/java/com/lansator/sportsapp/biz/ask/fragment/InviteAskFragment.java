/*
 * Hosts two tabs with custom tab views in a ViewPager, a question list and an expert list, and
 * shows a badge with the number of new questions fetched from the server. The count is refreshed
 * when the activity is created, when the fragment is shown again after more than a minute, when
 * the my-questions screen is opened and when it returns. QuestionEvbus events switch the tab.
 * Hiding the fragment stops the shared player and posts an audio-stop event.
 */
package com.lansator.sportsapp.biz.ask.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbStringHttpResponseListener;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.myquestion.QuestionActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.ask.QuestionAudioStop;
import com.lansator.sportsapp.model.evbus.QuestionEvbus;
import com.lansator.sportsapp.model.myquestion.QuestionInfoModel;
import com.lansator.sportsapp.widget.mediaplayer.IjkVideoPlayer;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InviteAskFragment extends PageFragment {

    private static final int REQUEST_ASK = 1;
    @BindView(R.id.invite_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.invite_msg_count_tv)
    TextView mMsgCountTv;
    @BindView(R.id.invite_content_pager)
    ViewPager mContentPager;

    /**
     * Time of the last count request, 0 until the first one; onHiddenChanged measures from it.
     */
    private long lastRefreshTime = 0;

    public InviteAskFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite_ask, container, false);
        ButterKnife.bind(this, view);
        // Registration is guarded because onCreateView can run again for the same instance, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupPager();
        refreshNewCount();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        IjkVideoPlayer.getInstance().stopPlayback();
        EventBus.getDefault().post(new QuestionAudioStop(true));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        long timeSpan = System.currentTimeMillis() - lastRefreshTime;
        // Shown again 45 seconds after the last refresh, nothing happens; after 90 seconds the
        // count is fetched.
        if (!hidden && timeSpan > 60 * 1000) {
            refreshNewCount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuestionEvent(QuestionEvbus evbus) {
        // Switching to the first tab also sets QuestionLookerFragment's static needRefresh flag.
        if (evbus.index == 0) {
            QuestionLookerFragment.needRefresh = true;
        }
        mContentPager.setCurrentItem(evbus.index);
    }

    private void setupPager() {
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        QuestionLookerFragment frag1 = new QuestionLookerFragment();
        adapter.addFragment(frag1, "首页");
        AskExpertFragment frag2 = new AskExpertFragment();
        adapter.addFragment(frag2, "问名家");
        mContentPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mContentPager);
        setupTabViews();
    }

    private void refreshNewCount() {
        // The timestamp is set when the request starts, so a failed request still holds off the
        // next visibility refresh for a minute.
        lastRefreshTime = System.currentTimeMillis();
        String url = ApiUrls.qaUserInfoUrl;
        Logger.info("aaa", "获取新约问数量");
        httpUtil.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                QuestionInfoModel questionInfoModel = JsonHelper.fromJson(content, QuestionInfoModel.class);
                // A response that does not parse, or that has no data, leaves the badge as it is.
                if (questionInfoModel == null || questionInfoModel.getData() == null) {
                    return;
                }
                int allNewCount = questionInfoModel.getData().getAllNewCount();
                if (allNewCount == 0) {
                    mMsgCountTv.setVisibility(View.GONE);
                } else {
                    // The badge is hidden at 0 and capped at "99+", so 150 shows "99+" and 7 shows
                    // "7".
                    String showCount = allNewCount > 99 ? "99+" : String.valueOf(allNewCount);
                    mMsgCountTv.setText(showCount);
                    mMsgCountTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.invite_ask_my_tv)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.invite_ask_my_tv:
                // When the user is not logged in, nothing is opened here; the login check handles
                // the prompt.
                if (!LoginChecker.ensureLoggedIn(getActivity())) {
                    break;
                }
                startActivityForResult(new Intent(getActivity(), QuestionActivity.class), REQUEST_ASK);
                // The count is refreshed now and again by onActivityResult when the screen
                // returns.
                refreshNewCount();
                break;
        }
    }

    private void setupTabViews() {
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            View callView = LayoutInflater.from(getActivity()).inflate(R.layout.item_recommend_tab_customer, mTabLayout, false);

            TextView tv = callView.findViewById(R.id.recommend_tab_tv);
            tv.setText(tab.getText());
            // The first tab's custom view starts selected, matching the pager's initial page 0.
            callView.setSelected(i == 0);
            tab.setCustomView(callView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ASK:
                refreshNewCount();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean shouldReload() {
        return false;
    }

    @Override
    public void loadContent() {
        notifyChanged();
    }
}
