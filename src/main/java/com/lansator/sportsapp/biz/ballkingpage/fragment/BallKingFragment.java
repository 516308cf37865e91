/*
 * Builds a four-tab screen under a collapsing header that holds an advertisement banner carousel
 * and an auto-scrolling news ticker. When the activity is created, it sends several HTTP requests.
 * These load the banners and the ticker news, check for new guesses to toggle a dot on the third
 * tab, and fetch a persons count that can open a popup at most once a day. Pull-to-refresh is
 * allowed only while the app bar is fully expanded and the current child page agrees; a refresh
 * reruns the header requests and asks that page to reload. Two local broadcast receivers,
 * registered in onCreateView and unregistered in onDestroyView, jump the pager to the third or
 * fourth tab.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.view.listener.AbOnItemClickListener;
import com.ab.view.sliding.AbSlidingPlayView;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.api.ClickLogApi;
import com.lansator.sportsapp.biz.ballkingpage.adapter.BallRollNoticeAdapter;
import com.lansator.sportsapp.biz.ballkingpage.askQuiz.MatchGuessActivity;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.biz.guide.GuideActivity;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.AppConfig;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.core.PatchPrefs;
import com.lansator.sportsapp.core.ToastUtil;
import com.lansator.sportsapp.model.AdvertiseItem;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.IsShowData;
import com.lansator.sportsapp.model.ballKing.BallRollNews;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 球王
 */
public class BallKingFragment extends LazyLoadFragment implements PageFragment.PageListener {

    private View rootView;

