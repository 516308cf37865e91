/*
 * Drives the ball-king index screen. The layout is wrapped in a StatusLayoutManager. On the first
 * lazy load the lists and the two-page guess pager are built, then an IndexPresenter is asked for
 * data, and the IndexContract.View callbacks render what it returns. showHomeData stores the
 * payload in mHomeData and fills the king, rank and gift lists, showAdvertise sizes and fills the
 * banner, and showMessage shows or hides the sign icon. Pull-to-refresh reloads the presenter and
 * the visible pager page, and is allowed only while the app bar is fully expanded and that page
 * reports it is ready. The coin balance follows each LoginEvent delivered over EventBus between
 * onViewCreated and onDestroyView.
 */
package com.lansator.bst.biz.ballking.index;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.ballking.guess.MatchGuessFragment2;
import com.lansator.bst.biz.discovery.recharge.BoleRechargeActivity;
import com.lansator.bst.biz.discovery.sign.SignDialogFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.biz.sign.NewSignActivity;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.widget.webview.CommonWebActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.adapter.KingFlashAdapter;
import com.lansator.sportsapp.biz.ballkingpage.dialog.ExchangeScoreDialog;
import com.lansator.sportsapp.biz.ballkingpage.fragment.NewGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.BallRankActivity;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.userhomepage.NewUserCenterActivity;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.ballKing.BallKingHome;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.LoginGuard;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.SpanUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des : 竞猜首页
 */
