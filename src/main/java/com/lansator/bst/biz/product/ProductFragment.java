/*
 * Shows a pager of product tabs whose list is fetched from HomeRepository the first time the
 * fragment is lazily loaded. lazyLoad shows the loading state and requests the tabs, and onResult
 * sends the reply to the empty state, the error state or setupTabs. setupTabs rebuilds the
 * adapter, records the pager position of each known tab id, attaches the pager and registers with
 * EventBus. From then on, SwitchPageAction events map a tab id to its recorded position and move
 * the pager there. A retry click on the error view repeats the tab request, and onDestroyView
 * unregisters from EventBus.
 */
package com.lansator.bst.biz.product;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.lansator.bst.api.homepage.home.HomeCallbacks;
import com.lansator.bst.api.homepage.home.HomeRepository;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.lotteryStore.LotteryStoreFragment;
import com.lansator.bst.biz.product.basket.ProductBasketballFragment;
import com.lansator.bst.biz.product.expert.ExpertFragment;
import com.lansator.bst.biz.product.football.ProductFootballFragment;
import com.lansator.bst.biz.product.newVip.newbie.ProductNewbieFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bst.model.home.homepage.HomeTopTab;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.fragment.WebViewFragment;
import com.lansator.sportsapp.biz.guide.GuideWindowPresenter;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.IntentUtils;
import com.lansator.sportsapp.widget.MultipleStatusView;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名家推荐
 */
public class ProductFragment extends LazyLoadFragment implements View.OnClickListener, HomeCallbacks.TopTabListCallback {
    /**
     * Tab ids as they appear in HomeTopTab.getId(). onSwitchPageEvent compares them against the
     * action's page plus one, so action page 0 selects TAB_EXPERT. No constant exists for id 5.
     */
    private final static int TAB_EXPERT = 1;
    private final static int TAB_GOLD_EXPERT = 2;
    private final static int TAB_LOTTERY = 3;
    private final static int TAB_NEWBIE = 4;
    private final static int TAB_FOOTBALL = 6;
    private final static int TAB_BASKETBALL = 7;
    private HomeRepository mHomeApi;
    private GuideWindowPresenter mGuideApi;

