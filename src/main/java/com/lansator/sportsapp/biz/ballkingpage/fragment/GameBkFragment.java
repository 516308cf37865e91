/*
 * Hosts four swipeable guessing and ranking pages in a ViewPager with a sliding indicator under a
 * row of clickable tab headers. setupPages runs once the activity exists: it sizes the indicator,
 * fills the adapter, checks the server for the red dot, attaches the page listener and registers
 * two local broadcast receivers. Broadcasts, EventBus page-switch actions and tab clicks all end
 * in mViewPager.setCurrentItem. Scroll callbacks move the indicator layout in step with the pager.
 * The receivers are tied to the view lifecycle, and EventBus registration is tied to the fragment
 * lifecycle.
 */
package com.lansator.sportsapp.biz.ballkingpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbViewUtil;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.ballkingpage.raceQuiztab.MatchGuessFragment;
import com.lansator.sportsapp.biz.ballkingpage.rankpage.fragment.BKRecommendFragment;
import com.lansator.sportsapp.biz.fragment.expertpage.PageFragment;
import com.lansator.sportsapp.core.ApiUrls;
import com.lansator.sportsapp.core.JsonHelper;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.model.BaseModel;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameBkFragment extends PageFragment implements ViewPager.OnPageChangeListener ,PageFragment.PageListener{

    /**
     * 最新竞猜变更
     */
    public static final String ACTION_NEW_GUESS = "com.bst.new.guess";

    @BindView(R.id.game_bk_tab_point_view)
    View mPointView;
    @BindView(R.id.game_bk_tab_indicator_view)
    View mIndicatorView;
    @BindView(R.id.game_bk_tab_indicator_layout)
    LinearLayout mIndicatorLayout;
    @BindView(R.id.game_bk_view_pager)
    ViewPager mViewPager;

    private DefaultFragmentListAdapter pagerAdapter;

    private NewGuessFragment newGuessFragment;

    /**
     * Pixel width of one tab's indicator, computed once in updateIndicatorWidth and reused by
     * onPageScrolled for every scroll step.
     */
    private int indicatorWidth;

    /**
     * These indexes must match the order of the addFragment calls in setupPages, because they are
     * passed straight to setCurrentItem.
     */
    private static final int TAB_MATCH_GUESS = 0;
    private static final int TAB_NEW_GUESS = 1;
    private static final int TAB_ROLLING_GUESS = 2;
    private static final int TAB_RANKING = 3;

    /**
     * 切换到最新竞猜并刷新
     */
    private BroadcastReceiver guessReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_NEW_GUESS.equals(intent.getAction())) {
                // The count check keeps setCurrentItem from targeting a page that has not been
                // added; TAB_NEW_GUESS needs at least two pages.
                if (pagerAdapter.getCount() > 1) {
                    mViewPager.setCurrentItem(TAB_NEW_GUESS);

                    if (newGuessFragment != null) {
                        newGuessFragment.loadContent();
                    }
                }
            }
        }

    };

    /**
     * 切换到滚球竞猜
     */
    private BroadcastReceiver realTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pagerAdapter.getCount() > 2) {
                mViewPager.setCurrentItem(TAB_ROLLING_GUESS);
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_bk, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check lets this
        // method run again on an instance that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupPages();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void setupPages() {
        updateIndicatorWidth();

        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        newGuessFragment = new NewGuessFragment();
        MatchGuessFragment matchGuessFragment = new MatchGuessFragment();

        matchGuessFragment.setListener(this);
        pagerAdapter.addFragment(matchGuessFragment,"赛事竞猜");

        newGuessFragment.setListener(this);
        pagerAdapter.addFragment(newGuessFragment,"最新竞猜");

        BallPromotionFragement ballPromotionFragement = new BallPromotionFragement();
        ballPromotionFragement.setListener(this);

        pagerAdapter.addFragment(ballPromotionFragement,"滚球竞猜");

        BKRecommendFragment bkRecommendFragment = new BKRecommendFragment();
        bkRecommendFragment.setListener(this);
        pagerAdapter.addFragment(bkRecommendFragment,"红人榜");

        mViewPager.setAdapter(pagerAdapter);
        // With the limit equal to the page count, all four pages stay alive, so newGuessFragment
        // can still be reloaded by the broadcast after the user swipes far away from it.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // The red-dot request starts before the page listener is attached, and its result arrives
        // asynchronously.
        loadPointState();
        mViewPager.addOnPageChangeListener(this);

        registerReceivers();

        // The argument is never read: dispatchIfCurrent supplies its own action to the callback,
        // so passing null only applies any switch that is already pending for this class.
        onSwitchPage(null);
    }

    private void updateIndicatorWidth() {
        int screenWidth = ScreenUtil.getScreenWidth(getActivity());
        int lineWidth = AbViewUtil.dip2px(getActivity(), 1);
        int tabCount = 4;

        // Four tabs share the screen minus three 1dp dividers; for example, 1080px at density 3
        // gives (1080 - 3*3) / 4 = 267px after integer division.
        indicatorWidth = (screenWidth - lineWidth * (tabCount - 1)) / tabCount;

        ViewGroup.LayoutParams lp = mIndicatorView.getLayoutParams();
        lp.width = indicatorWidth;
        mIndicatorView.setLayoutParams(lp);
    }

    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(ACTION_NEW_GUESS);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(guessReceiver, filter);


        IntentFilter realGuessFilter = new IntentFilter();
        realGuessFilter.setPriority(1000);
        // realTimeReceiver matches any intent carrying this action and does not check the action
        // itself.
        realGuessFilter.addAction("RealTimeGuessActivityBroadcast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(realTimeReceiver, realGuessFilter);
    }

    /**
     * 加载最新竞猜标志
     */
    private void loadPointState() {
        String time = PreferenceStore.getNewGuessRefreshTime(getActivity());
        AbRequestParams params = new AbRequestParams();
        params.put("time", time);
        String url = ApiUrls.checkNewJcUrl;
        Logger.info("aaa","球王争霸-最新竞猜是否有新的url:"+url);
        httpUtil.get(url, params, new AbStringHttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, String content) {
                super.onSuccess(statusCode, content);
                BaseModel model = JsonHelper.fromJson(content, BaseModel.class);
                if (model == null) {
                    return;
                }
                // Only the literal string "true" shows the dot; any other data hides it, and an
                // unparseable reply leaves it as it was.
                mPointView.setVisibility("true".equals(model.getData()) ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The offset is a tab width plus one divider per page. With 267px tabs and 3px dividers,
        // position 1 at offset 0.5 gives 1.5 * 270 = 405.
        int endInt = (int) ((position + positionOffset) * (indicatorWidth + AbViewUtil.dip2px(getActivity(), 1)));
        // The x value is negated because a negative scrollX shifts the layout's children to the
        // right, moving the indicator toward the selected tab.
        mIndicatorLayout.scrollTo(-endInt, mIndicatorView.getScrollY());
    }

    @Override
    public void onPageSelected(int position) {
        if (position == TAB_NEW_GUESS) {
            // 关闭小红点
            mPointView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R.id.game_bk_tab_match_guess_tv, R.id.game_bk_tab_list_tv, R.id.game_bk_tab_new_guess_Layout, R.id.game_bk_tab_grounder_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.game_bk_tab_match_guess_tv) {
            mViewPager.setCurrentItem(TAB_MATCH_GUESS);
        } else if (id == R.id.game_bk_tab_list_tv) {
            mViewPager.setCurrentItem(TAB_RANKING);
        } else if (id == R.id.game_bk_tab_new_guess_Layout) {
            mViewPager.setCurrentItem(TAB_NEW_GUESS);
        } else if (id == R.id.game_bk_tab_grounder_tv) {
            mViewPager.setCurrentItem(TAB_ROLLING_GUESS);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(SwitchPageAction action) {
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                setPage(action.getPage());
            }
        });
    }

    public void setPage(int page){
        // Calls can arrive before setupPages has set the adapter or after the view is unbound, and
        // both cases are ignored.
        if(mViewPager==null||mViewPager.getAdapter()==null){
            return;
        }
        int size= mViewPager.getAdapter().getCount();
        // Out-of-range pages are dropped silently; with four pages, values -1 and 4 do nothing,
        // while 0 to 3 switch the page.
        if(page>-1&&page<size){
            mViewPager.setCurrentItem(page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches registerReceivers, which runs each time a new view is set up,
        // so a recreated view does not stack duplicate receivers.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(guessReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(realTimeReceiver);
    }

    @Override
    public void loadContent() {
        // Only the page currently on screen is reloaded, and only if it is a PageFragment; the
        // other pages are left alone.
        if(pagerAdapter.getFragments().get( mViewPager.getCurrentItem()) instanceof PageFragment){
            ((PageFragment)pagerAdapter.getFragments().get(mViewPager.getCurrentItem())).loadContent();
        }

    }

    @Override
    public void onPageContentChanged() {
        // Passes a child page's content change upward through the inherited notifyChanged.
        notifyChanged();
    }
}