public class BkIndexFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, IndexContract.View,
        SignDialogFragment.SignResultListener, AdvertiseAdapter.OnAdvertiseClickListener,
        StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.pineapple_tv)
    TextView mPineappleTv;
    @BindView(R.id.banner_recycler_view)
    LooperPageRecyclerView mBannerRecyclerView;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.king_recycler_view)
    LooperPageRecyclerView mKingRecyclerView;
    @BindView(R.id.player_rank_ll)
    LinearLayout mPlayerRankLl;
    @BindView(R.id.menu_rv)
    RecyclerView mMenuRv;
    @BindView(R.id.rank_ll)
    LinearLayout mRankLl;
    @BindView(R.id.rank_rv)
    RecyclerView mRankRv;
    @BindView(R.id.gift_ll)
    LinearLayout mGiftFl;
    @BindView(R.id.gift_rv)
    RecyclerView mGiftRv;
    @BindView(R.id.pager_indicator)
    PagerSlidingTabStrip mPagerIndicator;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.gift_name_tv)
    TextView mGiftNameTv;
    @BindView(R.id.rank_count_tv)
    TextView mRankCountTv;
    @BindView(R.id.gift_count_tv)
    TextView mGiftCountTv;
    @BindView(R.id.sign_iv)
    ImageView mSignIv;
    @BindView(R.id.recharge_tv)
    TextView mRechargeTv;

    /**
     * Created in onCreate because onCreateView inflates the layout through it; it also switches
     * between content and error states and reports retries to onRetry.
     */
    private StatusLayoutManager mStateManager;

    /**
     * Set to a new IndexPresenter in onCreate and replaced by whatever setPresenter receives;
     * nothing here sets it back to null.
     */
    private IndexContract.Presenter mPresenter;

    /**
     * Latest AppBarLayout offset: 0 when the bar is fully expanded, negative as it collapses. Read
     * by isListAtTop.
     */
    private int mVerticalOffset;

    private KingFlashAdapter mKingAdapter;
    private DiffDelegateAdapter mMenuAdapter;
    private DiffDelegateAdapter mGiftAdapter;
    private DiffDelegateAdapter mRankAdapter;
    /**
     * Stays null until initViews runs, which is why onRefresh and isListAtTop check it before
     * looking up the current page.
     */
    private DefaultFragmentListAdapter mPagerAdapter;

    /**
     * Payload from the last successful showHomeData. It is null before then, so the gift click
     * paths check it before reading the gift URL.
     */
    private BallKingHome.DataBean mHomeData;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStateManager = new StatusLayoutManager.Builder(getContext()).build();
        mStateManager.setOnRetryListener(this);

        mPresenter = new IndexPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned view is the state manager's wrapper around fragment_bk_index. ButterKnife
        // binds against that wrapper, and the manager can swap content and error layouts inside
        // it.
        View view = mStateManager.wrapLayoutDefault(R.layout.fragment_bk_index);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so LoginEvents are delivered only while
        // this view hierarchy exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Views and adapters are set up before execute because the presenter's callbacks write
        // straight into mKingAdapter, mRankAdapter, mGiftAdapter and the other bound views.
        initViews();
        mPresenter.execute();
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);

        mAppBarLayout.addOnOffsetChangedListener(this);

        // The child fragment manager makes the two guess pages children of this fragment. Their
        // add order gives the indexes that getCurrentItem resolves to in onRefresh and
        // isListAtTop.
        mPagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        mPagerAdapter.addFragment(new MatchGuessFragment2(), "赛事竞猜");
        mPagerAdapter.addFragment(new NewGuessFragment(), "最新竞猜");
        mViewPager.setAdapter(mPagerAdapter);
        mPagerIndicator.setViewPager(mViewPager);

        initKingList();
        initMenuList();
        initGiftList();
        initRankList();

        // 更新用户菠萝币
        onLoginEvent(new LoginEvent(LoginGuard.getInstance().isLoggedIn()));
    }

    private void initKingList() {
        mKingAdapter = new KingFlashAdapter(getContext());
        mKingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mKingRecyclerView.setAdapter(mKingAdapter);
    }

    private void initMenuList() {
        mMenuAdapter = new DiffDelegateAdapter(false, null);
        mMenuAdapter.delegatesManager.addDelegate(new MenuDelegate());
        // Menu items are laid out four per row; the rank and gift grids below use three.
        mMenuRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMenuRv.setAdapter(mMenuAdapter);
    }

    private void initRankList() {
        mRankAdapter = new DiffDelegateAdapter(false, null);
        mRankAdapter.delegatesManager.addDelegate(new RankDelegate());
        mRankRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRankRv.setAdapter(mRankAdapter);
    }

    private void initGiftList() {
        mGiftAdapter = new DiffDelegateAdapter(false, null);
        mGiftAdapter.delegatesManager.addDelegate(new HeaderImageDelegate());
        mGiftRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mGiftRv.setAdapter(mGiftAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // The event's contents are not read; login state is checked again. When logged in, the
        // balance comes from the stored User's bet score; otherwise "0" is shown. initViews also
        // calls this directly to seed the value.
        if (LoginChecker.isLoggedIn()) {
            User user = UserManager.getInstance().getUser(getContext());
            mPineappleTv.setText(String.valueOf(user.getBetScore()));
        } else {
            mPineappleTv.setText("0");
        }
    }

    @Override
    public void onRetry() {
        mPresenter.execute();
    }

    @Override
    public void onRefresh() {
        // Reloads the header data through the presenter, then reloads only the page the pager is
        // showing. LazyLoadable is checked before PageFragment.
        mPresenter.refresh();
        if (mPagerAdapter != null) {
            Fragment fragment = mPagerAdapter.getFragments().get(mViewPager.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            } else if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).loadContent();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter through cancel() as the views go away, and removes the EventBus
        // subscription added in onViewCreated.
        mPresenter.cancel();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.sign_iv, R.id.my_record_tv, R.id.task_tv, R.id.gift_ll, R.id.rank_ll, R.id.rule_tv, R.id.recharge_tv, R.id.change_score_ll})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; each of the eight ids listed in @OnClick has its
        // own branch.
        int id = view.getId();
        if (id == R.id.change_score_ll) {
            showExchangeDialog();
        } else if (id == R.id.rule_tv) {
            // 规则
            StatisticsManager.recordDefault(getActivity(), "50004", "球王争霸-点击规则");
            startActivity(CommonWebActivity.createIntent(getActivity(), "http://www.sports.example/hbt/qwzb_rule.html", "球王争霸规则"));
        } else if (id == R.id.task_tv) {
            if (LoginGuard.getInstance().checkLogin(this)) {
                StatisticsManager.recordDefault(getActivity(), "50003", "球王争霸-点击任务");
                startActivity(new Intent(getActivity(), NewSignActivity.class));
            } else {
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    // The gift link comes from mHomeData, so nothing opens until home data has
                    // loaded and the gift carries a non-empty URL.
                    if (mHomeData != null && mHomeData.getGift() != null) {
                        BallKingHome.GiftEntity giftEntity = mHomeData.getGift();
                        if (!TextUtils.isEmpty(giftEntity.getUrl())) {
                            startActivity(CommonWebActivity.newIntent(getContext(), giftEntity.getUrl()));
                        }
                    }
                }
            }
        } else if (id == R.id.gift_ll) {
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // Requires a login, loaded home data and a non-empty gift URL before the web page
                // is opened.
                if (mHomeData != null && mHomeData.getGift() != null) {
                    BallKingHome.GiftEntity giftEntity = mHomeData.getGift();
                    if (!TextUtils.isEmpty(giftEntity.getUrl())) {
                        startActivity(CommonWebActivity.newIntent(getContext(), giftEntity.getUrl()));
                    }
                }
            }
        } else if (id == R.id.rank_ll) {
            // 排行榜
            StatisticsManager.recordDefault(getContext(), "50018", "球王争霸-点击排行榜");
            startActivity(new Intent(getContext(), BallRankActivity.class));
        } else if (id == R.id.my_record_tv) {
            // 我的
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                StatisticsManager.recordDefault(getContext(), "50002", "球王争霸-点击我的");
                startActivity(new Intent(getContext(), NewUserCenterActivity.class));
            }
        } else if (id == R.id.recharge_tv) {
            // 充值
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                startActivity(new Intent(getContext(), BoleRechargeActivity.class));
            }
        } else if (id == R.id.sign_iv) {
            // 签到
            if (LoginChecker.ensureLoggedIn(getActivity())) {
                // The dialog reports back through onSignResult. commitAllowingStateLoss lets the
                // add proceed even after the fragment's state has been saved, at the cost of that
                // transaction not being restored.
                SignDialogFragment fragment = new SignDialogFragment();
                fragment.setListener(this);
                getChildFragmentManager().beginTransaction()
                        .add(fragment, "sign").commitAllowingStateLoss();
            }
        }
    }

    private void showExchangeDialog() {
        // ExchangeScoreDialog.newInstance is reached only after ensureLoggedIn returns true.
        if (LoginChecker.ensureLoggedIn(getActivity()))
            ExchangeScoreDialog.newInstance(getActivity(), getChildFragmentManager());
    }

    @Override
    public void setPresenter(IndexContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHomeData(ApiRequestResponse2<BallKingHome.DataBean> result) {
        // The refresh spinner is stopped on both failure and success.
        mRefreshLayout.setRefreshing(false);
        if (result.hasException()) {
            ToastUtil.getInstance(getContext()).show(result.getErrorMessage());
            // On failure the error layout is shown only when the manager's current state is not 0.
            // Otherwise the toast is the only report and the current layout stays.
            if (mStateManager.getState() != 0) {
                mStateManager.showErrorDefault();
            }
        } else {
            mStateManager.showContent();
            mHomeData = result.getData();
            updateHomeData();
        }
    }

    @Override
    public void showAdvertise(List<AdvertiseItem> advertise) {
        // An empty list collapses the banner frame. The list must be non-null, since size() is
        // called on it directly.
        if (advertise.size() == 0) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            showBanner(advertise);
        }
    }

    @Override
    public void showMessage(ApiRequestResponse2<String> result) {
        String url = result.getData();
        // A non-empty URL shows the sign icon and loads the image as an animated GIF. An empty or
        // null URL hides the icon.
        if (!TextUtils.isEmpty(url)) {
            mSignIv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(url).asGif().crossFade().fitCenter().placeholder(0).error(0).into(mSignIv);
        } else {
            mSignIv.setVisibility(View.GONE);
        }
    }

    private void showBanner(List<AdvertiseItem> list) {
        // The first item's FWIDTH and FHEIGHT set the banner height for the whole list. On a
        // 1080-pixel-wide screen, a 750x300 item gives 1080 * 300 / 750 = 432. Multiplying before
        // dividing keeps integer precision.
        AdvertiseItem item = list.get(0);
        int height;
        if (item.getFWIDTH() > 0) {
            height = ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT() / item.getFWIDTH();
        } else {
            // Without a positive width the height falls back to a third of the screen width, for
            // example 1080 / 3 = 360.
            height = ScreenUtil.getScreenWidth(getContext()) / 3;
        }
        ViewGroup.LayoutParams params = mBannerFl.getLayoutParams();
        params.height = height;
        mBannerFl.setLayoutParams(params);

        mBannerRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), list, this);
        mBannerRecyclerView.setAdapter(adapter);
        // The indicator is given the item count so it matches the number of banner items.
        mBannerIndicator.attachToRecyclerView(list.size(), mBannerRecyclerView);
    }

    private void updateHomeData() {
        // The recharge entry is visible only when the payload's isShowRecharge is true.
        mRechargeTv.setVisibility(mHomeData.isShowRecharge() ? View.VISIBLE : View.GONE);

        // A RecyclerView with a frozen layout defers layout and ignores scrolling. Both grids are
        // therefore unfrozen before their items are replaced, so the new items can be laid out.
        mGiftRv.setLayoutFrozen(false);
        mRankRv.setLayoutFrozen(false);

        List<BallKingHome.DataBean.NewslistBean> kings = mHomeData.getNewslist();
        // The king list is filled with setItems, while the rank and gift adapters use
        // replaceItems.
        mKingAdapter.setItems(kings);

        List<BallKingHome.RankEntity> ranks = mHomeData.getRank();
        mRankAdapter.replaceItems(ranks);

        String title = String.format("昨天盈利人数: [%s]", mHomeData.getRankInfo());
        // The value is placed inside square brackets, and the whole string is passed to
        // SpanUtil.colorBracketText with one colour, Color.RED.
        mRankCountTv.setText(SpanUtil.colorBracketText(title, new int[]{Color.RED}));

        BallKingHome.GiftEntity giftEntity = mHomeData.getGift();
        // The gift block and its grid are shown only when a gift exists and its list is non-empty.
        // Otherwise both are hidden and the earlier gift texts are left unchanged.
        if (giftEntity != null && !giftEntity.getList().isEmpty()) {
            mGiftFl.setVisibility(View.VISIBLE);
            mGiftRv.setVisibility(View.VISIBLE);

            mGiftNameTv.setText(giftEntity.getTitle());
            mGiftAdapter.replaceItems(giftEntity.getList());

            title = String.format("礼品兑换人数: [%s]", mHomeData.getGiftInfo());
            mGiftCountTv.setText(SpanUtil.colorBracketText(title, new int[]{Color.RED}));
        } else {
            mGiftFl.setVisibility(View.GONE);
            mGiftRv.setVisibility(View.GONE);
        }
        // The freezes are posted instead of applied at once, so they run in a later UI-thread
        // message and the replaced items get a chance to lay out first. The grids then stay frozen
        // until the next updateHomeData unfreezes them.
        mGiftRv.post(new Runnable() {
            @Override
            public void run() {
                mGiftRv.setLayoutFrozen(true);
            }
        });
        mRankRv.post(new Runnable() {
            @Override
            public void run() {
                mRankRv.setLayoutFrozen(true);
            }
        });
    }

    /**
     * 判断是否能发起下拉刷新
     */
    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        // Returning true tells RefreshLayout the content can still scroll up, so the pull is not
        // turned into a refresh.
        return !isListAtTop();
    }

    private boolean isListAtTop() {
        boolean result = true;
        if (mPagerAdapter != null && mPagerAdapter.getCount() != 0) {
            Fragment fragment = mPagerAdapter.getFragments().get(mViewPager.getCurrentItem());
            if (fragment instanceof PageFragment) {
                result = ((PageFragment) fragment).shouldReload();
            } else if (fragment instanceof LazyLoadable) {
                result = ((LazyLoadable) fragment).isReady();
            }
        }
        // Both conditions must hold: the app bar fully expanded (offset 0), and the current page
        // reporting shouldReload or isReady. For example, an offset of -120 gives false here, so
        // canChildScrollUp returns true. With no pages, the page check stays true and only the
        // offset decides.
        return mVerticalOffset >= 0 && result;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Called by AppBarLayout as it moves; only the value is stored.
        mVerticalOffset = verticalOffset;
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // Banner items with no URL do nothing when clicked.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public void onSignResult(boolean result) {
        // A failed sign leaves the icon visible.
        if (result) {
            mSignIv.setVisibility(View.GONE);
        }
    }
}
