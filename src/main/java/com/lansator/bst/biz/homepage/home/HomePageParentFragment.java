/*
 * Hosts the home screen's tab strip and pager, built from a tab list fetched through
 * HomeRepository. refreshPage shows a progress cover and requests the tabs; each onResult callback
 * removes the cover and either shows a retry cover on failure or builds an adapter, attaches it to
 * viewPager and tabLayout, and adds a listener that records statistics on each page change.
 * Switch-page events from EventBus are mapped to a tab id, then to a pager position or to a
 * separate HomeTabActivity. When the tab editor opened from chatRoomTv returns RESULT_OK, the tabs
 * are reloaded. Position fields shared by the adapter and the listeners map pages to statistic
 * events.
 */
package com.lansator.bst.biz.homepage.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.attention.UserAttentionFragment;
import com.lansator.bst.biz.dk.newDKTab.NewDKTabFragment;
import com.lansator.bst.biz.expert.MediaUploader;
import com.lansator.bst.biz.home.match.MatchTabFragment;
import com.lansator.bst.biz.homepage.actuary.ActuarialAnalysisFragment;
import com.lansator.bst.biz.homepage.ai.HomeAIFragment;
import com.lansator.bst.biz.homepage.ai.HomeTabActivity;
import com.lansator.bst.biz.homepage.video.ColumnListFragment;
import com.lansator.bst.biz.homepage.feature.LimitGroupBuyFragment;
import com.lansator.bst.biz.homepage.home.list.HomeListFragment;
import com.lansator.bst.biz.homepage.home.tab.HomeTabEditActivity;
import com.lansator.bst.biz.homepage.hot.HotNewsFragment;
import com.lansator.bst.biz.homepage.hotProduct.HotProductFragment;
import com.lansator.bst.biz.homepage.news.HomeNewsFragment;
import com.lansator.bst.biz.homepage.newsInfo.BallNewsTabFragment;
import com.lansator.bst.biz.homepage.newsInfo.HomeBallNewsFragment;
import com.lansator.sportsapp.biz.homepage.index.OddsFragment;
import com.lansator.bst.biz.homepage.recommend.RecommendTabFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.free.ProductFreeFragment;
import com.lansator.bst.biz.product.newVip.discount.HotProductDiscountFragment;
import com.lansator.bst.common.StatisticHelper;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.homepage.HomeTabItem;
import com.lansator.bst.model.home.homepage.HomeTabList;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bst.widget.webview.WebViewFragment2;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.biz.ballkingpage.BallKingFragment;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubFragment;
import com.lansator.sportsapp.biz.homepage.data.HomePageDataFragment;
import com.lansator.sportsapp.biz.homepage.fragment.HomeTabPageFragment;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.evbus.LoginEvent;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.service.UserManager;
import com.lansator.sportsapp.util.CoverViewManager;
import com.lansator.sportsapp.util.NumberUtil;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-父页面<br>
 */
public class HomePageParentFragment extends LazyLoadFragment implements View.OnClickListener, HomeCallbacks.TabListCallback, HomeCallbacks.TopTabListCallback {

    /**
     * Request code for HomeTabEditActivity; onActivityResult reloads the tabs only when this code
     * comes back with RESULT_OK.
     */
    private static final int REQUEST_TAB_EDIT = 17;

