/*
 * Drives a home-screen game page: a header with an ad carousel, an auto-scrolling news ticker and
 * the user's bet score, plus up to four tab icons that swap child fragments inside a container.
 * After the activity exists, the header is filled and the tab list is fetched; the server reply
 * decides which icons show and only then lets queued page-switch events through. Pull-to-refresh
 * and the status layout's retry button both re-run every load and ask the current child to reload.
 * EventBus delivers login, home-tab and page-switch events between onCreateView and onDestroyView.
 */
package com.lansator.sportsapp.biz.ballkingpage.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallRollNoticeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.GameBkFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.PrizeFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.BallRankDialog;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.home.routing.HomeTabHolder;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.model.ballKing.GameTabInfo;
import com.lansator.sportsapp.model.evbus.HomeTabSwitchEvent;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.service.SessionHolder;
import com.lansator.sportsapp.util.ListViewUtil;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class HomeGameFragment extends LazyLoadFragment implements PageFragment.PageListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.OnRefreshListener {

    /**
     * Tab indexes used by selectTab and the click handler; updateTabVisibility reaches them as the
     * server tab id minus one.
     */
    private static final int TAB_BK = 0;
    private static final int TAB_LNQW = 1;
    private static final int TAB_CRAZY = 2;
    private static final int TAB_PRIZE = 3;

    @BindView(R.id.home_game_container_layout)
    FrameLayout mContainerLayout;

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.home_game_news_lv)
    ListView mNewsLv;
    @BindView(R.id.home_game_appbar)
    AppBarLayout mBarLayout;
    @BindView(R.id.home_game_sliding_play_view)
    AbSlidingPlayView mPlayView;

    @BindView(R.id.home_game_score_layout)
    LinearLayout mScoreLayout;

    @BindView(R.id.home_game_score_tv)
    TextView mScoreTv;

    @BindView(R.id.home_game_tab_bk_iv)
    ImageView mTabBkIv;

    @BindView(R.id.home_game_tab_crazy_iv)
    ImageView mTabCrazyIv;

    @BindView(R.id.home_game_tab_lnqw_iv)
    ImageView mTabLnqwIv;

    @BindView(R.id.home_game_tab_prize_iv)
    ImageView mTabPrizeIv;

    private HomeMenuPopWin mMenuPopWin;
    /**
     * Starts at -1 so the first selectTab call, even for index 0, is not skipped as a repeat.
     */
    private int mCurrentTab = -1;

    private List<BallRollNews.ListEntity> mNewsList = new ArrayList<>();

    private StatusLayoutManager mStatusLayout;
    /**
     * Latest AppBarLayout offset: 0 when the bar is fully expanded, negative as it collapses.
     */
    private int mScrollOffset = 0;

    private FragmentSwitcher mFragmentSwitcher;
    /**
     * Stays false until the tab list loads, so page-switch events that arrive earlier are dropped.
     */
    private boolean mTabsLoaded;

    /**
     * Tab entries from the server; selectTab reads the second entry for the TAB_LNQW URL.
     */
    private List<GameTabInfo.DataEntity> mTabList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView because the refresh layout is wrapped with it
        // as each view is built, and its retry callback runs onRefresh.
        mStatusLayout = new StatusLayoutManager.Builder(getActivity()).build();
        mStatusLayout.setOnRetryListener(this);
        // Child fragments go through the child fragment manager into the container view, so they
        // belong to this fragment.
        mFragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.home_game_container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_game, container, false);
        ButterKnife.bind(this, rootView);
        // Wraps the refresh layout so loadTabInfo can swap it for the error, empty or content
        // state.
        mStatusLayout.wrapViewDefault(mRefreshLayout);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the rank dialog on resume only when the home tab holder has index 4 selected;
        // onTabSwitch covers the case of switching to that tab.
        if (HomeTabHolder.getInstance().getSelectedIndex() == 4)
            showDailyRankDialog();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSwitch(HomeTabSwitchEvent event) {
        // Any exception from the dialog is swallowed so a failed dialog does not break the event
        // dispatch.
        if (event.currentTabIndex == 4) {
            try {
                showDailyRankDialog();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Shows the rank dialog at most once per stored key, and only for a logged-in user.
     */
    private void showDailyRankDialog() {
        if (LoginChecker.isLoggedIn()) {
            // 排名弹框，每个用户每天只弹一次
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
            // The key is the date in yyyy-MM-dd form followed by the member id, so each user gets
            // a fresh key each day and a different user on the same device gets their own.
            String today = sdf.format(new Date()) + AppState.currentUser.getMemberId();

            // The flag is written before the dialog is shown, so the dialog is not shown again for
            // this key.
            if (PreferenceStore.getInstance(getContext()).getInt(today) != 1) {
                PreferenceStore.getInstance(getContext()).putInt(today, 1);
                new BallRankDialog().showDialog(getContext(), getChildFragmentManager());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The guide screen opens while the stored flag is still false; that flag also defaults to
        // false when no value is stored.
        boolean showHintGuide = (Boolean) PatchPrefs.getValue(getContext(), "BallKing", false);
        if (!showHintGuide) {
            GuideActivity.start(getContext(), 4);
        }

        // Views need the bound layout and an activity, so filling the header and loading tabs
        // waits until here.
        setupViews();
        loadTabInfo();
    }

    private void setupViews() {
        // Only records the offset; the scroll-up callback below reads it.
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                mScrollOffset = offset;
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(new RefreshLayout.ChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(RefreshLayout parent, View child) {
                // Returning true while the bar is even partly collapsed blocks pull-to-refresh, so
                // it starts only from the fully expanded header.
                return mScrollOffset != 0;
            }
        });
        mScoreTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));
        loadAdvertise();
        loadRollNews();
        // Selects tab 0 (no login needed) at once; the server reply later decides which icons
        // remain visible.
        selectTab(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        Logger.info("aaaa", "刷新积分来》》》");
        // On logout the score text is reset to "0" instead of reading the current user.
        if (event.isLogin) {
            mScoreTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));
        } else {
            mScoreTv.setText("0");
        }
    }

    @OnClick({R.id.home_game_score_layout, R.id.home_game_red_pool_iv, R.id.home_game_red_menu_iv, R.id.home_game_tab_bk_iv, R.id.home_game_tab_crazy_iv, R.id.home_game_tab_prize_iv, R.id.home_game_tab_lnqw_iv, R.id.customer_service_image})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.customer_service_image) {
            // Tab clicks go through selectTab, which ignores a click on the tab already shown and
            // asks for login on every tab but 0.
            IntentUtils.openChat(getActivity());
        } else if (id == R.id.home_game_score_layout) {
            showScoreExchange();
        } else if (id == R.id.home_game_red_pool_iv) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getActivity(), MatchGuessActivity.class));
            }
        } else if (id == R.id.home_game_red_menu_iv) {
            showMenuPopWin(view);
        } else if (id == R.id.home_game_tab_bk_iv) {
            selectTab(TAB_BK);
        } else if (id == R.id.home_game_tab_crazy_iv) {
            selectTab(TAB_CRAZY);
        } else if (id == R.id.home_game_tab_prize_iv) {
            selectTab(TAB_PRIZE);
        } else if (id == R.id.home_game_tab_lnqw_iv) {
            selectTab(TAB_LNQW);
        }
    }

    /**
     * The red point on the sign-in item is shown only for a logged-in user who has a prize.
     */
    private void showMenuPopWin(View anchor) {
        boolean redPoint = false;
        if (LoginChecker.isLoggedIn())
            redPoint = MyApplication.getCurrentUser().isHasPrize();
        // The popup is built on first use only, so the red point and whether the third item is
        // added reflect the state at that moment.
        if (mMenuPopWin == null) {
            HomeMenuPopWin.MenuBuilder builder = new HomeMenuPopWin.MenuBuilder(getActivity());
            builder.addItem("我的")
                    .addItem("签到", redPoint);
            if (!TextUtils.isEmpty(SessionHolder.getInstance().getValue()))
                builder.addItem("我要讲波");
            builder.addItem("规则说明");
            mMenuPopWin = builder
                    .setOnMenuItemClickListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(HomeMenuPopWin.MenuHolder holder, int index) {
                            // Cases are matched by the item's position in the built menu.
                            switch (index) {
                                case 0:
                                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                                        startActivity(new Intent(getActivity(), NewUserCenterActivity.class));
                                    }
                                    break;
                                case 1:
                                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                                        startActivity(new Intent(getActivity(), NewSignActivity.class));
                                    }
                                    break;
                                case 2:
                                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                                        Intent intent = MyWebViewActivity.createIntent(getContext(), "我要讲波", SessionHolder.getInstance().getValue());
                                        startActivity(intent);
                                    }
                                    break;
                                case 3:
                                    startActivity(MyWebViewActivity.createIntent(getActivity(), "球王争霸规则", "http://www.sports.example/hbt/qwzb_rule.html"));
                                    break;
                            }
                        }
                    })
                    .build();
        }
        mMenuPopWin.show(anchor);
    }

    /**
     * Fetches the tab list; on success it shows content and replays any pending page switch, on
     * parse failure or network failure it shows the error state.
     */
    private void loadTabInfo() {
        String url = ApiUrls.niuMenuApiUrl;
        // Skips the request while the host activity is finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                GameTabInfo gameTabInfo = JsonHelper.fromJson(content, GameTabInfo.class);
                if (gameTabInfo == null) {
                    mStatusLayout.showErrorDefault();
                    return;
                }
                // An empty tab list shows the empty state and leaves mTabsLoaded false.
                if (gameTabInfo.getData().size() == 0) {
                    mStatusLayout.showEmptyDefault();
                    return;
                }

                mTabList = gameTabInfo.getData();
                updateTabVisibility();
                mStatusLayout.showContent();
                mTabsLoaded = true;
                // Passing null just triggers a page-switch dispatch now that tabs exist; the
                // parameter itself is not read.
                onSwitchPageAction(null);
            }

            @Override
            public void onFailure(int statusCode, String content,
                                  Throwable error) {
                super.onFailure(statusCode, content, error);
                mStatusLayout.showErrorDefault();
            }
        });
    }

    /**
     * Hides all four icons first so only tabs the server returns stay visible.
     */
    private void updateTabVisibility() {

        mTabBkIv.setVisibility(View.GONE);
        mTabLnqwIv.setVisibility(View.GONE);
        mTabCrazyIv.setVisibility(View.GONE);
        mTabPrizeIv.setVisibility(View.GONE);
        for (GameTabInfo.DataEntity item : mTabList) {
            // Server ids are one-based: id 1 maps to TAB_BK and id 4 to TAB_PRIZE, while any other
            // id matches no case and is ignored.
            switch (item.getId() - 1) {
                case TAB_BK:
                    mTabBkIv.setVisibility(View.VISIBLE);
                    // Since tab 0 was already selected in setupViews, this call returns early
                    // unless another tab is current by then.
                    selectTab(TAB_BK);
                    break;
                case TAB_LNQW:
                    mTabLnqwIv.setVisibility(View.VISIBLE);
                    break;
                case TAB_CRAZY:
                    mTabCrazyIv.setVisibility(View.VISIBLE);
                    break;
                case TAB_PRIZE:
                    mTabPrizeIv.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 弹出兑换积分dialog
     */
    private void showScoreExchange() {
        // A balance of zero or less opens the recharge page with the user's pay URL; any positive
        // balance opens the exchange dialog.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            double overage = NumberUtil.toDouble(MyApplication.getCurrentUser().getOverage());
            if (overage <= 0) {
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra("title", "充值");
                intent.putExtra("url", AppState.currentUser.getPayBoleUrl());
                startActivity(intent);
            } else {
                ExchangeScoreDialog.newInstance(getActivity(), getChildFragmentManager());
            }
        }
    }

    /**
     * Repeating the current tab does nothing.
     */
    private void selectTab(int index) {
        if (index == mCurrentTab)
            return;

        // Every tab except 0 needs login; if ensureLoggedIn returns false, both the selection and
        // the icon states stay unchanged.
        if (index != 0 && !LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }
        Class clz = null;
        mTabBkIv.setSelected(false);
        mTabCrazyIv.setSelected(false);
        mTabPrizeIv.setSelected(false);
        mTabLnqwIv.setSelected(false);

        Bundle params = new Bundle();
        String customTag = "";
        switch (index) {
            case TAB_BK:
                clz = GameBkFragment.class;
                mTabBkIv.setSelected(true);
                break;
            case TAB_LNQW: {
                clz = WebViewFragment.class;
                String url = "http://hbt.sports.example/v.html#!/activity20170331";
                // Uses the second server entry's URL when at least two entries exist and that URL
                // is not empty, otherwise the fixed default.
                if (mTabList.size() > 1) {
                    GameTabInfo.DataEntity dataEntity = mTabList.get(1);
                    if (!TextUtils.isEmpty(dataEntity.getUrl())) {
                        url = dataEntity.getUrl();
                    }
                }
                params.putString("params_url", url);
                params.putBoolean("params_is_vp", false);
                // Adding the URL to the tag gives each URL its own fragment tag, unlike the
                // class-name tag used by the other tabs.
                customTag = WebViewFragment.class.getName() + url;
                mTabLnqwIv.setSelected(true);
            }
            break;
            case TAB_CRAZY: {
                clz = WebViewFragment.class;
                String url = "https://hbt.sports.example/app/login.aspx?url=";
                try {
                    // The target URL plus login parameters is URL-encoded and appended as the
                    // value of the login page's url parameter; if encoding fails the bare prefix
                    // is loaded.
                    url += URLEncoder.encode("https://hbt.sports.example/v.html#!/crazyGuess" + LoginChecker.buildUrlParams(getActivity()), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                params.putString("params_url", url);
                params.putBoolean("params_is_vp", false);
                customTag = WebViewFragment.class.getName() + url;
                mTabCrazyIv.setSelected(true);
            }
            break;
            case TAB_PRIZE:
                clz = PrizeFragment.class;
                mTabPrizeIv.setSelected(true);
                break;
        }
        // Recorded before the null check, so even an index with no fragment counts as current.
        mCurrentTab = index;
        if (null == clz)
            return;

        if (TextUtils.isEmpty(customTag)) {
            customTag = clz.getName();
        }
        Fragment currentFragment = mFragmentSwitcher.showFragment(clz, customTag, params);
        // Only PageFragment children get this listener, which lets them stop the refresh spinner
        // through onPageContentChanged.
        if (currentFragment instanceof PageFragment) {
            ((PageFragment) currentFragment).setListener(this);
        }
    }

    /**
     * Ignored until the tab list has loaded; afterwards the callback handed to PageSwitchManager
     * selects the tab given by the action's page number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageAction(SwitchPageAction action) {
        if (!mTabsLoaded)
            return;

        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                selectTab(action.getPage());
            }
        });

    }

    /**
     * 加载广告
     */
    public void loadAdvertise() {
        // The ad request passes type 6 and the site type as the node.
        String url = ApiUrls.advertiseUrl + "?type=6&node=" + AppConfig.siteType;
        Logger.info("aaa", "牛人推介的广告" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                final List<AdvertiseItem> items = JsonHelper.parseList(content, AdvertiseItem.class);
                if (items != null && items.size() > 0) {
                    // The banner size comes from the first item's width and height.
                    LoginChecker.setBannerSize(mPlayView,
                            items.get(0).getFWIDTH(), items.get(0).getFHEIGHT(), 3, 1);
                    mPlayView.setVisibility(View.VISIBLE);
                    // Stopping playback and clearing old pages first keeps a refresh from stacking
                    // duplicate images.
                    mPlayView.stopPlay();
                    mPlayView.removeAllViews();
                    for (int i = 0; i < items.size(); i++) {
                        // This local shadows the field, so the carousel itself is reached below as
                        // HomeGameFragment.this.mPlayView.
                        View mPlayView = View.inflate(
                                getActivity(),
                                R.layout.imageplay_view_item,
                                null);
                        ImageView mPlayImage = (ImageView) mPlayView.findViewById(R.id.mPlayImage);
                        TextView mPlayText = (TextView) mPlayView.findViewById(R.id.mPlayText);
                        mPlayText.setVisibility(View.GONE);
                        Glide.with(getActivity())
                                .load(items.get(i).getFIMG())
                                .into(mPlayImage);

                        HomeGameFragment.this.mPlayView.addView(mPlayView);
                    }
                    mPlayView
                            .setOnItemClickListener(new AbOnItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    if (items != null) {
                                        // The clicked position indexes the same list the pages
                                        // were built from, so page i opens item i's link and
                                        // title.
                                        AdvertiseItem item = items.get(position);
                                        LoginChecker.openLink(getActivity(), item.getFURL(),item.getFTITLE());
                                    }
                                }
                            });
                    mPlayView.startPlay();
                } else {
                    // An empty or unparsable reply hides the carousel.
                    mPlayView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 加载头部滚动信息
     */
    private void loadRollNews() {
        String url = ApiUrls.rollNewsUrl;
        Logger.info("aaa", "球王争霸-头部滚动信息" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BallRollNews data = JsonHelper.fromJson(content, BallRollNews.class);
                if (data == null) return;

                // A non-zero code shows the server's error message as a toast; a null parse result
                // is ignored silently.
                if (data.getCode() != 0) {
                    ToastUtil.makeText(getActivity(), data.getErrMsg(), Toast.LENGTH_LONG).show();
                } else {
                    // Checked again because the reply can arrive after the activity has gone away.
                    if (getActivity() != null && !getActivity().isFinishing())
                        showRollNews(data);
                }
            }
        });
    }

    private void showRollNews(BallRollNews news) {
        if (news.getData() == null) return;
        // The adapter holds mNewsList, which is cleared and refilled before being attached, so it
        // shows the new items.
        BallRollNoticeAdapter adapter = new BallRollNoticeAdapter(getActivity(), mNewsList);
        List<BallRollNews.ListEntity> list = news.getData().getList();
        mNewsList.clear();
        mNewsList.addAll(list);
        for (BallRollNews.ListEntity item : mNewsList) {
            // Each item's display text is computed once here with the activity context and stored
            // on the item.
            item.setShowSp(item.getShowSp(getActivity()));
        }

        mNewsLv.setAdapter(adapter);
        // With fewer than two items there is nothing to scroll, so the ticker is not started.
        if (mNewsList.size() < 2) {
            return;
        }
        // Removing pending posts first keeps repeated loads from running several ticker chains at
        // once.
        mNewsLv.removeCallbacks(mScrollRunnable);
        mNewsLv.postDelayed(mScrollRunnable, 2000L);
    }

    /**
     * Scrolls the ticker one row down over 500 ms, then reposts itself every 3 s; the first run
     * comes 2 s after the list is shown.
     */
    private Runnable mScrollRunnable = new Runnable() {

        @Override
        public void run() {
            int index = ListViewUtil.getFirstVisiblePosition(mNewsLv) + 1;
            mNewsLv.smoothScrollToPositionFromTop(index, 0, 500);
            mNewsLv.removeCallbacks(this);
            mNewsLv.postDelayed(this, 3000L);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        // Stops the ticker so it does not keep posting to a list whose view is destroyed.
        mNewsLv.removeCallbacks(mScrollRunnable);
    }

    @Override
    public void onPageContentChanged() {
        // Called by PageFragment children once their content is reloaded, and directly when the
        // child cannot reload.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadAdvertise();
        loadRollNews();
        loadTabInfo();

        // A PageFragment child reloads and later stops the spinner through onPageContentChanged;
        // any other child, or none, stops the spinner at once.
        Fragment currentFragment = mFragmentSwitcher.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof PageFragment) {
            ((PageFragment) currentFragment).loadContent();
        } else {
            onPageContentChanged();
        }
    }

    @Override
    public void onRetry() {
        // The status layout's retry button reruns the full refresh.
        onRefresh();
    }
}
