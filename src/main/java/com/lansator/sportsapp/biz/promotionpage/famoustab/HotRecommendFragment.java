/*
 * Shows the hot-recommend screen: an ad carousel, a four-column expert grid, a row of
 * recommendation packages and a tabbed pager of four child pages, all inside a pull-to-refresh
 * layout. Once the activity exists, initView wires the adapters, listeners and pager. Then
 * refreshData starts three independent HTTP GETs whose callbacks fill the banner, the expert grid
 * and the count badges on the second and third tabs. A pull refresh repeats those loads and asks
 * the visible child page to reload. The spinner closes when the expert request finishes or when a
 * child page calls onPageContentChanged. A pull is accepted only when the app bar is fully
 * expanded and the current child page agrees.
 */
package com.lansator.sportsapp.biz.promotionpage.famoustab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.MyWebViewActivity;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.activity.FinancialMenuActivity;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.product.FinancialPackageActivity;
import com.lansator.sportsapp.biz.promotionpage.famoustab.adpter.RecommendExpertAdapter;
import com.lansator.sportsapp.biz.promotionpage.famoustab.timer.LeftTimeCounter;
import com.lansator.sportsapp.biz.promotionpage.famoustab.fragment.ExpertRecommendFragment;
import com.lansator.sportsapp.biz.promotionpage.famoustab.fragment.MatchRecommendFragment;
import com.lansator.sportsapp.biz.promotionpage.famoustab.fragment.RecommendSingleFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.bst.image.ImageLoader;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.model.main.RedPage;
import com.lansator.sportsapp.model.recommend.RecommendPackageModel;
import com.lansator.sportsapp.model.recommend.SingleNewCountInfo;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.ToastUtil;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendFragment extends LazyLoadFragment implements PageFragment.PageListener {
    /**
     * Group ids from the package data that decide where a tapped package item opens; 0 and any
     * unknown id fall back to the item's web link.
     */
    private static final int TYPE_ZERO = 0;
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    @BindView(R.id.recommend_ptr_layout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.recommend_play_view)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.recommend_expert_recycler_view)
    RecyclerView mExpertRecyclerView;
    @BindView(R.id.recommend_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.recommend_bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.recommend_content_pager)
    CustomViewPager mContentPager;
    @BindView(R.id.hot_recommend_three_red_time_tv)
    TextView mThreeRedTimeTv;
    @BindView(R.id.hot_recommend_red_packet_layout)
    LinearLayout mRedPacketLayout;
    @BindView(R.id.recommend_packet_layout)
    LinearLayout mPacketLayout;

    /**
     * Created in initView over expertList, so that list object must stay the same one; loadExperts
     * refills it in place and then notifies this adapter.
     */
    private RecommendExpertAdapter expertAdapter;

    private List<ExpertsListModel.DataEntity> expertList = new ArrayList<>();

    private List<RecommendPackageModel.DataEntity> packageList;

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded, negative once it is
     * partly collapsed; canRefresh refuses a pull while it is below 0.
     */
    private int appBarOffset = 0;

    /**
     * Kept so that a red-page value set before the adapter exists can be handed to the adapter in
     * initView.
     */
    private RedPage.DataBean redPageData;

    private FragmentListAdapter pagerAdapter;

    /**
     * Badge views inside the custom views of pager tabs 1 and 2; null if the tab or its custom
     * view could not be built, which loadSingleNewCount checks before use.
     */
    TextView europeCountTv;
    TextView asiaCountTv;

    /**
     * Collects every countdown started for a package item, so onDestroyView can stop them when the
     * views go away.
     */
    private List<LeftTimeCounter> countDownTimers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_hot_recommend, container, false);
        // Binds the annotated view fields and click handlers; initView uses these fields, so it
        // can only run after this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 加载组合推荐包
     */
    private void loadRecommendPackages() {
        // Skips the request when the fragment is detached from its activity, since the HTTP helper
        // and the views need it.
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.tjGroupListUrl;
        Logger.info("aaa", "" + url);
        AbHttpUtil httpUtils = new AbHttpUtil(getActivity());
        httpUtils.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                RecommendPackageModel bean = JsonHelper.fromJson(content, RecommendPackageModel.class);
                if (bean != null && bean.getData() != null) {
                    packageList = bean.getData();
                    // An empty list hides the whole package row; otherwise old item views are
                    // removed first, so repeated loads do not stack duplicates.
                    if (packageList.size() == 0) {
                        mPacketLayout.setVisibility(View.GONE);
                    } else {
                        mPacketLayout.setVisibility(View.VISIBLE);
                        mPacketLayout.removeAllViews();
                        for (final RecommendPackageModel.DataEntity packageItem : packageList) {
                            if (!packageItem.isDisplay()) {
                                return;//是否显示 false 不进行展示
                            }
                            View itemView = LayoutInflater.from(getActivity())
                                    .inflate(R.layout.item_hot_recommend_package, mPacketLayout, false);

                            ImageView iconView = itemView.findViewById(R.id.hot_recommend_packet_icon_iv);
                            TextView nameTv = itemView.findViewById(R.id.hot_recommend_packet_name_tv);
                            TextView timeTv = itemView.findViewById(R.id.hot_recommend_packet_time_tv);
                            ImageLoader.getInstance().displayDefault(packageItem.getIcon(), iconView);

                            nameTv.setText(packageItem.getName());
                            // Left time arrives in seconds and is turned into milliseconds for the
                            // counter, e.g. 90 becomes 90000L; a left time of 0 makes the time
                            // text invisible but keeps its space in the row.
                            if (packageItem.getLeftTime() != 0) {
                                timeTv.setVisibility(View.VISIBLE);
                                LeftTimeCounter timeCounter = new LeftTimeCounter(packageItem.getLeftTime() * 1000L, timeTv);
                                timeCounter.startCounting();
                                countDownTimers.add(timeCounter);
                            } else
                                timeTv.setVisibility(View.INVISIBLE);
                            // Groups 0 and 3 get the red title color; every other group gets the
                            // regular text color.
                            switch (packageItem.getGroupId()) {
                                case 0:
                                case 3:
                                    nameTv.setTextColor(getResources().getColor(R.color.red_title));
                                    break;
                                default:
                                    nameTv.setTextColor(getResources().getColor(R.color.text_color_4));
                                    break;
                            }
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Groups 1 and 2 open the package screen with the name and the
                                    // group id as a string, 3 opens the menu screen, and 0 or any
                                    // other id opens the item URL in a web view only if the URL is
                                    // non-empty.
                                    switch (packageItem.getGroupId()) {
                                        case TYPE_ONE:
                                        case TYPE_TWO:
                                            FinancialPackageActivity.start(getActivity(), packageItem.getName(), String.valueOf(packageItem.getGroupId()));
                                            break;
                                        case TYPE_THREE:
                                            startActivity(new Intent(getActivity(), FinancialMenuActivity.class));
                                            break;
                                        case TYPE_ZERO:
                                        default:
                                            if (!TextUtils.isEmpty(packageItem.getUrl())) {
                                                startActivity(MyWebViewActivity.createIntent(getActivity(), "", packageItem.getUrl()));
                                            }
                                            break;
                                    }
                                }
                            });
                            mPacketLayout.addView(itemView);
                        }
                    }
                } else {
                    // A response that does not parse, or has no data, shows an error toast and
                    // leaves the row as it was.
                    ToastUtil.getInstance(getActivity()).showToast("获取数据发生异常");
                }
            }
        });
    }

    private void initView() {
        // The package row starts hidden and only becomes visible after a package load that returns
        // items.
        mPacketLayout.setVisibility(View.GONE);
        mExpertRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        expertAdapter = new RecommendExpertAdapter(getActivity(), expertList);
        // Pushes any red-page data received before the views existed into the newly created
        // adapter.
        setRedPage(redPageData);
        mExpertRecyclerView.setAdapter(expertAdapter);
        // Tracks the app bar offset so that canRefresh can reject a pull gesture while the bar is
        // collapsed.
        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                appBarOffset = i;
            }
        });
        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return canRefresh();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reloads banner, experts and tab counts, then asks only the currently shown child
                // page to reload; the index check guards against a pager position past the
                // fragment list.
                refreshData();
                if (pagerAdapter == null)
                    return;
                List<Fragment> pageFragments = pagerAdapter.getFragments();
                if (mContentPager.getCurrentItem() < pageFragments.size()) {
                    ((PageFragment) pageFragments.get(mContentPager.getCurrentItem()))
                            .loadContent();
                }
            }
        });
        // Runs last in setup because it creates the tab badge views that the first
        // loadSingleNewCount response fills.
        initContentPager();
    }


    /**
     * Allows a pull only when the app bar offset is not negative and the current page, if it is a
     * PageFragment, says it should reload. With no pages, or a page of another type, the child
     * side counts as ready. Example: offset -40 gives false whatever the child says; offset 0 with
     * a child answering false also gives false.
     */
    private boolean canRefresh() {
        boolean canChildRefresh = true;
        if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
            canChildRefresh = true;
        } else {
            Fragment curFragment = pagerAdapter.getFragments().get(mContentPager.getCurrentItem());
            if (curFragment instanceof PageFragment) {
                canChildRefresh = ((PageFragment) curFragment).shouldReload();
            } else {
                canChildRefresh = true;
            }
        }
        return appBarOffset < 0 ? false : canChildRefresh;
    }

    /**
     * Starts three independent requests with no order between them; of these, only the expert
     * request's finish ends the pull-refresh spinner.
     */
    private void refreshData() {
        loadAdvertise();
        loadExperts();
        loadSingleNewCount();
    }

    private void loadSingleNewCount() {
        if (isDetached()) {
            return;
        }
        String url = ApiUrls.singleNewCountUrl;
        AbHttpUtil httpUtils = new AbHttpUtil(getActivity());
        httpUtils.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                SingleNewCountInfo countInfo = JsonHelper.fromJson(content, SingleNewCountInfo.class);
                if (countInfo != null && countInfo.getData() != null) {
                    SingleNewCountInfo.DataEntity data = countInfo.getData();
                    if (europeCountTv != null) {
                        // Each badge is shown with its count only when the data reports one;
                        // otherwise it is removed from the tab's layout.
                        if (data.hasEurope()) {
                            europeCountTv.setVisibility(View.VISIBLE);
                            europeCountTv.setText(data.getEuropeCount());
                        } else {
                            europeCountTv.setVisibility(View.GONE);
                        }
                    }
                    if (asiaCountTv != null) {
                        if (data.hasAsia()) {
                            asiaCountTv.setVisibility(View.VISIBLE);
                            asiaCountTv.setText(data.getAsiaCount());
                        } else {
                            asiaCountTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound by now, so setup runs first and the first data load follows it.
        initView();
        refreshData();
    }

    /**
     * 设置红单榜
     */
    public void setRedPage(@Nullable RedPage.DataBean data) {
        // Stores the value even when the adapter does not exist yet, so initView can apply it
        // later; a null value is passed on as it is.
        redPageData = data;
        if (expertAdapter != null)
            expertAdapter.setRedPage(data);
    }

    public void loadAdvertise() {
        if (isDetached()) {
            return;
        }
        // Asks for advertisements of type 1 for the configured site type.
        String url = ApiUrls.advertiseUrl + "?type=1" + "&node=" + AppConfig.siteType;
        Logger.info("aaa", "专家推介的广告" + url);
        AbHttpUtil httpUtils = new AbHttpUtil(getActivity());
        httpUtils.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                // The response may arrive after the fragment is detached; returning here keeps the
                // callback away from the views.
                if (isDetached()) {
                    return;
                }
                final List<AdvertiseItem> advertiseList = JsonHelper.parseList(content, AdvertiseItem.class);
                // An empty or unparsable list leaves the carousel unchanged.
                if (advertiseList != null && advertiseList.size() > 0) {
                    // The banner is sized from the first advertisement's width and height only, so
                    // every slide shares that size.
                    LoginChecker.setBannerSize(mPlayView, advertiseList.get(0).getFWIDTH(), advertiseList.get(0).getFHEIGHT(),
                            3, 1);
                    mPlayView.setVisibility(View.VISIBLE);
                    // Playback stops and old slides are removed before new ones are added, so a
                    // refresh replaces the slides rather than appending to them.
                    mPlayView.stopPlay();
                    View[] view = new View[advertiseList.size()];
                    mPlayView.removeAllViews();
                    for (int i = 0; i < view.length; i++) {
                        view[i] = View.inflate(getActivity(), R.layout.imageplay_view_item,
                                null);
                        ImageView imageView = (ImageView) view[i].findViewById(R.id.mPlayImage);
                        TextView textView = (TextView) view[i].findViewById(R.id.mPlayText);
                        textView.setVisibility(View.GONE);

                        Glide.with(getActivity()).load(advertiseList.get(i).getFIMG()).into(imageView);
                        mPlayView.addView(view[i]);
                    }
                    mPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // The position indexes the list captured for this load, which matches
                            // the slides added above, one per item and in the same order.
                            AdvertiseItem itemBean = advertiseList.get(position);
                            LoginChecker.openLink(getActivity(), itemBean.getFURL(), itemBean.getFTITLE());
                        }
                    });
                    mPlayView.startPlay();
                }
            }
        });
    }

    private void loadExperts() {
        if (isDetached()) {
            return;
        }
        // Passes the current user's id and num=11, so a current user object must exist when this
        // runs.
        String url = ApiUrls.expertsListUrl + "?memberId=" + MyApplication.getCurrentUser().getUserId() + "&num=11";
        Logger.info("aaa", "获取专家信息" + url);
        AbHttpUtil httpUtils = new AbHttpUtil(getActivity());
        httpUtils.get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                if (isDetached()) {
                    return;
                }
                super.onSuccess(statusCode, content);
                ExpertsListModel bean = JsonHelper.fromJson(content, ExpertsListModel.class);
                if (bean != null) {
                    List<ExpertsListModel.DataEntity> temp = bean.getData();
                    if (temp != null) {
                        // Clears and refills the shared list in place so the adapter holding it
                        // sees the new items; a null data list keeps the old experts.
                        expertList.clear();
                        expertList.addAll(temp);
                        expertAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                if (isDetached()) {
                    return;
                }
                super.onFinish();
                mPtrLayout.refreshComplete();
            }
        });
    }

    private void initContentPager() {
        // Pages live in the child fragment manager so they belong to this fragment. Their order
        // fixes the tab indexes: 0 expert recommendations, 1 the europe page ("1"), 2 the asia
        // page ("2"), 3 match recommendations.
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        ExpertRecommendFragment expertRecommendFragment = ExpertRecommendFragment.newInstance(0);
        // The expert and match pages report back through onPageContentChanged; the two
        // single-recommendation pages get no listener.
        expertRecommendFragment.setListener(this);
        pagerAdapter.addFragment(expertRecommendFragment, "");

        RecommendSingleFragment europeFragment = RecommendSingleFragment.newInstance("1");
        pagerAdapter.addFragment(europeFragment, "");
        RecommendSingleFragment asiaFragment = RecommendSingleFragment.newInstance("2");
        pagerAdapter.addFragment(asiaFragment, "");

        MatchRecommendFragment matchRecommendFragment = new MatchRecommendFragment();
        matchRecommendFragment.setListener(this);
        pagerAdapter.addFragment(matchRecommendFragment, "");

        mContentPager.removeAllViews();
        mContentPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mContentPager);
        // Keeps all four pages alive off screen, so switching tabs does not rebuild them.
        mContentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the selected tab as a 1-based position; the call below covers the first
                // page, which is already shown before this listener is added.
                ClickLogApi.reportClickPosition9(getActivity(), position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ClickLogApi.reportClickPosition9(getActivity(), 1);

        // Must follow setupWithViewPager, which creates the tabs; indexes 1 and 2 are the europe
        // and asia pages.
        europeCountTv = createTabCountView(mTabLayout.getTabAt(1));
        asiaCountTv = createTabCountView(mTabLayout.getTabAt(2));
    }

    /**
     * Replaces the tab's content with a custom view holding a title and a count badge, and returns
     * the badge. Returns null for a missing tab or when the custom view could not be set.
     */
    private TextView createTabCountView(TabLayout.Tab tab) {
        if (tab != null) {
            tab.setCustomView(R.layout.view_hot_recommend_tab);
            if (tab.getCustomView() != null) {
                TextView titleTv = tab.getCustomView().findViewById(R.id.title_tv);
                TextView countTv = tab.getCustomView().findViewById(R.id.count_tv);
                // Copies the title the pager gave the tab into the custom view, since that view
                // replaces the default tab text.
                titleTv.setText(tab.getText());
                return countTv;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops every countdown started for package items, because their text views belong to the
        // view being destroyed.
        for (LeftTimeCounter countDownTimer : countDownTimers) {
            countDownTimer.stopCounting();
        }
    }

    @OnClick({R.id.hot_recommend_day_three_layout, R.id.hot_recommend_day_six_layout
            , R.id.hot_recommend_red_three_layout, R.id.hot_recommend_red_packet_layout})
    public void onClick(View view) {
        // Fixed shortcuts matching the package groups: day-three opens group 1, day-six opens
        // group 2, and red-three opens the menu screen.
        switch (view.getId()) {
            case R.id.hot_recommend_day_three_layout:
                FinancialPackageActivity.start(getActivity(), "", String.valueOf(1));
                break;
            case R.id.hot_recommend_day_six_layout:
                FinancialPackageActivity.start(getActivity(), "", String.valueOf(2));
                break;
            case R.id.hot_recommend_red_three_layout:
                startActivity(new Intent(getActivity(), FinancialMenuActivity.class));
                break;
            case R.id.hot_recommend_red_packet_layout:

                break;
        }
    }

    @Override
    public void onPageContentChanged() {
        if (mPtrLayout != null) {
            mPtrLayout.refreshComplete();
        }
    }
}
