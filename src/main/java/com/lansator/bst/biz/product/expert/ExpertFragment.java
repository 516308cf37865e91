/*
 * A lazily loaded screen that shows either an expert grid or ranking lists, chosen by the tab
 * argument, above ads, horizontal package and group rows, and a tabbed pager of list pages.
 * onCreate reads the arguments and builds the presenter and the status layout helper. lazyLoad
 * then builds the adapters in initViews, starts the presenter and registers for EventBus
 * page-switch events. The ExpertView callbacks fill the rows. Pull-to-refresh reloads the header
 * data and the current pager page, and is allowed only while the app bar is fully expanded and
 * that page reports it is ready.
 */
package com.lansator.bst.biz.product.expert;

import android.os.Bundle;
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

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.adapterDelegate.DiffDelegateAdapter;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.expert.list.ExpertListFragment;
import com.lansator.bst.biz.product.expert.header.ExpertRankItemDelegate;
import com.lansator.bst.biz.product.vip.FeaturesGroupID;
import com.lansator.bst.biz.product.vip.NewVipAreaGroupID;
import com.lansator.bst.common.itemDelegate.SpaceItemDelegate;
import com.lansator.bst.model.product.RaidersModle;
import com.lansator.bst.model.product.expert.ProductExpertModel;
import com.lansator.bst.model.product.expert.SingleNewCount;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.fragment.LazyLoadable;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.RefreshLayout;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCircleIndicator;
import com.lansator.sportsapp.widget.autoRecyclerView.RecyclerViewCustomIndicator;
import com.lansator.sportsapp.widget.looperRecyclerView.LooperPageRecyclerView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertFragment extends LazyLoadFragment implements RaidersAdapter.OnRankTabListener, AdvertiseAdapter.OnAdvertiseClickListener,
        ExpertContract.ExpertView, PageFragment.PageListener, StatusLayoutManager.OnRetryListener, RefreshLayout.ChildScrollUpCallback, RefreshLayout.OnRefreshListener {

    /**
     * Argument keys read back in onCreate. TAB_EXPERTS and TAB_RANK are the two values the tab
     * argument is compared against.
     */
    public static final String TAB_KEY = "tab";
    public static final String KIND_KEY = "kind";
    public static final int TAB_EXPERTS = 0;
    public static final int TAB_RANK = 1;

    @BindView(R.id.bottom_view)
    LinearLayout bottom_view;
    @BindView(R.id.bt_view)
    LinearLayout bt_view;

    @BindView(R.id.raiders_recycler)
    RecyclerView mRaidersRecycler;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.head_ll)
    LinearLayout mHeadLl;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.indicator_layout)
    RecyclerViewCustomIndicator mIndicatorLayout;
    @BindView(R.id.ad_indicator_rv)
    RecyclerViewCircleIndicator mAdIndicatorRv;
    @BindView(R.id.ad_rv)
    LooperPageRecyclerView mAdRv;
    @BindView(R.id.ad_layout)
    FrameLayout mAdLayout;
    @BindView(R.id.package_rv)
    RecyclerView mPackageRv;
    @BindView(R.id.group_rv)
    RecyclerView mGroupRv;
    @BindView(R.id.group_title_fl)
    FrameLayout mGroupTitleFl;
    @BindView(R.id.experts_rv)
    LooperPageRecyclerView mExpertsRv;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.content_pager)
    CustomViewPager mContentPager;
    @BindView(R.id.content_fl)
    FrameLayout mContentFl;

    @BindView(R.id.experts_view)
    LinearLayout mExpertsView;
    @BindView(R.id.rank_view)
    LinearLayout mRankView;

    private DiffDelegateAdapter expertsAdapter;
    private DiffDelegateAdapter packageAdapter;
    private DiffDelegateAdapter groupAdapter;
    private DiffDelegateAdapter rankAdapter;

    private FragmentListAdapter pagerAdapter;

    private TextView europeCountTv;
    private TextView asiaCountTv;

    private ExpertContract.ExpertPresenter presenter;
    private StatusLayoutManager viewHelper;

    /**
     * Latest AppBarLayout vertical offset. It is 0 when fully expanded and negative once
     * collapsed, and isChildAtTop reads it.
     */
    private int scrollOffset;
    private ExpertListFragment expertPage;

    /**
     * Stays TAB_EXPERTS when there are no arguments. In initViews any value other than TAB_EXPERTS
     * takes the rank branch, but the group check in showExpert compares against TAB_RANK
     * explicitly.
     */
    int tabIndex = TAB_EXPERTS;
    private String kind = "";

    public static ExpertFragment newInstance(int tab, String kind) {
        ExpertFragment fragment = new ExpertFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAB_KEY, tab);
        bundle.putString(KIND_KEY, kind);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            tabIndex = arguments.getInt(TAB_KEY);
            // Bundle.getString returns null for a missing key, so an argument bundle without a
            // kind replaces the "" default with null.
            kind = arguments.getString(KIND_KEY);
        }
        // The presenter is built before any view exists; nothing is loaded until lazyLoad calls
        // execute.
        presenter = new ExpertTabPresenter(this,tabIndex);
        viewHelper = new StatusLayoutManager.Builder(getActivity()).build();
        viewHelper.setOnRetryListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The status helper wraps the layout so the error and content states can be swapped;
        // ButterKnife binds against the wrapped view.
        View view = viewHelper.wrapLayoutDefault(R.layout.fragment_product_expert);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();


        initViews();
        presenter.execute();
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setInterceptHorizontalScroll(true);
        mRefreshLayout.setOnChildScrollUpCallback(this);
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });

        // Only one of expertsAdapter and rankAdapter is created; the other stays null, so
        // showExpert and onTabSelected must use the same tabIndex branch.
        if(tabIndex==TAB_EXPERTS){
            mExpertsView.setVisibility(View.VISIBLE);
            mRankView.setVisibility(View.GONE);
            expertsAdapter = new DiffDelegateAdapter(false, null);
            expertsAdapter.delegateManager.addDelegate(new ExpertGridDelegate(getActivity()));
            expertsAdapter.delegateManager.addDelegate(new ExpertGridDelegate2(getActivity()));
            mExpertsRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mExpertsRv.setAdapter(expertsAdapter);
            mIndicatorLayout.attachToRecyclerView(2, mExpertsRv);
        }else {
            mExpertsView.setVisibility(View.GONE);
            mRankView.setVisibility(View.VISIBLE);
            rankAdapter = new DiffDelegateAdapter(false, null);
            rankAdapter.delegateManager.addDelegate(new ExpertRankItemDelegate());
            mRaidersRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRaidersRecycler.setAdapter(rankAdapter);
        }


        // Each package item is drawn by whichever delegate accepts it; ClickDelegate takes
        // entities of type "2".
        packageAdapter = new DiffDelegateAdapter(false, null);
        packageAdapter.delegateManager.addDelegate(new PackageDelegate(getActivity()));
        packageAdapter.delegateManager.addDelegate(new ClickDelegate(getActivity()));
        mPackageRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mPackageRv.setAdapter(packageAdapter);

        groupAdapter = new DiffDelegateAdapter(false, null);
        // The group row's first delegate depends on the tab; the title and space delegates are
        // added in both cases.
        if(tabIndex==TAB_EXPERTS){
            bottom_view.setVisibility(View.VISIBLE);
            bt_view.setVisibility(View.GONE);
            groupAdapter.delegateManager.addDelegate(new NewVipAreaGroupID(getActivity(), true));
        }else {
            bottom_view.setVisibility(View.GONE);
            bt_view.setVisibility(View.VISIBLE);
            groupAdapter.delegateManager.addDelegate(new FeaturesGroupID(getActivity(), true));
        }
        groupAdapter.delegateManager.addDelegate(new ExpertTitleAdapter());
        groupAdapter.delegateManager.addDelegate(new SpaceItemDelegate());
        mGroupRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mGroupRv.setAdapter(groupAdapter);


        // setupTabs must come first, because the page-switch callback reads
        // pagerAdapter.getCount(). The null argument is never read: the callback gets its action
        // from PageSwitchManager.
        setupTabs();
        onSwitchPage(null);
    }

    @Override
    public void setPresenter(ExpertContract.ExpertPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        // The message is ignored and the default error layout is shown; its retry leads to
        // onRetry.
        viewHelper.showErrorDefault();
    }

    List<Object> items = new ArrayList<>();
    /**
     * Kept from the last showExpert so onTabSelected can switch between the two rank lists without
     * reloading.
     */
    List<RaidersModle> winTopList;
    List<RaidersModle> buyTopList;

    RaidersAdapter raidersAdapter;
    @Override
    public void showExpert(ProductExpertModel model) {
        viewHelper.showContent();

        if(tabIndex==TAB_EXPERTS){
            // Clears the grid, then adds the expert list and then the tabs as successive entries.
            expertsAdapter.clearItems();
            expertsAdapter.addItem(model.getExpertList());
            expertsAdapter.addItem(model.getTabs());
        }else {
            winTopList = model.getWinTop();
            buyTopList = model.getBuyTop();

            rankAdapter.clearItems();
            rankAdapter.addItem(new ExpertRankItemDelegate.RankData(winTopList,buyTopList));
        }

        // An empty group list only hides the row; packageAdapter keeps whatever items it had
        // before.
        if (model.getGroups().size() == 0) {
            mPackageRv.setVisibility(View.GONE);
        } else {
            mPackageRv.setVisibility(View.VISIBLE);
            packageAdapter.replaceItems(model.getGroups());
        }

        // The group row is hidden when the list for the current tab is empty: packages on the
        // experts tab, character on the rank tab. For example, on the rank tab with 3 packages and
        // 0 characters, the row is still hidden.
        if((tabIndex==TAB_EXPERTS&&model.getPackages().size() == 0)||(tabIndex==TAB_RANK&&model.getCharacter().size() == 0)) {
            mGroupRv.setVisibility(View.GONE);
            mGroupTitleFl.setVisibility(View.GONE);
        } else {
            mGroupRv.setVisibility(View.VISIBLE);
            mGroupTitleFl.setVisibility(View.VISIBLE);
            // When both lists are non-empty, the character replace runs second and its items are
            // the ones shown.
            if(model.getPackages().size()>0)
                groupAdapter.replaceItems(model.getPackages());
            if(model.getCharacter().size()>0)
                groupAdapter.replaceItems(model.getCharacter());
        }
    }

    @Override
    public void showNewCount(SingleNewCount newCount) {
        if (europeCountTv != null) {
            europeCountTv.setVisibility(newCount.hasEurope() ? View.VISIBLE : View.GONE);
            europeCountTv.setText(newCount.getEuropeCount());
        }
        if (asiaCountTv != null) {
            asiaCountTv.setVisibility(newCount.hasAsia() ? View.VISIBLE : View.GONE);
            asiaCountTv.setText(newCount.getAsiaCount());
        }
    }

    @Override
    public void showAdvertises(List<AdvertiseItem> advertiseList) {
        // An empty list hides the whole ad area; otherwise the area is sized and filled.
        if (advertiseList.size() == 0) {
            mAdLayout.setVisibility(View.GONE);
        } else {
            mAdLayout.setVisibility(View.VISIBLE);
            initAds(advertiseList);
        }
    }

    /**
     * Sizes the ad area from the first ad's aspect ratio, applied to every ad. Screen width 1080,
     * FWIDTH 640 and FHEIGHT 200 give 1080*200/640 = 337 after integer division. A width of 0 or
     * less falls back to a third of the screen, which is 360 here. Multiplying before dividing
     * keeps the integer result precise.
     */
    private void initAds(List<AdvertiseItem> advertiseList) {
        AdvertiseItem item = advertiseList.get(0);
        int imageHeight;
        if (item.getFWIDTH() > 0) {
            imageHeight = (ScreenUtil.getScreenWidth(getActivity()) * item.getFHEIGHT()) / item.getFWIDTH();
        } else {
            imageHeight = ScreenUtil.getScreenWidth(getActivity()) / 3;
        }
        ViewGroup.LayoutParams params = mAdLayout.getLayoutParams();
        params.height = imageHeight;
        mAdLayout.setLayoutParams(params);


        mAdRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is built on each call, so repeated ad loads replace the old list.
        AdvertiseAdapter adapter = new AdvertiseAdapter(getActivity(), advertiseList, this);

        mAdRv.setAdapter(adapter);
        // The indicator's dot count equals the number of ads.
        mAdIndicatorRv.attachToRecyclerView(advertiseList.size(), mAdRv);
    }


    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadData();

        if (pagerAdapter == null) {
            return;
        }

        List<Fragment> fragments = pagerAdapter.getFragments();
        if (mContentPager.getCurrentItem() < fragments.size()) {
            Fragment fragment = fragments.get(mContentPager.getCurrentItem());
            if (fragment instanceof PageFragment) {
                ((PageFragment) fragment).loadContent();
            } else if (fragment instanceof LazyLoadable) {
                ((LazyLoadable) fragment).startLoad();
            }
        }
    }

    @Override
    public boolean canChildScrollUp(RefreshLayout parent, @Nullable View child) {
        return !isChildAtTop();
    }

    /**
     * Returns true only when the app bar is fully expanded and the current page reports ready.
     * With an offset of -50 it returns false, so canChildScrollUp returns true and a pull does not
     * start a refresh. Pages that are neither PageFragment nor LazyLoadable, and an empty or
     * absent pager, count as ready.
     */
    private boolean isChildAtTop() {
        boolean fragmentState = true;


        if (pagerAdapter != null && pagerAdapter.getCount() != 0) {
            Fragment fragment = pagerAdapter.getFragments().get(mContentPager.getCurrentItem());
            if (fragment instanceof PageFragment) {
                fragmentState = ((PageFragment) fragment).shouldReload();
            } else if (fragment instanceof LazyLoadable) {
                fragmentState = ((LazyLoadable) fragment).isReady();
            }
        }

        return !(scrollOffset < 0 || !fragmentState);
    }

    @Override
    public void onRetry() {
        presenter.loadData();
    }

    @Override
    public LazyLoadFragment getStateHelper() {
        return this;
    }

    @Override
    public void onTabSelected(int index) {
        rankAdapter.clearItems();
        rankAdapter.addItem(index==0?winTopList:buyTopList);
    }

    /**
     * Builds five pages: the first and last always, and three in between that depend on the tab.
     * On the rank tab the fourth page is MatchAnalysisFragment. Every list page gets the same
     * kind.
     */
    private void setupTabs() {
        setHeadMinHeight(40);
        mContentPager.setVisibility(View.VISIBLE);
        mTabLayout.setVisibility(View.VISIBLE);
        mContentFl.setVisibility(View.GONE);
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",0,kind), "");
        if(tabIndex==TAB_EXPERTS) {
            pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",9,kind), "");
            pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",10,kind), "");
            pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",11,kind), "");
        }else {
            pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",0,kind), "");
            pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",0,kind), "");
            pagerAdapter.addFragment(MatchAnalysisFragment.newInstance(0), "");
        }
        pagerAdapter.addFragment(ExpertListFragment.newInstanceByKind("",0,kind), "");

        // Clears the pager's child views before the adapter is set.
        mContentPager.removeAllViews();
        mContentPager.setAdapter(pagerAdapter);
        // The tabs are created from the adapter's pages here, so tabs 1 and 2 exist when
        // getTabCountView runs below.
        mTabLayout.setupWithViewPager(mContentPager);
        // With the limit equal to the page count (5), all pages stay alive, and isChildAtTop and
        // onRefresh can reach any current page.
        mContentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions are reported 1-based.
                ClickLogApi.reportClickPosition9(getActivity(), position + 1);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener was added after the adapter was set, so the first page is reported here as
        // position 1.
        ClickLogApi.reportClickPosition9(getActivity(), 1);
        europeCountTv = getTabCountView(mTabLayout.getTabAt(1));
        asiaCountTv = getTabCountView(mTabLayout.getTabAt(2));

    }

    /**
     * Single-page layout: hides the pager and tabs and shows one list in content_fl, tagged by its
     * class name plus "all", with no minimum head height.
     */
    private void setupSingleFragment() {
        setHeadMinHeight(0);
        mContentPager.setVisibility(View.GONE);
        mTabLayout.setVisibility(View.GONE);
        mContentFl.setVisibility(View.VISIBLE);

        FragmentSwitcher switcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.content_fl);
        ExpertListFragment fragment = ExpertListFragment.newInstance("",tabIndex);
        switcher.showFragmentInstance(fragment, fragment.getClass().getName() + "all");
    }

    private void setHeadMinHeight(int height) {
        // Converts dp to pixels; setupTabs uses 40 and setupSingleFragment 0.
        mHeadLl.setMinimumHeight(AbViewUtil.dip2px(getActivity(), height));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                if (action.getPage() < pagerAdapter.getCount()) {
                    mContentPager.setCurrentItem(action.getPage());
                }
            }
        });
    }

    /**
     * Replaces the tab's view with a custom layout, copies the tab text into its title and returns
     * its count view, or null when the tab or custom view is missing.
     */
    private TextView getTabCountView(TabLayout.Tab tab) {
        if(tab != null) {
            tab.setCustomView(R.layout.view_hot_recommend_tab);
            if(tab.getCustomView() != null) {
                TextView titleTv = tab.getCustomView().findViewById(R.id.title_tv);
                TextView countTv = tab.getCustomView().findViewById(R.id.count_tv);
                titleTv.setText(tab.getText());
                return countTv;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in lazyLoad, so events stop reaching the fragment once its
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageContentChanged() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAdvertiseClick(AdvertiseItem item) {
        // TextUtils.isEmpty is true for null as well as an empty string, so ads without a URL do
        // nothing.
        if (!TextUtils.isEmpty(item.getFURL())) {
            IntentUtils.openUrl(getActivity(),item.getFURL());
        }
    }


}
