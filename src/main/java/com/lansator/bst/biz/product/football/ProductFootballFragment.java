/*
 * Football expert home screen. It shows an ad carousel and a rank list in a collapsing header,
 * with four tabbed expert lists below. A presenter supplies the data: loadExpert runs in onCreate,
 * and execute runs in lazyLoad and on retry. The results come back through showExpert,
 * showAdvertises and showError. Pull-to-refresh is allowed only when the app bar is fully expanded
 * and the current tab reports ready. The type label follows the current tab, and a popup choice
 * writes a new type into that tab. lazyLoad must run before showExpert or a refresh, because it
 * creates the rank adapter and the tab adapter.
 */
package com.lansator.bst.biz.product.football;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.AdvertiseAdapter;
import com.lansator.bst.biz.product.expert.ExpertContract;
import com.lansator.bst.biz.product.expert.ExpertTabPresenter;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment2;
import com.lansator.bst.biz.product.expert.header.ExpertRankItemDelegate;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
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

import org.greenrobot.eventbus.EventBus;

/**
 *足球主页
 */

public class ProductFootballFragment extends LazyLoadFragment implements AppBarLayout.OnOffsetChangedListener, AdvertiseAdapter.OnAdvertiseClickListener, ExpertContract.ExpertView, FootballTypePopup.OnTypeSelectListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.rank_rv)
    RecyclerView mRankRv;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.content_vp)
    ViewPager mContentVp;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.type_tv)
    TextView mTypeTv;

    private DiffDelegateAdapter rankAdapter;
    private ExpertContract.ExpertPresenter expertPresenter;
    private List<RaidersModle> buyTopList;
    /**
     * Both rank lists from the last showExpert call; they are passed together as one RankData.
     */
    private List<RaidersModle> winTopList;

    private StatusLayoutManager presenterHelper;
    private DefaultFragmentListAdapter tabPagerAdapter;
    /**
     * Last app bar offset: 0 when fully expanded, negative once it starts to collapse.
     */
    private int verticalOffset = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wraps the content in loading, error and content states; its retry action calls onRetry.
        presenterHelper = new StatusLayoutManager.Builder(getContext()).build();
        presenterHelper.setOnRetryListener(this);
        expertPresenter = new ExpertTabPresenter(this, 1);
        // This load is requested before any view exists; execute() is only called later, from
        // lazyLoad and onRetry.
        expertPresenter.loadExpert("1");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned root is the status container around the layout, so ButterKnife binds
        // against that container.
        View view = presenterHelper.wrapLayoutDefault(R.layout.fragment_product_football);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mBarLayout.addOnOffsetChangedListener(this);
        // The rank list has a single delegate; showExpert always feeds it exactly one RankData
        // holding both lists.
        rankAdapter = new DiffDelegateAdapter(false, null);
        mRankRv.setLayoutManager(new LinearLayoutManager(getContext()));
        rankAdapter.delegateManager.addDelegate(new ExpertRankItemDelegate());
        mRankRv.setAdapter(rankAdapter);
        initTabs();
        // Runs after the rank adapter and tabs are set up, so the results have somewhere to go.
        expertPresenter.execute();
    }

    private void initTabs() {
        tabPagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        // Four tabs that all use sport "1", with categories "0" to "3" and their tab titles.
        tabPagerAdapter.addFragment(ExpertListFragment2.newInstanceSport1("1", "0"), "全部");
        tabPagerAdapter.addFragment(ExpertListFragment2.newInstanceSport1("1", "1"), "金牌");
        tabPagerAdapter.addFragment(ExpertListFragment2.newInstanceSport1("1", "2"), "大联赛");
        tabPagerAdapter.addFragment(ExpertListFragment2.newInstanceSport1("1", "3"), "小联赛");
        mContentVp.setAdapter(tabPagerAdapter);
        mTabLayout.setupWithViewPager(mContentVp);
        // A limit of 4 covers every other page of the four, so all tab fragments stay created
        // while you switch tabs.
        mContentVp.setOffscreenPageLimit(4);
        mContentVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTypeText();
            }
        });
    }

    @OnClick(R.id.type_tv)
    public void OnClick(View v) {
        FootballTypePopup.showTypePopup(getContext(), v, this);
    }

    /**
     * Reads the current tab's type: "2" sets 竞彩, "1" sets 临场, and any other value leaves the text
     * unchanged. The cast relies on initTabs adding only ExpertListFragment2 pages.
     */
    private void updateTypeText() {
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            String type = ((ExpertListFragment2) tabPagerAdapter.getFragments()
                    .get(mContentVp.getCurrentItem())).getType();
            if (TextUtils.equals(type, "2")) mTypeTv.setText("竞彩");
            else if (TextUtils.equals(type, "1")) mTypeTv.setText("临场");
        }
    }

    @Override
    public void onRetry() {
        expertPresenter.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showError(String error) {
        // The error text is ignored; the default error state is shown, and its retry leads to
        // onRetry.
        presenterHelper.showErrorDefault();
    }

    @Override
    public void showExpert(ProductExpertModel model) {
        presenterHelper.showContent();
        winTopList = model.getWinTop();
        buyTopList = model.getBuyTop();
        // Clearing first keeps the rank list at one item after every load.
        rankAdapter.clearItems();
        rankAdapter.addItem(new ExpertRankItemDelegate.RankData(winTopList, buyTopList));
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> items) {
        // items must be non-null; an empty list hides the whole ad area.
        if (items.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            bindAdvertise(items);
        }
    }

    private void bindAdvertise(List<AdvertiseItem> items) {
        AdvertiseItem item0 = items.get(0);
        // Height follows the first ad's aspect ratio, multiplied before dividing so integer math
        // keeps precision. A 1080 screen with FWIDTH 750 and FHEIGHT 300 gives 1080*300/750 = 432.
        // An FWIDTH of 0 or less falls back to a third of the width, which is 360.
        int adHeight = item0.getFWIDTH() > 0 ? ScreenUtil.getScreenWidth(getActivity()) * item0.getFHEIGHT() / item0.getFWIDTH() : ScreenUtil.getScreenWidth(getActivity()) / 3;
        ViewGroup.LayoutParams layoutParams = mAdLayout.getLayoutParams();
        layoutParams.height = adHeight;
        mAdLayout.setLayoutParams(layoutParams);
        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        AdvertiseAdapter adAdapter = new AdvertiseAdapter(getActivity(), items, this);
        mAdRv.setAdapter(adAdapter);
        // The indicator gets the item count and follows the carousel's scrolling.
        mAdIndicatorRv.attachToRecyclerView(items.size(), mAdRv);
    }

    @Override
    public void showNewCount(SingleNewCount newCount) {

    }

    @Override
    public void showLoading() {
        // Only clears the pull-to-refresh spinner.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(ExpertContract.ExpertPresenter presenter) {
        // Replaces the presenter created in onCreate.
        expertPresenter = presenter;
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem model) {
        // Ads with an empty URL do nothing on click.
        if (!TextUtils.isEmpty(model.getFURL())) {
            IntentUtils.openUrl(getActivity(), model.getFURL());
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, View child) {
        // Returning true tells the refresh layout the child can still scroll up, which blocks the
        // pull; so this is the inverse of canRefresh.
        return !canRefresh();
    }

    private boolean canRefresh() {
        // Stays true when there are no tabs or the current page is not LazyLoadable.
        boolean directionReady = true;
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            Fragment fragment = tabPagerAdapter.getFragments().get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                directionReady = ((LazyLoadable) fragment).isReady();
            }
        }
        // True only when the offset is 0 or more and the tab is ready. An offset of -20 gives
        // false, and so does an offset of 0 with an unready tab.
        return !(verticalOffset < 0 || !directionReady);
    }

    @Override
    public void onRefresh() {
        // Reloads the header data, then reloads only the visible tab; the index check guards
        // against a current item beyond the fragment list.
        expertPresenter.loadData();
        if (tabPagerAdapter == null) return;
        List<Fragment> fragments = tabPagerAdapter.getFragments();
        if (mContentVp.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(mContentVp.getCurrentItem());
            if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public LazyLoadFragment getStateHelper() {
        return this;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Stored for canRefresh.
        verticalOffset = i;
    }

    @Override
    public void onTypeSelected(String type) {
        // Only the current tab's fragment gets the new type ("1" or "2" from the popup); the other
        // tabs keep theirs, and the label is then redrawn.
        if (tabPagerAdapter != null && tabPagerAdapter.getCount() != 0) {
            ((ExpertListFragment2) tabPagerAdapter.getFragments()
                    .get(mContentVp.getCurrentItem())).setType(type);
            updateTypeText();
        }
    }

}