    /**
     * Ids compared with HomeTopTab.getId() in the top-tab onResult; 0, 5, 11, 12 and 13 have no
     * case there, so such a tab adds no page unless it carries a URL.
     */
    private static final int TAB_TYPE_0 = 0;
    private static final int TAB_TYPE_1 = 1;
    private static final int TAB_TYPE_2 = 2;
    private static final int TAB_TYPE_3 = 3;
    private static final int TAB_TYPE_4 = 4;
    private static final int TAB_TYPE_5 = 5;
    private static final int TAB_TYPE_6 = 6;
    private static final int TAB_TYPE_7 = 7;
    private static final int TAB_TYPE_8 = 8;
    private static final int TAB_TYPE_9 = 9;
    private static final int TAB_TYPE_10 = 10;
    private static final int TAB_TYPE_11 = 11;
    private static final int TAB_TYPE_12 = 12;
    private static final int TAB_TYPE_13 = 13;

    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.root_fl)
    FrameLayout rootFl;


    @BindView(R.id.chat_room_tv)
    TextView chatRoomTv;


    /**
     * Adapter built from the top-tab list; it and pagerAdapter are both set on viewPager, so the
     * pager holds whichever adapter the most recent onResult set.
     */
    private DefaultFragmentListAdapter tabAdapter;

    /**
     * Top inset of 48dp (144px at density 3.0) passed with every cover shown over rootFl.
     */
    private Rect rootPadding;
    /**
     * Built from the HomeTabList result; switchToPage does nothing while it is null or empty.
     */
    private HomeTabPagerAdapter pagerAdapter;
    /**
     * Null until the first successful HomeTabList result; onSwitchPage searches it for a tab id
     * and, while it is null, opens the tab in HomeTabActivity instead.
     */
    private List<HomeTabItem> tabItems;


    private HomeRepository presenter;

    // 各页签在适配器中的位置
    private int homeTabIndex = 0;
    /**
     * These start at the defaults shown and are overwritten when getItem or the top-tab onResult
     * places the matching tab; reportTabStatistic compares the selected position with them, so a
     * tab that has not been built yet keeps its default.
     */
    private int hotTabIndex = 1;
    private int newsTabIndex = 2;
    private int scoreTabIndex = 3;
    private int dataTabIndex = 4;
    private int fragmentTabIndex = 5;
    private int actuarialTabIndex = 6;
    private int oddsTabIndex = 7;
    private int homeListTabIndex = 8;
    private int homeListTwoTabIndex = 9;
    private int hotProductTabIndex = 10;
    private int infoTabIndex = 11;
    private int secondaryTabIndex = 13;
    private int extraTabIndex = 14;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new HomeRepository(getContext());

        // Computed once here and reused for the progress, error and retry covers.
        rootPadding = new Rect(0, Math.round(ScreenUtil.dpToPx(getContext(), 48.0F)), 0, 0);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_page_parent, container, false);
        // Fills the @BindView fields and the click binding; they stay null until this runs, so
        // anything that uses chatRoomTv or viewPager must come after onCreateView.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard prevents a second registration, which EventBus rejects with an exception, when
        // the view is recreated but the fragment and its earlier registration remain;
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A page switch posted before this page registered (a link on a cold start) is posted again.
        PageSwitchManager.getInstance().dispatchNext();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        refreshPage();

        // Runs the login handler once with the current state, so the chatRoomTv icon reflects a
        // login that happened before this fragment subscribed.
        onLoginEvent(new LoginEvent(LoginChecker.isLoggedIn()));
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onViewCreated; tied to the fragment's lifetime, not the
        // view's, which is why that call checks isRegistered first.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void refreshPage() {
        // 显示进度球
        CoverViewManager.getInstance().showProgress(rootFl, rootPadding);

        //获取Tabs数据
        presenter.loadTopTabs(this, (HomeCallbacks.TabListCallback) this);
    }

    @Override
    public void onResult(boolean isSuccess, List<HomeTopTab> list) {
        // Removed first on every path, so the error cover is not shown on top of the progress
        // cover.
        CoverViewManager.getInstance().removeCover(rootFl);

        if (!isSuccess) {
            // Passing this sends a tap on the error view to onClick as R.id.error_tv, which calls
            // refreshPage again.
            CoverViewManager.getInstance().showNetworkErrorWithListener(rootFl, rootPadding, this);
            return;
        }

        // A new adapter on each result, so a reload does not add to the previous set of pages.
        tabAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        for (int i = 0; i < list.size(); i++) {
            HomeTopTab topTab = list.get(i);

            //如果Url不为空则走WebView页面
            if (!TextUtils.isEmpty(topTab.getUrl())) {
                tabAdapter.addTitledFragment(topTab.getName(), WebViewFragment.newInstance(topTab.getUrl(), true));
                continue;
            }

            switch (topTab.getId()) {
                case TAB_TYPE_1:
                    homeTabIndex = i;
                    tabAdapter.addTitledFragment(topTab.getName(), HomeNewsFragment.newInstance("1003"));
                    break;
                case TAB_TYPE_2:
                    newsTabIndex = i;
                    tabAdapter.addTitledFragment(topTab.getName(), new BallNewsTabFragment());
                    break;
                case TAB_TYPE_3:
                    scoreTabIndex = i;
                    tabAdapter.addTitledFragment(topTab.getName(), new ScoreTabFragment());
                    break;
                case TAB_TYPE_4:
                    dataTabIndex = i;
                    tabAdapter.addTitledFragment(topTab.getName(), new HomePageDataFragment());
                    break;
                case TAB_TYPE_6:
                    fragmentTabIndex = i;
                    tabAdapter.addTitledFragment(topTab.getName(), new HomeTabPageFragment());
                    break;
                case TAB_TYPE_7:
                    tabAdapter.addTitledFragment(topTab.getName(), new OddsFragment());
                    break;
                case TAB_TYPE_8:
                    tabAdapter.addTitledFragment(topTab.getName(), HomePageFragment.newInstance(true));
                    break;
                case TAB_TYPE_9:
                    tabAdapter.addTitledFragment(topTab.getName(), new ActuarialAnalysisFragment());
                    break;
                case TAB_TYPE_10:
                    tabAdapter.addTitledFragment(topTab.getName(), new MatchTabFragment());
                    break;

                default:
                    break;
            }
        }

        viewPager.setAdapter(tabAdapter);
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabAdapter == null) {
                    return;
                }
                // Builds the statistics page id from the position: position 3 gives "10300" and
                // position 12 gives "11200"; %02d pads to at least two digits, so positions above
                // 99 make the id longer.
                String pageId = String.format(Locale.getDefault(), "1%02d00", position);
                String pageTilte = String.format("首页-切换子页面-%s", tabAdapter.getPageTitle(position));

                StatisticsManager.recordDefault(getContext(), pageId, pageTilte);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.chat_room_tv)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // R.id.error_tv is the retry view from the network-error cover; the tab-edit button is the
        // other id handled here.
        if (id == R.id.error_tv) {
            refreshPage();
        } else if (id == R.id.chat_room_tv) {
            // Experts get the media upload dialog; everyone else opens the tab editor, and its
            // RESULT_OK triggers a reload in onActivityResult.
            if (UserManager.getInstance().getUser(getContext()).isExpert()) {
                MediaUploader.create(getContext(), getChildFragmentManager()).showMediaDialog();
            } else {
                //获取自定义tab页签
                Intent intent = new Intent(getContext(), HomeTabEditActivity.class);
                startActivityForResult(intent, REQUEST_TAB_EDIT);
            }
        }
    }

    /**
     * 跳转子页面
     *
     * @param event 跳转子页面请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction event) {
        // dispatchIfCurrent receives this class and runs the callback only in the cases
        // PageSwitchManager allows, handing over the action as act.
        PageSwitchManager.getInstance().dispatchIfCurrent(this.getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction act) {
                final int page = act.getPage();

                // Defaults kept for page numbers with no case: tab id "20" and an empty title.
                String tabId = "20";
                String tabTitle = "";
                // -1 selects the first pager page without looking up a tab id.
                if (page == -1) {
                    switchToPage(0);
                    return;
                }
                // Maps a page number to a tab id and title; for example, page 3 gives id "24" and
                // title 比分, while pages 4 and 5 share a title but have different ids.
                switch (page) {
                    case 0:
                        tabTitle = "推荐";
                        tabId = "20";
                        break;
                    case 1:
                        tabTitle = "热门";
                        tabId = "21";
                        break;
                    case 2:
                        tabTitle = "球经";
                        tabId = "22";
                        break;
                    case 3:
                        tabTitle = "比分";
                        tabId = "24";
                        break;
                    case 4:
                        tabTitle = "商城";
                        tabId = "26";
                        break;
                    case 5:
                        tabTitle = "商城";
                        tabId = "27";
                        break;
                    case 6:
                        tabTitle = "精算";
                        tabId = "23";
                        break;
                    case 7:
                        tabTitle = "指数";
                        tabId = "25";
                        break;
                    case 8:
                        tabTitle = AppState.isSensitiveData() ? "AI方案" : "AI推介";
                        tabId = "36";
                        break;
                    case 9:
                        tabTitle = "足球";
                        tabId = "44";
                        break;
                    case 10:
                        tabTitle = "篮球";
                        tabId = "45";
                        break;
                    case 11:
                        tabTitle = "热门";
                        tabId = "46";
                        break;
                    case 12:
                        tabTitle = "推荐";
                        tabId = "48";
                        break;
                    case 13:
                        tabTitle = "发现";
                        tabId = "49";
                        break;
                    default:
                        break;
                }

                int index = -1;

                // Example: if tabItems holds ids "20", "21" and "24", page 3 finds "24" at index 2
                // and the pager switches there.
                if (tabItems != null) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        HomeTabItem homeTabItem = tabItems.get(i);
                        if (TextUtils.equals(homeTabItem.getId(), tabId)) {
                            index = i;
                            break;
                        }
                    }
                }

                // 当前页签中没有时单独打开
                if (index == -1) {
                    // Used when the user's tab list lacks the id or has not loaded, so the tab
                    // opens on its own screen.
                    startActivity(HomeTabActivity.newIntent(getContext(), tabId, tabTitle));
                } else {
                    switchToPage(index);
                }
            }
        });
    }

    private void switchToPage(int index) {
        // Ignores indices outside the adapter's range and does nothing before pagerAdapter exists.
        if (pagerAdapter != null && pagerAdapter.getCount() > 0) {
            if (index >= 0 && index < pagerAdapter.getCount()) {
                viewPager.setCurrentItem(index);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the tab editor's request is handled, and a cancelled edit leaves the tabs
        // unchanged; no progress cover is shown for this reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAB_EDIT:
                    presenter.loadTopTabs(this, (HomeCallbacks.TabListCallback) this);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only a login changes the icon; a logout event leaves the icon that was last set.
        if (event.isLogin) {
            int ic = UserManager.getInstance().getUser(getContext()).isExpert() ? R.drawable.chatroom_btn_radio : R.drawable.icon_home_custom_tab;
            chatRoomTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, ic, 0);
        }
    }

    @Override
    public void onResult(boolean isSuccess, HomeTabList tabList) {
        CoverViewManager.getInstance().removeCover(rootFl);

        if (!isSuccess) {
            CoverViewManager.getInstance().showNetworkErrorWithListener(rootFl, rootPadding, this);
            return;
        }

        // The adapter below receives this same list, so the two stay in step.
        this.tabItems = tabList.getList();

        // 专家或有更多页签时才显示入口
        boolean isShowEdit = UserManager.getInstance().getUser(getContext()).isExpert() || tabList.isHasMore();
        chatRoomTv.setVisibility(isShowEdit ? View.VISIBLE : View.GONE);

        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), this.tabItems);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager);
        // Keeps half the tabs off screen, capped at 3: 4 tabs give 2 and 10 tabs give 3; with 0 or
        // 1 tab the result is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(tabItems.size() / 2 <= 3 ? tabItems.size() / 2 : 3);

        // Posted so the saved page is selected after the new adapter is attached; an index at or
        // past the page count is skipped and the pager stays where it is.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                int index = NumberUtil.parseIndex(tabList.getIdx());
                if (index < pagerAdapter.getCount()) {
                    viewPager.setCurrentItem(index);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                String itemId = String.format(Locale.getDefault(), "1%02d00", position);
                PagerAdapter adapter = viewPager.getAdapter();
                // Reads the title from whichever adapter the pager holds at that moment; a null
                // title skips the record.
                if (adapter != null && adapter.getPageTitle(position) != null) {
                    String title = String.format("首页-切换子页面-%s", adapter.getPageTitle(position).toString());

                    // getContext() returns null once the fragment is detached, in which case the
                    // record is skipped.
                    if (getContext() != null) {
                        StatisticsManager.recordDefault(getContext(), itemId, title);
                    }
                }
                reportTabStatistic(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Checks the position fields in a fixed order and the first match wins; for example, if
     * hotTabIndex is 1 and no earlier field equals 1, selecting position 1 sends event "12". A
     * position that matches no field sends nothing.
     */
    private void reportTabStatistic(int position) {
        int id = -1;

        if (position == homeListTabIndex) {
            id = 1;
        } else if (position == homeListTwoTabIndex) {
            id = 2;
        } else if (position == hotProductTabIndex) {
            id = 10;
        } else if (position == hotTabIndex) {
            id = 12;
        } else if (position == newsTabIndex) {
            id = 13;
        } else if (position == scoreTabIndex) {
            id = 14;
        } else if (position == dataTabIndex) {
            id = 15;
        }

        if (id > 0) {
            StatisticHelper.trackEvent(getContext(), String.valueOf(id));
        }
    }

    /**
     * 自定义TabPageItem适配器
     */
    private class HomeTabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Same list object as the outer tabItems at construction time.
         */
        private List<HomeTabItem> tabItems;

        public HomeTabPagerAdapter(FragmentManager fm, List<HomeTabItem> tabItems) {
            super(fm);
            this.tabItems = tabItems;
        }

        @Override
        public Fragment getItem(int position) {
            // Called when the pager first creates a page or recreates one whose fragment was
            // dropped, so the position fields below are set only for pages that have been built.
            HomeTabItem item = tabItems.get(position);
            //如果Url不为空则走WebView页面

            if (!TextUtils.isEmpty(item.getUrl())) {
                return WebViewFragment2.newInstance(item.getUrl());
            }

            switch (item.getId()) {
                case "20":
                    homeTabIndex = position;
                    return HomePageFragment.newInstance(true);
                case "21":
                    hotTabIndex = position;
                    return HotNewsFragment.newInstance();
                case "22":
                    newsTabIndex = position;
                    return new HomeBallNewsFragment();
                case "23":
                    actuarialTabIndex = position;
                    return new ActuarialAnalysisFragment();
                case "24":
                    scoreTabIndex = position;
                    return new ScoreTabFragment();
                case "25":
                    oddsTabIndex = position;
                    return new OddsFragment();
                case "26":
                    dataTabIndex = position;
                    return new HomePageDataFragment();
                case "27":
                    fragmentTabIndex = position;
                    return new HomeTabPageFragment();
                case "28":
                    return new ProductFreeFragment();
                case "29":
                    return ExpertFragment.newInstance(0, "1");
                case "30":
                    return ExpertFragment.newInstance(1, "2");
                case "31":
                    return new HotProductDiscountFragment();
                case "32":
                    return NewDKTabFragment.newInstance(false);
                case "33":
                    return BallKingFragment.newInstance(false);
                case "34":
                    return new RecommendClubFragment();
                case "35":
                    return new UserAttentionFragment();
                case "36":
                    return new HomeAIFragment();
                case "46":
                    hotProductTabIndex = position;
                    return new HotProductFragment();
                case "44":
                    homeListTabIndex = position;
                    return HomeListFragment.newInstance("1");
                case "45":
                    homeListTwoTabIndex = position;
                    return HomeListFragment.newInstance("2");
                case "48":
                    infoTabIndex = position;
                    return new RecommendTabFragment();
                case "49":
                    secondaryTabIndex = position;
                    return new ColumnListFragment();
                case "52":
                    extraTabIndex = position;
                    return new LimitGroupBuyFragment();
                default:
                    // Any id without a case opens one fixed web page.
                    return WebViewFragment2.newInstance("http://vip.sports.example/v2/#/main_index");
            }
        }

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the end of the list fall back to the superclass title.
            if (tabItems != null && tabItems.size() > position) {
                return tabItems.get(position).getTitle();
            }

            return super.getPageTitle(position);
        }

        @Override
        public Parcelable saveState() {
            return super.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }
    }

    /**
     * Keeps titles and fragments in two parallel lists; addFragment appends to both, so index i in
     * each describes the same page, and clearTabs empties both together.
     */
    private class TitledFragmentAdapter extends BaseFragmentPagerAdapter {

        private List<String> titles = new ArrayList<>();
        private List<Fragment> fragments = new ArrayList<>();

        public TitledFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(String pageTitle, Fragment fragment) {
            titles.add(pageTitle);
            fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on the two lists having equal length; a position past the end throws.
            return titles.get(position);
        }

        public void clearTabs() {
            titles.clear();
            fragments.clear();
        }
    }
}
