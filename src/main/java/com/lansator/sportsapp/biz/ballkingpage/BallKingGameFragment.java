/*
 * Hosts a game page made of a header and a tabbed pager. The header holds a banner carousel, a
 * news list, a carousel of top players in groups, and the current score. onViewCreated wires the
 * views and calls loadData, which starts a home request, a banner request and a new-guess check.
 * The home and banner callbacks each set a flag, and the loading cover comes off only once both
 * are set. Pull-to-refresh clears the flags, reloads, and forwards the refresh to the visible tab.
 * EventBus login and page-switch events update the score text and the selected tab.
 */
package com.lansator.sportsapp.biz.ballkingpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.lansator.R;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallKingTopPlayerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BannerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.adapter.KingFlashAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.MyBallKingAttentionFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.data.ApiCallbacks;
import com.lansator.sportsapp.account.BallKingDataLoader;
import com.lansator.sportsapp.holder.BlankClickListener;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.model.evbus.sendPlaySuccess;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.PageListener;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：球王争霸游戏页
 */

public class BallKingGameFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener,
        ApiCallbacks.HomeCallback, ApiCallbacks.BannerCallback, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Request code for the prize mall page; onActivityResult posts sendPlaySuccess whenever a
     * result with this code comes back, whatever the result code.
     */
    private static final int PRIZE_MALL_REQUEST_CODE = 17;
    private static final String TAG = BallKingGameFragment.class.getCanonicalName();
    /**
     * Number of players on each carousel page; buildPlayerGroups cuts the top-player list into
     * chunks of this size.
     */
    private static final int TOP_PLAYERS_PER_GROUP = 3;

    /**
     * The tab titles. The pager count comes from this array's length, and getItem indexes into
     * fragments, so fragments needs at least as many entries, in the same order.
     */
    @BindArray(R.array.big_odds_compare_ha_titles)
    String[] gameTitleList;

    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R2.id.pager_indicator)
    PagerSlidingTabStrip pagerIndicator;

    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    @BindView(R2.id.guess_tv)
    TextView guessTv;
    @BindView(R2.id.player_rv)
    LooperPageRecyclerView playerRecyclerView;
    @BindView(R2.id.king_recycler_view)
    LooperPageRecyclerView kingRecyclerView;
    @BindView(R2.id.player_indicator)
    RecyclerViewCircleIndicator playerIndicator;
    @BindView(R2.id.rootFl)
    FrameLayout rootFl;
    @BindView(R2.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R2.id.banner_fl)
    FrameLayout bannerFl;
    @BindView(R2.id.banner_rv)
    LooperPageRecyclerView bannerRv;
    @BindView(R2.id.banner_indicator)
    RecyclerViewCircleIndicator bannerIndicator;
    @BindView(R2.id.pineapple_tv)
    TextView pineappleTv;
    @BindView(R2.id.rule_tv)
    TextView ruleTv;
    @BindView(R2.id.task_tv)
    TextView taskTv;
    @BindView(R2.id.self_tv)
    TextView selfTv;
    @BindView(R2.id.player_rank_ll)
    LinearLayout playerRankLl;
    @BindView(R2.id.prize_mall_tv)
    TextView prizeMallTv;
    @BindView(R2.id.rank_tv)
    TextView rankTv;

    private BannerAdapter bannerAdapter;
    private KingFlashAdapter kingAdapter;
    private BallKingTopPlayerAdapter playerAdapter;

    private BlankClickListener retryListener;
    private BallKingDataLoader dataLoader;

    private List<Fragment> fragments;

    /**
     * Latest AppBarLayout offset; 0 means the app bar is fully expanded, and canChildScrollUp
     * reads it.
     */
    private int verticalOffset;
    /**
     * One flag per request, set when its callback reports a code other than 404; both must be true
     * before the cover is removed.
     */
    private boolean homeLoaded, bannerLoaded;

    MatchGuessFragment matchGuessFragment;
    NewGuessFragment newGuessFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child fragments are built once per fragment instance, so they outlive view
        // recreation; the order added here is the tab order.
        dataLoader = new BallKingDataLoader();
        fragments = new ArrayList<>();
        matchGuessFragment = new MatchGuessFragment();
        newGuessFragment = new NewGuessFragment();
        fragments.add(matchGuessFragment);
        fragments.add(newGuessFragment);
        fragments.add(MyBallKingAttentionFragment.newInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lansator.bstapplib.R.layout.fragment_ball_king_game, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void loadNewGuesses() {
        // Requests banner ads, whatever the method name says; the result arrives in onBannerLoaded
        // because this fragment is passed as the callback.
        dataLoader.loadBanners(getContext(), TAG, this);
    }

    private void loadMatchGuesses() {
        // Requests the home data; the result is delivered to onHomeLoaded.
        dataLoader.loadHome(getContext(), TAG, this);
    }

    /**
     * All three requests start without waiting on each other, so the callbacks can arrive in
     * either order; showContentIfReady therefore checks both flags.
     */
    private void loadData() {
        loadMatchGuesses();
        loadNewGuesses();
        checkNewGuess();
    }

    private void showLoading() {
        CoverViewManager.getInstance().showProgress(rootFl, null);
    }

    /**
     * While either callback is still pending this does nothing, so the progress cover stays.
     */
    private void showContentIfReady() {
        if (homeLoaded && bannerLoaded) {
            CoverViewManager.getInstance().removeCover(rootFl);
        }
    }

    private void showEmpty() {
        // Error cover whose click runs retryListener, which shows progress again and reloads.
        CoverViewManager.getInstance().showNetworkError(rootFl, null, "暂无数据", retryListener);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The guard keeps EventBus from throwing on a second registration when the view is rebuilt
        // while this instance, still registered, lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Keeps the banner at a 2.5:1 ratio; for example, a width of 1080 px gives
        // Math.round(432.0) = 432 px of height.
        bannerFl.getLayoutParams().height = Math.round(screenWidth / 2.5f);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnChildScrollUpCallback(this);
        refreshLayout.setInterceptHorizontalScroll(true);

        appBarLayout.addOnOffsetChangedListener(this);

        viewPager.setAdapter(new GamePagerAdapter(getChildFragmentManager()));

        pagerIndicator.setViewPager(viewPager);

        setupTabStatistics();

        // Sets the score text from the current login state right away, since a LoginEvent posted
        // before registration would not have reached this subscriber.
        onLoginEvent(new LoginEvent(LoginGuard.getInstance().isLoggedIn()));

        setupBannerList();
        setupKingList();
        setupPlayerList();

        retryListener = new BlankClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                loadData();
            }
        };

        // First load: the cover is shown before the requests start, so a fast callback cannot
        // remove it before it appears.
        showLoading();
        loadData();

        // The argument is ignored; the action handed to the callback comes from PageSwitchManager,
        // so a switch requested before the view existed can take effect now.
        onSwitchPage(null);
    }

    private class GamePagerAdapter extends BaseFragmentPagerAdapter {

        public GamePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance from fragments rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return gameTitleList.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return gameTitleList[position];
        }
    }


    private void setupTabStatistics() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The statistics label is built from the title of the selected tab.
                StatisticsManager.recordDefault(getActivity(), "50010", "球王争霸-tab切换-" + gameTitleList[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupBannerList() {
        bannerAdapter = new BannerAdapter(getContext()) {
            @Override
            public int getItemCount() {
                return super.getItemCount() == 0 ? 0 : super.getItemCount();
            }
        };
        bannerRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerRv.setAdapter(bannerAdapter);
        // The banner indicator follows bannerRv's scrolling; its count is set later in
        // onBannerLoaded.
        bannerIndicator.attachToRecyclerView(0, bannerRv);
    }

    private void setupKingList() {
        kingAdapter = new KingFlashAdapter(getContext());
        kingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        kingRecyclerView.setAdapter(kingAdapter);
        playerIndicator.attachToRecyclerView(0, kingRecyclerView);
    }

    private void setupPlayerList() {
        playerAdapter = new BallKingTopPlayerAdapter(getContext());
        playerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        playerRecyclerView.setAdapter(playerAdapter);
        playerIndicator.attachToRecyclerView(0, playerRecyclerView);
    }

    private void showExchangeDialog() {
        // The dialog opens only when ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(getActivity())) {
            ExchangeScoreDialog.newInstance(getActivity(), getChildFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent evt) {
        if (evt.isLogin) {
            // When logged in, shows the current user's bet score as text; when logged out, shows
            // "0".
            pineappleTv.setText(String.valueOf(MyApplication.getCurrentUser().getBetScore()));
        } else {
            pineappleTv.setText("0");
        }
    }

    @Override
    public void onRefresh() {
        // Both flags are cleared so each callback must report again before showContentIfReady
        // acts.
        bannerLoaded = homeLoaded = false;
        loadData();

        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        int currentIndex = viewPager.getCurrentItem();
        // Guards against a current index past fragments, since the pager count comes from the
        // title array.
        if (currentIndex >= fragments.size() || currentIndex < 0) return;

        Fragment currentFragment = fragments.get(currentIndex);
        // Only tabs that implement PageListener take part in the refresh; refreshLayout is passed
        // to them.
        if (currentFragment instanceof PageListener) {
            ((PageListener) currentFragment).onRefresh(refreshLayout);
        }

    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Any offset other than 0 (the app bar is partly or fully collapsed) reports that the
        // content can still scroll up. Pull-to-refresh can start only when the app bar is fully
        // expanded.
        return verticalOffset != 0;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    private String buildExchangeUrl(){
        String exchangeUrl = "";
        try {
            // The target page plus the login parameters is percent-encoded as UTF-8 and appended
            // as the url parameter of the login page, so it arrives as one value. If the encoding
            // throws, an empty string is returned.
            String encode = URLEncoder.encode("http://hbt.sportsapp.example/v.html#!/integralExchange" + LoginChecker.buildUrlParams(getActivity()), "utf-8");
            exchangeUrl = "http://hbt.sportsapp.example/app/login.aspx?url=" + encode;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return exchangeUrl;
    }

    /**
     * One handler for the header views; change_score_ll has no bound field but still gets clicks
     * through this annotation.
     */
    @OnClick({R2.id.rule_tv, R2.id.task_tv, R2.id.self_tv, R2.id.change_score_ll, R2.id.prize_mall_tv, R2.id.guess_tv, R2.id.rank_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.lansator.bstapplib.R.id.rule_tv) {
            StatisticsManager.recordDefault(getActivity(), "50004", "球王争霸-点击规则");

            startActivity(MyWebViewActivity.createIntent(getActivity(), "球王争霸规则", "http://www.sportsapp.example/hbt/qwzb_rule.html"));

        } else if (id == com.lansator.bstapplib.R.id.task_tv) {
            // The task, self and guess entries need login: when checkLogin returns false, both the
            // statistics call and the navigation are skipped.
            if (LoginGuard.getInstance().checkLogin(this)) {
                StatisticsManager.recordDefault(getActivity(), "50003", "球王争霸-点击任务");
                startActivity(new Intent(getActivity(), NewSignActivity.class));
            }
        } else if (id == com.lansator.bstapplib.R.id.self_tv) {
            if (LoginGuard.getInstance().checkLogin(this)) {
                StatisticsManager.recordDefault(getActivity(), "50002", "球王争霸-点击我的");
                startActivity(new Intent(getActivity(), NewUserCenterActivity.class));
            }
        } else if (id == com.lansator.bstapplib.R.id.change_score_ll) {
            showExchangeDialog();
        } else if (id == com.lansator.bstapplib.R.id.guess_tv) {
            if (LoginGuard.getInstance().checkLogin(this)) {
                StatisticsManager.recordDefault(getActivity(), "50009", "球王争霸-点击我要竞猜");
                startActivity(new Intent(getActivity(), MatchGuessActivity.class));
            }
        }
        else if (id == com.lansator.bstapplib.R.id.prize_mall_tv) {
            StatisticsManager.recordDefault(getActivity(), "50008", "球王争霸-点击商城奖品");

            // Started for a result so that onActivityResult runs when the mall page returns.
            startActivityForResult(CommonWebActivity.createIntent(getActivity(), buildExchangeUrl(), "奖品商城"), PRIZE_MALL_REQUEST_CODE);

        }else if (id == com.lansator.bstapplib.R.id.rank_tv){
            StatisticsManager.recordDefault(getActivity(), "50018", "球王争霸-点击排行榜");
            startActivity(new Intent(getContext(), BallRankActivity.class));
        }
    }

    @Override
    public void onHomeLoaded(int code, @Nullable BallKingHome home) {
        // Only a 404 leaves the flag false, which keeps the progress cover up; any other code
        // counts as loaded. For example, with the banners already in, code 500 sets the flag,
        // removes the cover, and then showEmpty puts up the error cover.
        homeLoaded = code != 404;
        showContentIfReady();
        if (code == 200 && home != null) {

            BallKingHome.DataBean data = home.getData();

            // The news list feeds kingAdapter.
            kingAdapter.setItems(data.getNewslist());

            List<BallKingHome.TopPlayerList> playerList = buildPlayerGroups(data);
            playerAdapter.setItems(playerList);
            // The indicator count is the number of groups, not players: 7 players give 3 dots.
            playerIndicator.setItemCount(playerList.size());

        } else {
            showEmpty();
        }
    }

    @Override
    public void onBannerLoaded(int code, @Nullable List<AdvertiseItem> items) {
        bannerLoaded = code != 404;
        showContentIfReady();
        // The cast needs playerRankLl's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) playerRankLl.getLayoutParams();

        if (code == 200 && items != null) {
            bannerFl.setVisibility(View.VISIBLE);
            // A negative 12 dp top margin pulls the rank row up over the bottom of the banner;
            // when the banner is hidden, the margin goes back to 0.
            layoutParams.topMargin = -Math.round(ScreenUtil.dpToPx(getContext(), 12.0F));
            bannerAdapter.setItems(items);
            bannerIndicator.setItemCount(items.size());
        }else {
            layoutParams.topMargin = 0;
            bannerFl.setVisibility(View.GONE);
        }

        // The params are set back so the changed margin is applied on the next layout.
        playerRankLl.setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PRIZE_MALL_REQUEST_CODE){
            // Posted for any result code, including a cancelled page.
            EventBus.getDefault().post(new sendPlaySuccess());
        }
    }

    @NonNull
    private List<BallKingHome.TopPlayerList> buildPlayerGroups(BallKingHome.DataBean data) {
        List<BallKingHome.TopPlayerList> playerList = new ArrayList<>();
        List<BallKingHome.DataBean.TopPlayerBean> topPlayer = data.getTopPlayer();

        // A null or empty player list gives an empty group list, which clears the adapter and sets
        // a count of 0.
        if (topPlayer != null && !topPlayer.isEmpty()) {
            int playerCount = topPlayer.size();
            // Rounds the division up. With 7 players, 7 % 3 = 1, so the result is 7 / 3 + 1 = 3
            // groups.
            int groups = playerCount % TOP_PLAYERS_PER_GROUP == 0 ? playerCount / TOP_PLAYERS_PER_GROUP : playerCount / TOP_PLAYERS_PER_GROUP + 1;

            for (int i = 0; i < groups; i++) {
                BallKingHome.TopPlayerList bean = new BallKingHome.TopPlayerList();
                int from = i * TOP_PLAYERS_PER_GROUP;
                int to = (i + 1) * TOP_PLAYERS_PER_GROUP;
                // Clamps the last group's end. With 7 players the ranges are [0,3), [3,6) and
                // [6,7).
                to = to > playerCount ? playerCount : to;
                // subList returns a view backed by topPlayer, so each group shares its elements
                // with the source list rather than copying them.
                bean.setList(topPlayer.subList(from, to));
                playerList.add(bean);
            }
        }
        return playerList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        // switchPage runs only if PageSwitchManager calls back; this method never reads the event
        // itself.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction data) {
                switchPage(data.getPage());
            }
        });
    }

    private void switchPage(int page) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        int count = viewPager.getAdapter().getCount();

        // Page numbers outside 0 to count minus 1 are ignored rather than passed to the pager.
        if (page < 0 || page >= count) return;

        viewPager.setCurrentItem(page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts as long as the fragment instance; it pairs with the isRegistered
        // guard in onViewCreated.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 查询最新竞猜是否有更新，有则在对应标签上显示红点
     */
    private void checkNewGuess() {
        // The stored refresh time is sent as the time parameter; the response data is compared to
        // "true" to decide whether the dot shows.
        String newGuessRefreshTime = PreferenceStore.getNewGuessRefreshTime(getActivity());

        AbRequestParams params = new AbRequestParams();
        params.put("time", newGuessRefreshTime);
        String url = ApiUrls.checkNewJcUrl;
        Logger.info("aaa", "球王争霸-最新竞猜是否有新的url:" + url);
        // Skips the request when the host activity is finishing.
        if (getActivity().isFinishing())
            return;

        new AbHttpUtil<>(getActivity()).get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel baseModel = JsonHelper.fromJson(content, BaseModel.class);
                // An unparsable response leaves the dot in its current state.
                if (baseModel == null)
                    return;

                // Any data other than the string "true" hides the dot.
                showRedDot("true".equals(baseModel.getData()));

            }
        });
    }

    /**
     * The red dot is inflated once and reused; it is added to the tab layout the first time it is
     * shown.
     */
    View redDotView;

    private void showRedDot(boolean show) {
        // Tab index 1 is the second tab, which sits at the position of newGuessFragment in
        // fragments.
        RelativeLayout child = pagerIndicator.getTabView(1);
        View childAt = child.getChildAt(0);
        if (show) {
            if (redDotView == null) {
                // Inflated against child with attachToRoot false, so it gets
                // RelativeLayout.LayoutParams; the cast below depends on that.
                redDotView = LayoutInflater.from(getContext()).inflate(com.lansator.bstapplib.R.layout.view_ball_king_red_dot, child, false);
            }
            int index = child.indexOfChild(redDotView);
            // Already attached, so it only needs to be made visible again.
            if (index != -1) {
                redDotView.setVisibility(View.VISIBLE);
            } else {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) redDotView.getLayoutParams();
                // Aligns the dot's right edge with the tab layout's first child.
                lp.addRule(RelativeLayout.ALIGN_RIGHT, childAt.getId());
                child.addView(redDotView, lp);
            }

        } else {
            // Hiding only changes visibility; the view stays attached, and a later show finds it
            // through indexOfChild.
            if (redDotView != null && child.indexOfChild(redDotView) != -1) {
                redDotView.setVisibility(View.GONE);
            }
        }
    }

}
