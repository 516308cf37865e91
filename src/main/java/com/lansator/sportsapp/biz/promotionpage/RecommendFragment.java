/*
 * Shows a tab-based recommendation screen. It loads a tab list from the server, builds the
 * TabLayout from it and shows one child fragment per tab through a FragmentSwitcher, choosing the
 * fragment class from each tab's mould type and type. In parallel, loadAll fetches red-page
 * entries for the free and service icons, asks whether the steward dialog should appear, and
 * fetches a daily activity to show as a dialog. EventBus events drive red-packet updates, lottery
 * icon visibility, page-switch requests and the unread chat badge while the view exists.
 * Page-switch requests are ignored until tabsReady is set by setupTabs.
 */
package com.lansator.sportsapp.biz.promotionpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.image.loader.ImageRequestManager;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.api.ApiCallback;
import com.lansator.api.ApiRequestResponse2;
import com.lansator.bst.image.StatusBarUtil;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.attention.UserActionProductFragment;
import com.lansator.bst.biz.product.expert.DayActivityDialog;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.lottery.LotteryProductFragment;
import com.lansator.bst.biz.product.promotion.NewPromotionProductFragment;
import com.lansator.bst.biz.product.strategy.StrategyFragment;
import com.lansator.bst.api.product.expert.ProductExpertApi;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.product.DayActivityInfo;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.PayWebViewActivity;
import com.lansator.sportsapp.biz.bstpage.redpkgpool.RecommendStewardDialog;
import com.lansator.sportsapp.biz.dklivechatpage.DkRedPacketManager;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.biz.home.routing.StartupManager;
import com.lansator.sportsapp.biz.homemenupage.consumelist.ConsumeListActivity;
import com.lansator.sportsapp.biz.homemenupage.fragment.RecommendClubActivity;
import com.lansator.sportsapp.biz.homemenupage.pop.HomeMenuPopWin;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.promotionpage.famoustab.HotRecommendFragment;
import com.lansator.sportsapp.biz.promotionpage.fragment.BasketballNewFM;
import com.lansator.sportsapp.biz.promotionpage.fragment.ReportDialogFragment;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;
import com.lansator.sportsapp.core.AppState;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.DateUtil;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.model.User;
import com.lansator.sportsapp.model.evbus.MsgCountEvent;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.recommend.MajordomoStatusInfo;
import com.lansator.sportsapp.model.socket.ExtData;
import com.lansator.sportsapp.model.socket.RedNoticeModel;
import com.lansator.sportsapp.model.socket.SendMsgData;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.util.StatusLayoutManager;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class RecommendFragment extends LazyLoadFragment implements RecommendStewardDialog.NewCountListener,
        StatusLayoutManager.OnRetryListener {

    /**
     * The top-bar views bound here are valid only after ButterKnife.bind in onCreateView. Until
     * then they are null.
     */
    @BindView(R.id.main_recommend_top_win_iv)
    ImageView mTopWinIv;
    @BindView(R.id.main_recommend_top_lottery_iv)
    ImageView mLotteryIv;
    @BindView(R.id.main_recommend_top_menu_iv)
    ImageView mTopMenuIv;

    @BindView(R.id.main_recommend_top_free_iv)
    ImageView mTopFreeIv;

    @BindView(R.id.customer_service_iv)
    ImageView mServiceIv;

    @BindView(R.id.main_news_count_tv)
    TextView mNewsCountTv;

    /**
     * Shows the tab fragments in the child container, using the child fragment manager of this
     * fragment.
     */
    private FragmentSwitcher fragmentSwitcher;

    @BindView(R.id.recommend_container_view_pager)
    ViewPager mContentPager;
    @BindView(R.id.recommend_tab_layout)
    TabLayout mTabLayout;

    private HomeMenuPopWin menuPopWin;

    /**
     * Holds the tab list from the last successful loadTabs. Each entry also becomes the tag of its
     * TabLayout tab, which is how onTabChanged finds it again.
     */
    private List<TabsModel.DataEntity> tabs = new ArrayList<>();
    private FragmentListAdapter pagerAdapter;

    /**
     * Set by addTab to the position of the last tab whose mould type is 0. It stays -1 when no
     * such tab exists.
     */
    private int homeTabIndex = -1;
    /**
     * Set by addTab to the position of the last tab whose mould type is 3. onNewCountClick selects
     * this tab, and its default of 0 means the first tab when no such tab is loaded.
     */
    private int promotionTabIndex = 0;

    @BindView(R.id.red_view)
    View mRedView;

    private DkRedPacketManager redPacketManager;

    /**
     * Red-page entry with id 2 from loadRedPages. It backs the free icon, the first menu item and
     * the red page given to a hot-recommend fragment, and stays null until that request succeeds.
     */
    private RedPage.DataBean freeRedPage;

    /**
     * Red-page entry with id 5 from loadRedPages. It backs the customer service icon and its link.
     */
    private RedPage.DataBean serviceRedPage;

    @BindView(R.id.container_layout)
    FrameLayout mContainerLayout;
    private StatusLayoutManager statusLayoutManager;

    /**
     * Set to true only once setupTabs has built the tabs, so onSwitchPage never tries to select a
     * tab that does not exist yet.
     */
    private boolean tabsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView because the retry listener must exist before the
        // view is wrapped. This listener reloads only the tabs, not the other three requests in
        // loadAll.
        statusLayoutManager = new StatusLayoutManager.Builder(getActivity()).build();
        statusLayoutManager.setOnRetryListener(new StatusLayoutManager.OnRetryListener() {
            @Override
            public void onRetry() {
                loadTabs();
            }
        });

        fragmentSwitcher = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.recommend_container_layout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_recommend, container, false);
        // Binding must come before wrapViewDefault, since mContainerLayout is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, rootView);

        statusLayoutManager.wrapViewDefault(mContainerLayout);
        return rootView;
    }


    boolean guideShown;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarUtil.tint(mTopMenuIv, R.color.white);

        // A false stored under the "Recommend" key (the default when nothing is stored) starts the
        // guide screen with argument 0 every time the activity is created.
        guideShown = (boolean) PatchPrefs.getValue(getContext(), "Recommend", false);
        if (!guideShown) {
            GuideActivity.start(getContext(), 0);
        }

        redPacketManager = new DkRedPacketManager(getActivity(), mRedView);
        redPacketManager.setGrabPosition(4);
        redPacketManager.showForLive("100000", false);

        // With cached show data, the lottery icon is set at once. Otherwise StartupManager is
        // started, and the icon changes only if an IsShowData event later reaches
        // onShowDataLoaded.
        if (AppState.showData != null) {
            onShowDataLoaded(AppState.showData);
        } else {
            StartupManager startupManager = new StartupManager(getActivity());
            startupManager.start();
        }
        loadAll();

        updateMsgCount();

        // Registration here is paired with the unregister in onDestroyView, so the subscribers run
        // only while this view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * When the fragment is shown again with no tabs loaded, all four requests are repeated. They
     * are skipped while the status layout reports state 1.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (tabs == null || tabs.size() == 0) {
                if (statusLayoutManager.getState() != 1) {
                    loadAll();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedNotice(RedNoticeModel model) {

        // Notices that arrive while the fragment is hidden are dropped, not queued.
        if (isHidden()) {
            return;
        }
        if (TextUtils.equals(model.getAction(), "redTjAction")) {

            SendMsgData data = model.getSendMsgData();
            ExtData extData = data.getMessageData().getExtData();
            int kind = extData.getKind();
            // The current time is divided by 1000, so the message timestamp is treated as seconds.
            // For example, a push at 1000 compared with a now of 1016 gives 16 and is ignored,
            // while a now of 1015 is still handled.
            long now = System.currentTimeMillis() / 1000L;
            long push = data.getMessageData().getTimestamp();
            // Ignore notices older than 15 seconds
            if (now - push > 15) {
                return;
            }
            if (kind == 4) {
                //发红包
                redPacketManager.onRedPacketReceived(extData);
            } else if (kind == 5) {
                //参与人数
                redPacketManager.updateCount(extData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDataLoaded(IsShowData m) {
        // A null or empty lottery ticket URL hides the lottery icon. Any other value shows it.
        boolean isEmpty = TextUtils.isEmpty(m.getLotteryTicketsUrl());
        mLotteryIv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The four requests are independent and their callbacks may finish in any order. Only loadTabs
     * affects the status layout.
     */
    private void loadAll() {
        loadTabs();
        loadRedPages();
        checkMajordomoStatus();
        loadDayActivity();

    }


    private void loadTabs() {
        ProductExpertApi.loadTabs(this, new ApiCallback<List<TabsModel.DataEntity>>() {
            @Override
            public void onResult(ApiRequestResponse2<List<TabsModel.DataEntity>> response) {
                // A failed load shows the error layout, which offers retry through the listener
                // set in onCreate. A success replaces the whole tab list and rebuilds the tabs.
                if (response.hasException()) {
                    statusLayoutManager.showErrorDefault();
                } else {
                    tabs = response.getData();
                    setupTabs();
                    statusLayoutManager.showContent();
                    Logger.info("aaa","sss");
                }
            }
        });
    }

    private void loadRedPages() {
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.redMapUrl;
        Logger.info("aaaa","红包地图"+url);
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RedPage page = JsonHelper.fromJson(content, RedPage.class);
                if (page != null) {
                    List<RedPage.DataBean> list = page.getData();
                    // Entries are matched by id: 2 becomes the free page and 5 the service page.
                    // If an id appears more than once, the last entry wins, and other ids are
                    // ignored.
                    for (RedPage.DataBean pageFromList : list) {
                        if (pageFromList.getId() == 2) {
                            freeRedPage = pageFromList;
                        }
                        if (pageFromList.getId() == 5) {
                            serviceRedPage = pageFromList;
                        }
                    }
                }
            }
        });
    }

    private void checkMajordomoStatus() {
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.majordomoStatusUrl;
        new AbHttpUtil<>(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                // The response can arrive after the activity is gone or closing. Without these
                // checks getChildFragmentManager could be used on a dead host.
                if (getActivity() == null) {
                    return;
                }

                if (getActivity().isFinishing()) {
                    return;
                }
                MajordomoStatusInfo info = JsonHelper.fromJson(content, MajordomoStatusInfo.class);
                if (info == null) {
                    return;
                }
                if (info.getData() == null) {
                    return;
                }
                // commitAllowingStateLoss lets the dialog be added even if the state has already
                // been saved, where a plain commit would throw. The dialog's class name is used as
                // its tag.
                if (info.getData().isShow()) {
                    RecommendStewardDialog dialog = new RecommendStewardDialog();
                    getChildFragmentManager()
                            .beginTransaction()
                            .add(dialog, dialog.getClass().getName())
                            .commitAllowingStateLoss();
                }
            }
        });
    }


    /**
     * 显示晒单活动
     */
    private void showReportIfNeeded() {
        // The report dialog appears at most once per calendar day for a logged-in user with a
        // report. For example, if it was last shown yesterday evening, it shows now and the new
        // time is saved. If it was shown this morning, nothing happens.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        User user = MyApplication.getCurrentUser();

        long lastShowTime = PreferenceStore.getReportShowTime(getActivity());
        long countTime = System.currentTimeMillis();
        if (!user.isHasReport()) {
            return;
        }
        if (!DateUtil.isSameDay(lastShowTime, countTime)) {
            ReportDialogFragment.show(getActivity(), getChildFragmentManager());
            PreferenceStore.saveReportShowTime(getActivity());
        }
    }


    private void loadDayActivity() {
        ProductExpertApi.loadDayActivity(this, new ApiCallback<DayActivityInfo>() {
            @Override
            public void onResult(ApiRequestResponse2<DayActivityInfo> response) {
                // The dialog is shown only for a successful response while the host activity is
                // alive and not finishing.
                if (!response.hasException()) {
                    if (getActivity() == null) {
                        return;
                    }

                    if (getActivity().isFinishing()) {
                        return;
                    }
                    DayActivityDialog.show(getChildFragmentManager(), response.getData());
                }
            }
        });
    }


    private void setupTabs() {
        if (tabs == null) {
            return;
        }
        // Old tabs are removed before the new list is added, so a reload does not duplicate them.
        mTabLayout.removeAllTabs();

        for (int i = 0; i < tabs.size(); i++) {
            addTab(tabs.get(i), i);
        }
        // The tab mode is chosen in a posted runnable, after the added tabs have been attached. It
        // is scrollable when shouldDelayChildPressedState returns true and fixed otherwise.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (mTabLayout.shouldDelayChildPressedState()) {
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }
            }
        });
        tabsReady = true;
        // The listener is added after the loop, so the first tab, selected during addTab, does not
        // reach onTabChanged. addTab shows that tab's fragment itself, and no click is logged for
        // it.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChanged(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Posting runs onSwitchPage after tabsReady is set and the tabs are laid out. Any pending
        // page switch for this class is then applied to the new tabs.
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                onSwitchPage(null);
            }
        });

    }


    /**
     * A custom view carries the tab name, and the data entity is stored as the tag that
     * onTabChanged reads back. Only index 0 is added as selected, and its fragment is shown
     * directly.
     */
    private void addTab(TabsModel.DataEntity dataEntity, int index) {
        TabLayout.Tab tab = mTabLayout.newTab();
        View customView = LayoutInflater.from(getActivity())
                .inflate(R.layout.item_recommend_tab_customer, mTabLayout, false);

        TextView textView = (TextView) customView.findViewById(R.id.recommend_tab_tv);
        textView.setText(dataEntity.getName());

        tab.setCustomView(customView);
        tab.setTag(dataEntity);


        mTabLayout.addTab(tab, index == 0);
        if (index == 0) {
            showTabFragment(dataEntity);
        }
        // Later tabs of the same mould type overwrite the index. With mould type 3 at positions 1
        // and 4, for example, promotionTabIndex ends as 4.
        if (dataEntity.getMouldType() == 0) {
            homeTabIndex = index;
        }
        if (dataEntity.getMouldType() == 3) {
            promotionTabIndex = index;
        }
    }


    /**
     * Tabs without a TabsModel.DataEntity tag are ignored. Otherwise the fragment is switched and
     * a click is reported with a 1-based position, so the third tab reports 3.
     */
    private void onTabChanged(TabLayout.Tab tab) {
        if (tab.getTag() == null) {
            return;
        }

        if (!(tab.getTag() instanceof TabsModel.DataEntity)) {
            return;
        }
        TabsModel.DataEntity tabInfo = (TabsModel.DataEntity) tab.getTag();
        showTabFragment(tabInfo);

        ClickLogApi.reportClickPosition7(getActivity(), tab.getPosition() + 1);
        String title = String.format("名家推介-名家推介-切换tab-%s", tabInfo.getName());
        StatisticsManager.recordDefault(getContext(), "20199", title);
    }

    /**
     * The event's own argument is not used. The page and arguments come from the action that
     * PageSwitchManager passes to the callback, which is why setupTabs can call this with null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        if (!tabsReady) {
            return;
        }
        PageSwitchManager.getInstance()
                .dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {

                    @Override
                    public void onAction(SwitchPageAction action) {
                        switchToPage(action.getPage(), action.getArgs());
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgCount(MsgCountEvent event) {

        updateMsgCount();

    }

    private void updateMsgCount() {
        // A count of 0 hides the badge. Any other value is shown as written, so 7 appears as "7".
        int count = PreferenceStore.getInstance(getContext()).getInt("chat_msg_count");
        if (count == 0) {
            mNewsCountTv.setVisibility(View.GONE);
        } else {
            mNewsCountTv.setVisibility(View.VISIBLE);
            mNewsCountTv.setText(String.valueOf(count));
        }
    }


    /**
     * Only the upper bound is checked here, and TabLayout returns null for a negative index.
     * onTabChanged is called directly because select() on an already selected tab only fires
     * onTabReselected, which is empty.
     */
    private void switchToPage(int page, Bundle args) {
        if (page < mTabLayout.getTabCount()) {
            TabLayout.Tab tab = mTabLayout.getTabAt(page);
            if (tab != null) {
                tab.select();
                onTabChanged(tab);
            }
        }
    }


    /**
     * Picks the fragment class from the mould type and, for types 1 and 2, the type id. For
     * example, mould 1 with type 3 gives LotteryProductFragment, mould 1 with any other type gives
     * UserActionProductFragment, and mould 2 works only for type 7, which also passes the entry as
     * "TABDATA". Any other combination returns, leaving the current fragment shown.
     */
    private void showTabFragment(TabsModel.DataEntity dataEntity) {
        Bundle bundle = new Bundle();

        Class<? extends Fragment> fm = null;
        int type = dataEntity.getMouldType();
        int id = dataEntity.getType();

        switch (type) {
            case -1:
                fm = StrategyFragment.class;
                break;
            case 0:
                fm = ExpertFragment.class;
                break;
            case 1:
                if (id == 3) {
                    fm = LotteryProductFragment.class;
                } else {
                    fm = UserActionProductFragment.class;
                }
                break;
            case 2:
                if (id == 7) {
                    bundle.putSerializable("TABDATA", dataEntity);
                    fm = BasketballNewFM.class;
                }
                break;
            case 3:
                fm = NewPromotionProductFragment.class;
                break;

            default:
                break;
        }
        if (fm == null) {
            return;
        }
        // The tag joins the mould type, the type id and the class name. Mould 1 with type 3, for
        // example, gives "13" followed by the full LotteryProductFragment class name, so
        // FragmentSwitcher can find an already created fragment again.
        String id2 = String.valueOf(type) + id;
        String tag = id2 + fm.getName();

        Fragment fragment = fragmentSwitcher.showFragment(fm, tag, bundle);
        Logger.info("aaaa",">>>>>>fragment");
        // A hot-recommend fragment keeps a reference here and receives the current free red page,
        // which may still be null if loadRedPages has not returned.
        if (fragment instanceof HotRecommendFragment) {
            hotRecommendFragment = ((HotRecommendFragment) fragment);
            hotRecommendFragment.setRedPage(freeRedPage);
        }
    }

    private HotRecommendFragment hotRecommendFragment;

    /**
     * The red page goes to the hot-recommend fragment before the activity checks, since that step
     * does not need the host. The icon load then runs only while the activity is alive.
     */
    private void refreshFreeIcon() {
        if (freeRedPage == null) {
            return;
        }
        if (hotRecommendFragment != null) {
            hotRecommendFragment.setRedPage(freeRedPage);
        }
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        // 24 dp is turned into pixels for the current screen, so at a density of 3 the image is
        // decoded at 72 by 72 pixels.
        int defaultSize = AbViewUtil.dip2px(getActivity(), 24);

        ImageRequestManager.with(this)
                .load(freeRedPage.getIcon())
                .asBitmap()
                .override(defaultSize, defaultSize)
                .fitCenter()
                .dontAnimate()
                .into(mTopFreeIv);
    }

    private void refreshServiceIcon() {
        if (serviceRedPage == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }

        if (getActivity().isFinishing()) {
            return;
        }
        // This icon is larger, at 36 dp, which is 108 pixels at a density of 3.
        int defaultSize = AbViewUtil.dip2px(getActivity(), 36);

        ImageRequestManager.with(this)
                .load(serviceRedPage.getIcon())
                .asBitmap()
                .override(defaultSize, defaultSize)
                .fitCenter()
                .dontAnimate()
                .into(mServiceIv);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The free and service icons act only when their red page has a non-empty URL. Until
     * loadRedPages succeeds, tapping them does nothing.
     */
    @OnClick({R.id.main_recommend_top_menu_iv, R.id.main_recommend_top_win_iv, R.id.main_recommend_top_lottery_iv, R.id.main_recommend_top_free_iv, R.id.customer_service_iv, R.id.main_recommend_top_service_iv})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.main_recommend_top_lottery_iv) {
            onLotteryClick();
        } else if (viewId == R.id.main_recommend_top_menu_iv) {
            showMenu();
        } else if (viewId == R.id.main_recommend_top_win_iv) {
            startActivity(new Intent(getActivity(), RecommendClubActivity.class));
        } else if (viewId == R.id.main_recommend_top_free_iv) {
            if (freeRedPage != null && !TextUtils.isEmpty(freeRedPage.getUrl())) {
                Intent intent = MyWebViewActivity.createIntent(getActivity(),
                        freeRedPage.getTitle(),
                        freeRedPage.getUrl());
                startActivity(intent);
            }
        } else if (viewId == R.id.customer_service_iv) {
            if (serviceRedPage == null || TextUtils.isEmpty(serviceRedPage.getUrl())) {
                return;
            }
            Intent intent = MyWebViewActivity.createIntent(getActivity(),
                    serviceRedPage.getTitle(),
                    serviceRedPage.getUrl());
            startActivity(intent);
        } else if (viewId == R.id.main_recommend_top_service_iv) {
            IntentUtils.openChat(getActivity());
        }
    }

    private void onLotteryClick() {
        // The show data is read at click time, so the URL used is the latest cached one. A null or
        // empty URL makes the tap do nothing.
        IsShowData isShowData = AppState.showData;
        if (isShowData == null || TextUtils.isEmpty(isShowData.getLotteryTicketsUrl())) {
            return;
        }

        Intent intent = MyWebViewActivity.createIntent(getActivity(),
                isShowData.getLotteryTicketsUrl());
        startActivity(intent);
    }





    /**
     * The popup is built once and reused on later taps. Each menu item first requires a login, and
     * items 2 to 4 check again inside their own handlers.
     */
    private void showMenu() {
        //弹出窗
        if (menuPopWin == null) {
            menuPopWin = new HomeMenuPopWin.MenuBuilder(getActivity())
                    .addItem("免费体验")
                    .addItem("盈彩俱乐部")
                    .addItem("短信设置")
                    .addItem("快速充值")
                    .addItem("消费清单")
                    .setOnMenuItemClickListener(new HomeMenuPopWin.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(HomeMenuPopWin.MenuHolder holder, int index) {
                            if (!LoginChecker.ensureLoggedIn(getActivity())) {
                                return;
                            }
                            switch (index) {
                                case 0:
                                    openFreeTuiJie();

                                    break;
                                case 1:
                                    startActivity(new Intent(getActivity(), RecommendClubActivity.class));
                                    break;
                                case 2:
                                    openHint();
                                    break;
                                case 3:
                                    openPayPage();
                                    break;
                                case 4:
                                    if (LoginChecker.ensureLoggedIn(getActivity())) {
                                        Intent intent = new Intent(getActivity(), ConsumeListActivity.class);
                                        startActivity(intent);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).build();
        }
        menuPopWin.show(mTopMenuIv);
    }

    private void openFreeTuiJie() {
        String url = "http://app.example/app/login.aspx?url=http%3a%2f%2fapp.example%2fv" +
                ".html%23!%2ffreeTuiJie%2ftuiJieA";
        String title = "免费推介";

        // The fixed URL and title are fallbacks. A loaded free red page with a non-empty URL
        // replaces both.
        if (freeRedPage != null && !TextUtils.isEmpty(freeRedPage.getUrl())) {
            url = freeRedPage.getUrl();
            title = freeRedPage.getTitle();
        }
        Intent intent = MyWebViewActivity.createIntent(getActivity(),
                title,
                url);
        startActivity(intent);
    }


    private void openHint() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        Intent itemsIntent = new Intent(getActivity(), HintActivity.class);
        // The extra "contextset" is sent with the value 2 to the hint screen.
        itemsIntent.putExtra("contextset", 2);
        startActivity(itemsIntent);
    }

    private void openPayPage() {
        if (!LoginChecker.ensureLoggedIn(getActivity())) {
            return;
        }

        // The returned list is read as title at index 0 and URL at index 1, so it must hold at
        // least two entries.
        List<String> l = LoginChecker.buildWebServiceParamsById("0");

        Intent intent = new Intent(getActivity(), PayWebViewActivity.class);
        // The payment screen is opened with a "PayScene" extra of 2.
        intent.putExtra("PayScene", 2);
        intent.putExtra("title", l.get(0));
        intent.putExtra("url", l.get(1));
        startActivity(intent);
    }



    /**
     * This retry repeats all four requests in loadAll, while the retry listener set in onCreate
     * reloads only the tabs.
     */
    @Override
    public void onRetry() {
        loadAll();
    }

    @Override
    public void onNewCountClick() {
        // Does nothing when the stored index is -1 or past the last tab. With 3 tabs and an index
        // of 3, for example, the method returns.
        if (mTabLayout.getTabCount() <= promotionTabIndex || promotionTabIndex == -1) {
            return;
        }
        TabLayout.Tab tab = mTabLayout.getTabAt(promotionTabIndex);
        if (tab != null) {
            tab.select();
        }
        onTabChanged(tab);
    }
}