    private List<HomeTopTab> mTopTabs;
    /**
     * Default pager positions used until setupTabs overwrites them. Only ids present in the tab
     * list are overwritten, so a switch to an absent tab falls back to these defaults. Note that
     * the basketball default of 2 equals the lottery default.
     */
    private int mExpertPage = 0;
    private int mExpertPage2 = 1;
    private int mLotteryPage = 2;
    private int mNewbiePage = 3;
    private int mBasketballPage = 2;
    private int mFootballPage = 0;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.product_multiple_view)
    MultipleStatusView mProductMultipleView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    DefaultFragmentListAdapter mPagerAdapter;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance; its requestGuide call happens at the end of
        // setupTabs.
        mGuideApi = new GuideWindowPresenter(getActivity(), getChildFragmentManager(), "4");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        // Fills the @BindView fields and wires the service_iv click through
        // ProductFragment_ViewBinding. lazyLoad and setupTabs depend on these fields being set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The repository is created here rather than in onCreate, so the retry in onClick needs
        // lazyLoad to have run first.
        mHomeApi = new HomeRepository(getContext());

        mProductMultipleView.setOnRetryClickListener(this);
        mProductMultipleView.showLoading();
        // The tab list comes back in onResult, because this fragment is also the
        // TopTabListCallback.
        mHomeApi.loadIndexTabs(this, this);
        // The adapter is created here but is attached to the pager only in setupTabs.
        mPagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getActivity().getWindow().getDecorView().findViewById(R.id
                        .status_bar_view);
                // Before the tabs arrive mTopTabs is null, and the size check keeps a selected
                // position from indexing past the list.
                if (mTopTabs != null && position < mTopTabs.size()) {
                    String title = "名家推介-切换" + mTopTabs.get(position).getName();
                    StatisticsManager.recordDefault(getContext(), "20100", title);
                }

            }

        });

        // When AppConfig.isLoading is set, the tab strip is narrowed to a fixed 280dp converted to
        // pixels.
        if (AppConfig.isLoading) {
            mTabLayout.getLayoutParams().width = AbViewUtil.dip2px(getContext(), 280);
        }
    }




    @OnClick(R.id.service_iv)
    public void onViewClicked() {
        // Opens chat from the top-right customer service icon and records statistics event 20109.
        IntentUtils.openChat(getActivity());
        StatisticsManager.recordDefault(getContext(), "20109", "名家推介-点击右上角客服");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getActivity().getWindow().getDecorView().findViewById(R.id
                .status_bar_view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPageEvent(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                // The switch works on the one-based page. For example, action page 0 becomes page
                // 1, which matches TAB_EXPERT and takes mExpertPage. Action page 4 becomes 5,
                // which matches no case, so pageIndex keeps the raw value 4.
                int page = action.getPage() + 1;
                int pageIndex = action.getPage();
                switch (page) {
                    case TAB_EXPERT:
                        pageIndex = mExpertPage;
                        break;
                    case TAB_GOLD_EXPERT:
                        pageIndex = mExpertPage2;
                        break;
                    case TAB_LOTTERY:
                        pageIndex = mLotteryPage;
                        break;
                    case TAB_NEWBIE:
                        pageIndex = mNewbiePage;
                        break;
                    case TAB_FOOTBALL:
                        pageIndex = mFootballPage;
                        break;
                    case TAB_BASKETBALL:
                        pageIndex = mBasketballPage;
                        break;
                }
                // A switch that arrives before the adapter is attached, or whose index is out of
                // range, is silently ignored.
                if (mViewPager != null && mViewPager.getAdapter() != null
                        && mViewPager.getAdapter().getCount() > 0 && pageIndex >= 0
                        && pageIndex < mViewPager.getAdapter().getCount()) {
                    mViewPager.setCurrentItem(pageIndex);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration only happens inside setupTabs, so this check covers views destroyed before
        // the tabs ever loaded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResult(boolean success, List<HomeTopTab> list) {
        // A successful reply with no tabs shows the empty state. A failed reply shows the error
        // state, whose retry text leads back to onClick.
        if (success) {
            if (list.size() == 0) {
                mProductMultipleView.showEmpty();
            } else {
                setupTabs(list);
            }
        } else {
            mProductMultipleView.showError();
        }
    }

    private void setupTabs(List<HomeTopTab> topTabs) {
        this.mTopTabs = topTabs;
        mProductMultipleView.showContent();
        // Clearing first lets a later successful load rebuild the pages rather than append to
        // them.
        mPagerAdapter.clear();
        int startPage = 0;
        for (int i = 0; i < topTabs.size(); i++) {
            HomeTopTab topTab = topTabs.get(i);
            // A non-empty URL takes precedence over the id. Such a tab becomes a WebViewFragment,
            // and no position field is updated for it.
            boolean shouldLoadTabFromJson = !TextUtils.isEmpty(topTab.getUrl());
            if (topTab.isDefault()) {
                // The default tab's position is read before it is added, so it equals the index
                // the tab will occupy. For example, if two pages were already added it is 2. If
                // several tabs are marked default, the last one wins.
                startPage = mPagerAdapter.getCount();
            }
            if (shouldLoadTabFromJson) {
                String pageUrl = topTab.getUrl();
                String title = topTab.getName();
                mPagerAdapter.addFragment(WebViewFragment.newInstance(pageUrl, true), title);
            } else {
                // A tab with no URL and an id outside this switch adds no page. Later pages then
                // shift down, so pager positions can differ from list indexes.
                switch (topTab.getId()) {
                    case 1:
                        mExpertPage = mPagerAdapter.getCount();
                        // Ids 1 and 2 both create ExpertFragment, with first argument 0 and 1
                        // respectively.
                        mPagerAdapter.addFragment(ExpertFragment.newInstance(0, String.valueOf(topTab.getId()))
                                , topTab.getName());
                        break;
                    case 2:
                        mExpertPage2 = mPagerAdapter.getCount();
                        mPagerAdapter.addFragment(ExpertFragment.newInstance(1, String.valueOf(topTab.getId())), topTab
                                .getName());
                        break;
                    case 3:
                        mLotteryPage = mPagerAdapter.getCount();
                        mPagerAdapter.addFragment(LotteryStoreFragment.newInstance(true), topTab.getName());
                        break;
                    case 4:
                        mNewbiePage = mPagerAdapter.getCount();
                        mPagerAdapter.addFragment(new ProductNewbieFragment(), topTab.getName());
                        break;
                    case 6:
                        mFootballPage = mPagerAdapter.getCount();
                        mPagerAdapter.addFragment(new ProductFootballFragment(), topTab.getName());
                        break;
                    case 7:
                        mBasketballPage = mPagerAdapter.getCount();
                        mPagerAdapter.addFragment(new ProductBasketballFragment(), topTab.getName());
                        break;
                }
            }
        }
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With the limit equal to the page count, every page is kept alive once it has been
        // created.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // The fragment registers only after the pages exist, so switch events posted earlier are
        // not received here.
        EventBus.getDefault().register(this);
        final int finalStartPage = startPage;
        // This is posted so it runs after the current call returns, once the adapter is attached.
        // The pending switch handling runs after the default page is applied.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(finalStartPage);
                // Passing null relies on PageSwitchManager deciding what to hand to the callback,
                // since the callback reads its own action argument.
                onSwitchPageEvent(null);
            }
        });

        mGuideApi.requestGuide(true, 2);
    }

    @Override
    public void onClick(View v) {
        // lazyLoad registers this fragment as the status view's retry listener. Only the error
        // text view triggers a reload.
        if (v.getId() == R.id.default_load_error_text) {
            mProductMultipleView.showLoading();
            mHomeApi.loadIndexTabs(this, this);
        }
    }
}