    @BindView(R.id.mPtrLayout)
    MyPtrFrameLayout mPtrLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mBarLayout;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mContentPager)
    CustomViewPager mContentPager;
    @BindView(R.id.mPlayView)
    AbSlidingPlayView mPlayView;
    @BindView(R.id.mPlayDivider)
    View mPlayDivider;
    @BindView(R.id.mNewsLv)
    ListView mNewsLv;
    @BindView(R.id.mReleaseTv)
    TextView mReleaseTv;

    /**
     * Holds the four child pages in the order added in initView, so index 2 is newGuessFragment
     * and index 3 the promotion page; the receivers, tab dot and click logging depend on these
     * indices.
     */
    private FragmentListAdapter pagerAdapter;

    /**
     * Kept as a field so newGuessReceiver can reload this page directly after switching to it.
     */
    private NewGuessFragment newGuessFragment;

    /**
     * showRollNews clears and refills this list instead of replacing it, then notifies
     * newsAdapter, which was built from it.
     */
    private List<BallRollNews.ListEntity> newsList = new ArrayList<>();
    private BallRollNoticeAdapter newsAdapter;
    /**
     * Dot view inside the custom view of tab 2; set by initTabPoint, which runs at the end of
     * initView, before any request result can touch it.
     */
    private View tabPointView;
    public static final String NEW_GUESS_ACTION = "com.bst.new.guess";

    /**
     * Last vertical offset reported by the app bar: 0 when fully expanded and negative as it
     * collapses, so a pull is allowed only at 0.
     */
    private int scrollOffset = 0;

    // 滚动信息自动轮播
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {

            // Advances two rows from the first visible one; for example, if row 5 is first
            // visible, row 7 is scrolled to the top over 500 ms.
            int position = mNewsLv.getFirstVisiblePosition() + 2;

            mNewsLv.smoothScrollToPositionFromTop(position, 0,500);

            // Removing before reposting keeps a single pending copy, so the ticker keeps a steady
            // 3 s step even if it is also posted from showRollNews.
            mNewsLv.removeCallbacks(this);
            mNewsLv.postDelayed(this, 3000);
        }
    };


    private BroadcastReceiver newGuessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (NEW_GUESS_ACTION.equals(intent.getAction())) {
                // Index 2 is the 最新竞猜 page, the third added in initView.
                mContentPager.setCurrentItem(2);

                if (newGuessFragment != null) {
                    newGuessFragment.loadContent();
                }

            }
        }
    };
    Dialog tipDialog;

    private BroadcastReceiver realTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // initView always adds four pages, so this check guards index 3 and passes once the
            // view exists.
            if (pagerAdapter.getCount() == 4) {
                mContentPager.setCurrentItem(3);
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ball_king, container, false);

        // Binding must happen before initView, which uses every bound view.
        ButterKnife.bind(this, rootView);

        initView();

        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(NEW_GUESS_ACTION);
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(newGuessReceiver, filter);

        IntentFilter realTimeFilter = new IntentFilter();
        realTimeFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        realTimeFilter.addAction("RealTimeGuessActivityBroadcast");
        LocalBroadcastManager
                .getInstance(getActivity())
                .registerReceiver(realTimeReceiver, realTimeFilter);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //开始请求数据
        loadAdvertise();
        loadRollNews();
        checkNewGuess();
        checkPersonsTip();


        // The guide opens on every creation until the "BallKing" preference becomes true; this
        // fragment only reads that flag and never sets it.
        if (!(boolean) PatchPrefs.getValue(getContext(), "BallKing", false)) {
            GuideActivity.start(getContext(), 4);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    private void initView() {
        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        MatchGuessFragment matchGuessFragment = new MatchGuessFragment();
        matchGuessFragment.setListener(this);

        BKRecommendFragment bkRecommendFragment = new BKRecommendFragment();
        bkRecommendFragment.setListener(this);

        BallPromotionFragement promotionFragement = new BallPromotionFragement();
        promotionFragement.setListener(this);
        newGuessFragment = new NewGuessFragment();
        newGuessFragment.setListener(this);

        // Insertion order fixes the tab indices 0 to 3 that the rest of this class uses.
        pagerAdapter.addFragment(matchGuessFragment, "赛事竞猜");
        pagerAdapter.addFragment(bkRecommendFragment, "红人榜");
        pagerAdapter.addFragment(newGuessFragment, "最新竞猜");
        pagerAdapter.addFragment(promotionFragement, "滚球竞猜");
        mContentPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mContentPager);

        newsAdapter = new BallRollNoticeAdapter(getContext(), newsList);
        mNewsLv.setAdapter(newsAdapter);

        // A limit of 3 keeps all four pages alive beside the current one, so switching tabs does
        // not destroy them and the stored fragment references stay attached.
        mContentPager.setOffscreenPageLimit(3);

        mReleaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor opens and the click is logged with position 1 only when
                // ensureLoggedIn returns true.
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    startActivity(new Intent(getActivity(), MatchGuessActivity.class));

                    ClickLogApi.reportClickPosition19(getActivity(), 1);
                }
            }
        });

        mPtrLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Both conditions must hold: the header is fully expanded, and canChildRefresh
                // confirms the current page wants to reload.
                return (scrollOffset >= 0 && canChildRefresh());

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadAdvertise();
                loadRollNews();
                checkNewGuess();

                // Only a PageFragment page is asked to reload; the spinner stops when
                // onPageContentChanged is called.
                if (pagerAdapter.getFragments().get(mContentPager.getCurrentItem()) instanceof PageFragment) {
                    ((PageFragment) pagerAdapter.getFragments().get(mContentPager.getCurrentItem())).loadContent();
                }


            }
        });

        mBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                scrollOffset = verticalOffset;
            }
        });

        mContentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Tabs 0 to 3 are logged as positions 3 to 6; for example, selecting the new-guess
                // tab logs 5.
                ClickLogApi.reportClickPosition19(getActivity(), position + 3);
                if (position == 2) {
                    // Opening the new-guess tab hides its dot; the next checkNewGuess result may
                    // show it again.
                    tabPointView.setVisibility(View.INVISIBLE);
                }
            }
        });
        initTabPoint();

    }

    // 距上次提示超过24小时才重新请求
    public void checkPersonsTip(){
        // Time of the last popup in milliseconds, or 0 if none has been saved.
        Long date = (Long) PatchPrefs.getValue(getContext(), "date", 0l);
        Long mTime = System.currentTimeMillis() - date;
        // Whole hours elapsed, truncated by integer division; 24.9 hours gives 24 and fails the
        // test, while 25 hours passes, so the real gap is at least 25 hours.
        Long mTime_ = mTime / (60 * 60 * 1000);
        if (mTime_ > 24||date==0) {
            String url = ApiUrls.isShowDataUrl;
            if (getActivity().isFinishing()) return;
            new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int statusCode, String content) {
                    super.onSuccess(statusCode, content);
                    IsShowData mData = JsonHelper.fromJson(content, IsShowData.class);
                    if (mData == null) {
                        return;
                    }
                    // The popup needs 10000 or more persons; because the time is saved only when
                    // it shows, smaller counts trigger a new request on every call.
                    if (mData.getPersons() >= 10000) {
                        showPersonsDialog(mData.getPersons());
                    }
                }

                @Override
                public void onFailure(int statusCode, String content, Throwable error) {
                    super.onFailure(statusCode, content, error);
                }
            });
        }
    }

    public void showPersonsDialog(int persons) {
        // The dialog's views, listeners and count text are set up only on first creation; later
        // calls just save the time and show the existing dialog.
        if (tipDialog == null) {
            tipDialog = new Dialog(getActivity(), R.style.AlertDialogStyle);
            tipDialog.setContentView(R.layout.dialog_number_tips);
            ((TextView) tipDialog.findViewById(R.id.tv_number)).setText(persons + "");
            tipDialog.findViewById(R.id.close_number).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                }
            });
            tipDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tipDialog != null) {
                        tipDialog.dismiss();
                    }
                }
            });
            // Saving the current time restarts the window that checkPersonsTip measures.
            PatchPrefs.saveValue(getContext(), "date", System.currentTimeMillis());
            tipDialog.show();
        } else {
            PatchPrefs.saveValue(getContext(), "date", System.currentTimeMillis());
            tipDialog.show();
        }
    }

    private void initTabPoint() {
        // Must run after setupWithViewPager so that tab 2 exists to receive the custom view.
        TabLayout.Tab tabAt = mTabLayout.getTabAt(2);
        tabAt.setCustomView(R.layout.view_ball_king_tab_view);
        tabPointView = tabAt.getCustomView().findViewById(R.id.ball_king_tab_point_view);
    }


    public void loadAdvertise() {
        // Requests advertisements of type 6 for the node given by AppConfig.siteType.
        String url = ApiUrls.advertiseUrl + "?type=6&node=" + AppConfig.siteType;
        Logger.info("aaa", "牛人推介的广告" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                final List<AdvertiseItem> items = JsonHelper.parseList(content, AdvertiseItem.class);
                // An empty or unparsable reply hides both the banner and its divider.
                if (items == null || items.size() <= 0) {
                    mPlayView.setVisibility(View.GONE);
                    mPlayDivider.setVisibility(View.GONE);
                    return;
                }
                // The banner size comes from the first item's width and height.
                LoginChecker.setBannerSize(mPlayView,
                        items.get(0).getFWIDTH(),
                        items.get(0).getFHEIGHT(),
                        3,
                        1);
                mPlayView.setVisibility(View.VISIBLE);
                mPlayDivider.setVisibility(View.VISIBLE);
                // Stopping and clearing before rebuilding means repeated refreshes replace the
                // slides instead of appending duplicates.
                mPlayView.stopPlay();
                mPlayView.removeAllViews();
                for (int i = 0; i < items.size(); i++) {
                    View mListItem = View.inflate(getActivity(), R.layout.imageplay_view_item, null);
                    ImageView mPlayImage = (ImageView) mListItem.findViewById(R.id.mPlayImage);
                    TextView mPlayText = (TextView) mListItem.findViewById(R.id.mPlayText);
                    mPlayText.setVisibility(View.GONE);
                    Glide.with(getActivity())
                            .load(items.get(i).getFIMG())
                            .into(mPlayImage);
                    mPlayView.addView(mListItem);
                }
                mPlayView.setOnItemClickListener(new AbOnItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        if (items != null) {
                            // The click position indexes the captured items list, whose order
                            // matches the order in which slides were added.
                            AdvertiseItem item = items.get(position);
                            LoginChecker.openLink(getActivity(), item.getFURL(), item.getFTITLE());
                        }
                    }
                });
                mPlayView.startPlay();
            }
        });
    }


    private void loadRollNews() {
        String url = ApiUrls.rollNewsUrl;
        Logger.info("aaa", "球王争霸-头部滚动信息" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                final BallRollNews mData = JsonHelper.fromJson(content, BallRollNews.class);
                if (mData == null) {
                    return;
                }
                // A non-zero code is treated as an error: its message is shown in a toast and the
                // current ticker list is left as it is.
                if (mData.getCode() != 0) {
                    ToastUtil.makeText(getActivity(), mData.getErrMsg(), Toast.LENGTH_LONG).show();
                    return;
                }
                showRollNews(mData);


            }
        });
    }

    private void checkNewGuess() {
        // The stored new-guess refresh time is sent as the "time" parameter; this class reads that
        // value but does not update it.
        String time = PreferenceStore.getNewGuessRefreshTime(getActivity());
        AbRequestParams params = new AbRequestParams();
        params.put("time", time);
        String url = ApiUrls.checkNewJcUrl;
        Logger.info("aaa", "球王争霸-最新竞猜是否有新的url:" + url);
        if (getActivity().isFinishing()) {
            return;
        }
        new AbHttpUtil(getActivity()).get(url,params,new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel data = JsonHelper.fromJson(content, BaseModel.class);
                if (data == null) {
                    return;
                }
                // Only the string "true" shows the dot; any other value hides it, and INVISIBLE
                // keeps the tab's layout space.
                tabPointView.setVisibility("true".equals(data.getData()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    private void showRollNews(BallRollNews entity) {
        // Null data leaves the current list and ticker untouched.
        if (entity.getData() == null) {
            return;
        }
        List<BallRollNews.ListEntity> list = entity.getData().getList();
        newsList.clear();
        newsList.addAll(list);
        for (BallRollNews.ListEntity item : newsList) {
            // Each item's getShowSp(context) result is stored back on the item before the adapter
            // redraws.
            item.setShowSp(item.getShowSp(getActivity()));
        }
        newsAdapter.notifyDataSetChanged();
        mNewsLv.removeCallbacks(scrollRunnable);
        // The ticker starts 2 s after new data arrives, then steps every 3 s through
        // scrollRunnable.
        mNewsLv.postDelayed(scrollRunnable, 2000);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that may not be bound when this runs.
        if (mNewsLv != null) {
            mNewsLv.removeCallbacks(scrollRunnable);
        }

        // Pairs with the two registrations in onCreateView.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(newGuessReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(realTimeReceiver);
    }

    @Override
    public void onPageContentChanged() {
        // This is the PageListener callback that the child pages were given in initView; it stops
        // the pull-to-refresh indicator.
        mPtrLayout.refreshComplete();
    }

    /**
     * Returns false when the current page is not a PageFragment, which blocks the pull entirely.
     */
    private boolean canChildRefresh() {
        if (pagerAdapter.getFragments().get(mContentPager.getCurrentItem()) instanceof PageFragment) {
            return ((PageFragment) pagerAdapter.getFragments().get(mContentPager.getCurrentItem())).shouldReload();
        } else {
            return false;
        }
    }
}
