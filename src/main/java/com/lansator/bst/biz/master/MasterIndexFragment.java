/*
 * Builds the masters home screen: a banner carousel, a looping news ticker, two three-column rank
 * grids, a master list, and a tab pager of four match-list fragments under a collapsing app bar
 * with pull-to-refresh. The calls run in a fixed order: onCreate makes the status helper and
 * presenter, onCreateView wraps the layout with that helper and binds views, and lazyLoad wires
 * adapters and listeners before asking the presenter to load. The presenter reports back through
 * onIndexLoaded and onBannerLoaded, which fill or hide each section. The app bar offset from
 * onOffsetChanged, together with the current tab's readiness, decides whether the refresh layout
 * may begin a pull.
 */
package com.lansator.bst.biz.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.master.item.RedRankHeaderDelegate;
import com.lansator.bst.biz.master.item.TextHeaderDelegate;
import com.lansator.bst.biz.master.item.MasterPeopleItemDelegate;
import com.lansator.bst.biz.master.match.MasterMatchListFragment;
import com.lansator.bst.biz.master.rank.MasterRankActivity;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.image.DividerFactory;
import com.lansator.bst.model.master.MasterIndexInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

/**
 * Description : 大神首页
 */

public class MasterIndexFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, MasterIndexPresenter.MasterIndexViewListener, AdvertiseAdapter.OnAdvertiseClickListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {
    @BindView(R.id.banner_fl)
    FrameLayout mBannerFl;
    @BindView(R.id.banner_rv)
    LooperPageRecyclerView mBannerRv;
    @BindView(R.id.banner_indicator)
    RecyclerViewCircleIndicator mBannerIndicator;
    @BindView(R.id.roll_rv)
    LooperPageRecyclerView mRollRv;
    @BindView(R.id.red_rv)
    RecyclerView mRedRv;
    @BindView(R.id.win_rv)
    RecyclerView mWinRv;
    @BindView(R.id.master_rv)
    RecyclerView mMasterRv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.roll_ll)
    LinearLayout mRollLl;

    @BindView(R.id.red_name_tv)
    TextView mRedNameTv;
    @BindView(R.id.win_name_tv)
    TextView mWinNameTv;
    @BindView(R.id.red_ll)
    LinearLayout mRedLl;
    @BindView(R.id.win_ll)
    LinearLayout mWinLl;
    @BindView(R.id.master_ll)
    FrameLayout mMasterLl;
    @BindView(R.id.master_more_tv)
    TextView mMasterMoreTv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.red_tips_tv)
    TextView mRedTipsTv;
    @BindView(R.id.win_tips_tv)
    TextView mWinTipsTv;
    /**
     * Created in onCreate because onCreateView needs it to wrap the layout; it switches the screen
     * between content and error views and calls onRetry.
     */
    private StatusLayoutManager statusHelper;

    private MasterIndexPresenter.MasterIndexCallback presenter;

    private DefaultFragmentListAdapter pagerAdapter;

    /**
     * The latest AppBarLayout offset, which is 0 when fully expanded and negative once collapsed;
     * isAtTop compares it with 0.
     */
    private int scrollOffset;

    /**
     * All four are created in lazyLoad, so presenter callbacks that use them must come after it,
     * and the loadData call at the end of lazyLoad keeps that order.
     */
    private DiffDelegateAdapter rollAdapter,redAdapter,winAdapter,masterAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        statusHelper = new StatusLayoutManager.Builder(getContext()).build();
        statusHelper.setOnRetryListener(this);

        presenter = new MasterIndexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = statusHelper.wrapLayoutDefault(R.layout.fragment_master_index);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // Listeners are attached here rather than in onCreateView, so refresh and offset tracking
        // start only once the fragment is first lazily loaded.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mAppBarLayout.addOnOffsetChangedListener(this);

        initRollList();
        initRedList();
        initWinList();
        initMasterList();

        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        pagerAdapter.addFragment(MasterMatchListFragment.newInstance(""), "");
        pagerAdapter.addFragment(MasterMatchListFragment.newInstance(""), "");
        pagerAdapter.addFragment(MasterMatchListFragment.newInstance(""), "");
        pagerAdapter.addFragment(MasterMatchListFragment.newInstance(""), "");

        mContentVp.setAdapter(pagerAdapter);
        // The limit equals the page count (four), so every tab fragment stays alive while paging
        // and keeps its loaded state.
        mContentVp.setOffscreenPageLimit(pagerAdapter.getCount());
        mTabLayout.setupWithViewPager(mContentVp);

        presenter.loadData();
    }

    private void initRollList() {
         /* 初始化滚动新闻 */
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRollRv.setLayoutManager(linearLayoutManager);

        rollAdapter = new DiffDelegateAdapter(false, null) {
            @Override
            public int getItemCount() {
                // Once any item exists, the count becomes Integer.MAX_VALUE so the looping ticker
                // can keep scrolling; with no items it stays 0 and nothing is drawn.
                return super.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
            }
        };
        rollAdapter.delegateManager.addDelegate(new TextHeaderDelegate());
        mRollRv.setAdapter(rollAdapter);
    }

    private void initRedList() {
        /* 初始化红单榜 */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRedRv.setLayoutManager(gridLayoutManager);

        redAdapter = new DiffDelegateAdapter(false, null);
        redAdapter.delegateManager.addDelegate(new RedRankHeaderDelegate());
        mRedRv.setAdapter(redAdapter);
    }

    private void initWinList() {
        /* 初始化绝杀榜 */
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mWinRv.setLayoutManager(gridLayoutManager);

        winAdapter = new DiffDelegateAdapter(false, null);
        // The win grid reuses the red-rank delegate, since both show RedRankEntity lists.
        winAdapter.delegateManager.addDelegate(new RedRankHeaderDelegate());
        mWinRv.setAdapter(winAdapter);
    }

    private void initMasterList() {
        mMasterRv.setLayoutManager(new LinearLayoutManager(getContext()));
        masterAdapter = new DiffDelegateAdapter(false, null);
        masterAdapter.delegateManager.addDelegate(new MasterPeopleItemDelegate());
        mMasterRv.addItemDecoration(DividerFactory.createDefault(getContext()));
        mMasterRv.setAdapter(masterAdapter);
    }

    @OnClick({R.id.red_ll, R.id.win_ll, R.id.master_more_tv})
    public void onViewClick(View view) {
        Intent intent = new Intent(getContext(), MasterRankActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public void onIndexLoaded(ApiRequestResponse2<MasterIndexInfo> data) {
        // The refresh spinner is stopped first, whether the result is an error or data.
        mRefreshLayout.setRefreshing(false);
        if (data.hasException()) {
            statusHelper.showErrorDefault();
        } else {
            MasterIndexInfo indexInfo = data.getData();
            statusHelper.showContent();
            showContent(indexInfo);
        }
    }

    /**
     * Each list is used with isEmpty directly, so the index info must supply non-null lists; an
     * empty list hides its section and a non-empty one makes it visible and replaces the adapter
     * items.
     */
    private void showContent(MasterIndexInfo indexInfo) {
        List<String> rollNews = indexInfo.getRollNews();
        if (rollNews.isEmpty()) {
            mRollLl.setVisibility(View.GONE);
        } else {
            mRollLl.setVisibility(View.VISIBLE);
            rollAdapter.replaceItems(rollNews);
        }

        List<MasterIndexInfo.RedRankEntity> redRank = indexInfo.getRedRank();
        if (redRank.isEmpty()) {
            mRedLl.setVisibility(View.GONE);
        } else {
            mRedLl.setVisibility(View.VISIBLE);
            // The grid is unfrozen so it can lay out the new rows, and freezing is posted to the
            // view's message queue so it is frozen again after that layout work; a frozen
            // RecyclerView ignores layout requests and scrolling.
            mRedRv.setLayoutFrozen(false);
            redAdapter.replaceItems(redRank);
            mRedRv.post(new Runnable() {
                @Override
                public void run() {
                    mRedRv.setLayoutFrozen(true);
                }
            });
        }

        List<MasterIndexInfo.RedRankEntity> lhRank = indexInfo.getLhRank();
        if (lhRank.isEmpty()) {
            mWinLl.setVisibility(View.GONE);
        } else {
            mWinLl.setVisibility(View.VISIBLE);
            mWinRv.setLayoutFrozen(false);
            winAdapter.replaceItems(lhRank);
            mWinRv.post(new Runnable() {
                @Override
                public void run() {
                    mWinRv.setLayoutFrozen(true);
                }
            });
        }

        List<MasterIndexInfo.MasterEntity> master = indexInfo.getMaster();
        if (master.isEmpty()) {
            mMasterLl.setVisibility(View.GONE);
            // Both the header frame and the list are toggled, since they are separate views.
            mMasterRv.setVisibility(View.GONE);
        } else {
            mMasterLl.setVisibility(View.VISIBLE);
            mMasterRv.setVisibility(View.VISIBLE);
            masterAdapter.replaceItems(master);
        }

    }

    @Override
    public void onBannerLoaded(List<AdvertiseItem> data) {
        // showBanner reads the first element, so it is called only here, after the empty check.
        if (data.isEmpty()) {
            mBannerFl.setVisibility(View.GONE);
        } else {
            mBannerFl.setVisibility(View.VISIBLE);
            showBanner(data);
        }
    }

    private void showBanner(List<AdvertiseItem> data) {
        // Returns when the fragment has no activity, since the screen width and the adapter both
        // need it.
        if (getActivity() == null)
            return;

        AdvertiseItem advertiseItem = data.get(0);
        int height;
        // With width 900 and height 300 on a 1080-pixel screen the height is 1080 × 300 / 900 =
        // 360; with no width it falls back to 1080 / 3 = 360, using integer division in both
        // cases.
        if (advertiseItem.getFWIDTH() > 0) {
            //显示广告按照比例计算高度
            height = ScreenUtil.getScreenWidth(getActivity()) * advertiseItem.getFHEIGHT() / advertiseItem.getFWIDTH();
        } else {
            //显示广告按照比例计算高度
            height = ScreenUtil.getScreenWidth(getActivity()) / 3;
        }
        ViewGroup.LayoutParams layoutParams = mBannerFl.getLayoutParams();
        layoutParams.height = height;
        mBannerFl.setLayoutParams(layoutParams);

        mBannerRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdvertiseAdapter advertiseAdapter = new AdvertiseAdapter(getActivity(), data, this);
        mBannerRv.setAdapter(advertiseAdapter);
        // The indicator gets the real item count so its dots match the number of adverts.
        mBannerIndicator.attachToRecyclerView(data.size(), mBannerRv);
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // Adverts with an empty URL are clickable but open nothing.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(), item.getFURL());
        }
    }

    @Override
    public void setPresenter(MasterIndexPresenter.MasterIndexCallback presenter) {

    }

    /**
     * True only when the app bar is fully expanded and the current tab is either not LazyLoadable
     * or reports ready; before the pager exists the readiness part counts as true.
     */
    private boolean isAtTop() {
        boolean isAtTop = scrollOffset >= 0;
        boolean ready;
        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            ready = !(fragment instanceof LazyLoadable) || ((LazyLoadable) fragment).isReady();
        } else {
            ready = true;
        }
        return isAtTop && ready;
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
        // Null until lazyLoad runs, so a refresh before then reloads only the presenter data.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        scrollOffset = i;
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        return !isAtTop();
    }
}
