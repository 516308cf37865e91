/*
 * Shows a pull-to-refresh page made of an ad banner, a horizontal strip of menu tabs, a grid of
 * experts and a three-page tabbed pager of child fragments. A refresh, also started automatically
 * on lazy load, fires the ad and tab requests together. When the tab request finishes it starts
 * the expert request, and only that request's finish releases the refresh header. The fragment
 * registers on EventBus while its view exists: it reloads experts on an ExpertFmModle event and
 * resizes the pager when a child page posts a NewBluePrintEvent. Touches in the banner and tab
 * strip stop the main activity's drawer pager from taking the gesture.
 */
package com.lansator.sportsapp.biz.fragment.bstpage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.listener.AbOnTouchListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.lansator.R;
import com.lansator.sportsapp.biz.promotionpage.famoustab.moreExpert.ExpertGridAdapter;
import com.lansator.sportsapp.biz.MainActivity;
import com.lansator.sportsapp.biz.fragment.BaseFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.JsonParser;
import com.lansator.sportsapp.core.LogUtil;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.ExpertFmModle;
import com.lansator.sportsapp.model.ExpertsListModel;
import com.lansator.sportsapp.model.NewBluePrintEvent;
import com.lansator.sportsapp.model.TabsModel;
import com.lansator.sportsapp.model.evbus.bstExpertType;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.widget.DragLayoutViewPager;
import com.lansator.sportsapp.widget.FullGridView;
import com.lansator.sportsapp.widget.RecycView.FullyLinearLayoutManager;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class BstpageFMHome extends BaseFragment {

    private static final String TAG = "BstpageFMHome";

    @BindView(R.id.m_ptr_frame)
    MyPtrFrameLayout mPtrFrame;

    @BindView(R.id.mPlayView)
    AbSlidingPlayView mPlayView;

    public static final String titleKey = "title";

    @BindView(R.id.tab_gridView)
    RecyclerView tabGridView;

    @BindView(R.id.gridView)
    FullGridView gridView;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpage)
    ViewPager viewpage;

    private TabGridAdapter tabGridAdapter;
    private ExpertGridAdapter expertAdapter;
    /**
     * Handed to TabGridAdapter by reference, so loadTabs refills this same list in place and then
     * notifies the adapter.
     */
    private List<TabsModel.DataEntity> tabsData = new ArrayList<TabsModel.DataEntity>();
    /**
     * Holds the most recently parsed tab response; it is replaced on every successful tab request,
     * even when that response is then ignored for being empty.
     */
    private TabsModel tabsModel;
    private View rootView;
    /**
     * Shared with ExpertGridAdapter in the same way as tabsData; loadExperts clears and refills it
     * in place.
     */
    private List<ExpertsListModel.DataEntity> expertsData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_vip, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }


    private void initViews() {
        // Paired with the unregister in onDestroyView, so the two subscriber methods below only
        // run while this view exists.
        EventBus.getDefault().register(this);

        FullyLinearLayoutManager fManager = new FullyLinearLayoutManager(getActivity());
        fManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tabGridView.setLayoutManager(fManager);
        // On ACTION_DOWN the drawer's DragLayoutViewPager is told not to intercept, so a sideways
        // swipe scrolls the tab strip instead of dragging the drawer. Returning false leaves the
        // touch for the RecyclerView to handle as usual.
        tabGridAdapter = new TabGridAdapter(getActivity(), tabsData, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        DragLayoutViewPager viewPager = ((MainActivity) getActivity()).getDrawerLayout();
                        if (viewPager != null) {
                            viewPager.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
        tabGridView.setAdapter(tabGridAdapter);

        mPlayView.setPageLineHorizontalGravity(Gravity.RIGHT);


        // The refresh can only start when the content is already scrolled to its top, as checked
        // by the library's default rule.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Ads and tabs load in parallel, but the header is released only through the tabs,
                // then experts, then refreshComplete chain. A slow ad request can therefore still
                // update the banner after the spinner has stopped.
                loadAds();
                loadTabs();

                //刷新子fragment
                EventBus.getDefault().post(new bstExpertType(viewpage.getCurrentItem()));
            }
        });

        expertAdapter = new ExpertGridAdapter(getActivity(), expertsData);
        expertAdapter.setGridMode(true);
        gridView.setAdapter(expertAdapter);

        // The child fragment manager makes the three pages nested fragments owned by this one.
        FragmentListAdapter tabsAdapter = new FragmentListAdapter(getChildFragmentManager());

        BstpageNewRecommendFM recommendFM = new BstpageNewRecommendFM();
        tabsAdapter.addFragment(recommendFM, "专家推介");
        tabsAdapter.addFragment(new BstpageDailyFeaturedFM(), "每日精选");
        tabsAdapter.addFragment(new BstpageNewBluePrintFM(), "最新方案");
        viewpage.setAdapter(tabsAdapter);


        // With three pages and a limit of 3, every page stays created after the first layout, so
        // all of them stay subscribed and can answer refresh events.
        viewpage.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(viewpage);

        tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The drawer can be dragged only on the first page; on pages 1 and 2 a horizontal
                // swipe belongs to the pager itself.
                if (position == 0) {
                    ((MainActivity) getActivity()).setDrawerDragEnabled(true);
                } else {
                    ((MainActivity) getActivity()).setDrawerDragEnabled(false);
                }

                // Each page has its own content height, so the pager is resized to the newly
                // selected page.
                updatePagerHeight(position);
            }

        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // View.post queues the auto-refresh for a later turn of the main loop, after the frame has
        // been attached and laid out; the auto-refresh then runs onRefreshBegin like a manual
        // pull.
        mPtrFrame.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        });
    }

    /**
     * Sizes the pager to its child's natural height, so it can sit inside the scrolling refresh
     * frame without clipping. The child is looked up with getChildAt(position), and nothing
     * happens if the pager or that child is missing. The pager's parent must be a LinearLayout, or
     * the cast below throws ClassCastException.
     */
    public void updatePagerHeight(int position) {
        if (viewpage != null) {

            View child = viewpage.getChildAt(position);
            if (child != null) {
                // A measure spec of 0 is UNSPECIFIED with size 0, so the child reports its full
                // wanted height. For example, a list of ten 100px rows measures 1000px, and the
                // pager becomes 1000px tall.
                child.measure(0, 0);
                int childHeight = child.getMeasuredHeight();
                LogUtil.debug(TAG, "child is " + childHeight);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpage.getLayoutParams();
                layoutParams.height = childHeight;
                viewpage.setLayoutParams(layoutParams);

            }
        }
    }

    public void loadTabs() {
        String tabsApi = ApiUrls.bstMenuUrl;

        LogUtil.debug("aaa", "tabs" + tabsApi);

        httpClient.get(tabsApi, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                tabsModel = JsonParser.parseObject(content, TabsModel.class);

                // A null, unparseable or empty response leaves the previous tabs and the strip's
                // visibility as they were.
                if (tabsModel != null && tabsModel.getData() != null && tabsModel.getData().size() > 0) {
                    tabGridView.setVisibility(View.VISIBLE);
                    tabsData.clear();
                    tabsData.addAll(tabsModel.getData());
                    tabGridAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Experts are chained from onFinish, not onSuccess, so they load and the refresh
                // can end whether or not the tab response parsed.
                loadExperts();
            }
        });
    }

    /**
     * 加载广告
     */
    public void loadAds() {
        // The ad request asks for type 1 with the configured node.
        String adUrl = ApiUrls.advertiseUrl + "?type=1&node=" + AppConfig.node;

        LogUtil.debug("aaa", "专家推介的广告" + adUrl);

        httpClient.get(adUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                final List<AdvertiseItem> items = JsonParser.parseList(content, AdvertiseItem.class);
                if (items != null && items.size() > 0) {
                    //广告比例
                    LoginChecker.setBannerSize(mPlayView, items.get(0).getFWIDTH(), items.get(0).getFHEIGHT(), 3, 1);

                    mPlayView.setVisibility(View.VISIBLE);
                    // Playback is stopped and the old slides removed first, so a repeated refresh
                    // replaces the slides instead of appending them.
                    mPlayView.stopPlay();
                    //清除原始View
                    mPlayView.removeAllViews();

                    View view;
                    for (int i = 0; i < items.size(); i++) {
                        // Each slide is inflated with no parent and then added to the play view;
                        // its caption is hidden, so only the image shows.
                        view = inflater.inflate(R.layout.imageplay_view_item,
                                null);
                        ImageView mPlayImage = (ImageView) view
                                .findViewById(R.id.mPlayImage);
                        TextView mPlayText = (TextView) view.findViewById(R.id.mPlayText);
                        mPlayText.setVisibility(View.GONE);

                        imageLoader.displayImage(items.get(i).getFIMG(), mPlayImage, defaultImageOptions, imageListener);

                        mPlayView.addView(view);
                    }
                    // The click position indexes the same final items list that built the slides,
                    // so slide i opens item i's link and title.
                    mPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            if (items != null) {
                                AdvertiseItem adInfo = items.get(position);
                                LoginChecker.openLink(getActivity(), adInfo.getFURL(), adInfo.getFTITLE());
                            }
                        }
                    });
                    mPlayView.startPlay();
                    // Same rule as the tab strip: a touch that starts on the banner keeps the
                    // drawer from taking the swipe.
                    mPlayView.setOnTouchListener(new AbOnTouchListener() {
                        @Override
                        public void onTouch(MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    DragLayoutViewPager viewPager = ((MainActivity) getActivity()).getDrawerLayout();
                                    if (viewPager != null) {
                                        viewPager.requestDisallowInterceptTouchEvent(true);
                                    }
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    private void loadExperts() {
        // The URL reads the current user's id with no check, so a current user must exist before
        // this runs; num=11 is sent as the requested count.
        String expertsUrl = ApiUrls.expertsListUrl + "?memberId=" + MyApplication.getCurrentUser().getUserId() + "&num=11";
        LogUtil.debug("aaa", "获取专家信息" + expertsUrl);

        httpClient.get(expertsUrl, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);

                ExpertsListModel model = JsonParser.parseObject(content, ExpertsListModel.class);
                if (model != null) {
                    List<ExpertsListModel.DataEntity> data = model.getData();
                    // A null model or null data leaves the current experts shown; an empty list
                    // clears the grid.
                    if (data != null) {
                        expertsData.clear();
                        expertsData.addAll(data);
                        expertAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This is the only place a refresh is completed. It also runs when an
                // ExpertFmModle event triggers the load outside a refresh.
                mPtrFrame.refreshComplete();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page name given here must match the one given to onPageEnd in onPause, so the two
        // calls are recorded as one page view.
        com.umeng.analytics.MobclickAgent.onPageStart("BstpageFMHome");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("BstpageFMHome");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so loadExperts can touch the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExpertFmEvent(ExpertFmModle expertFmModle) {
        loadExperts();
    }

    /**
     * A child page posts the index it wants sized; the pager is resized even when that page is not
     * the one currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewBluePrintEvent(NewBluePrintEvent newBluePrintEvent){
        updatePagerHeight(newBluePrintEvent.getPosition());
    }
}
