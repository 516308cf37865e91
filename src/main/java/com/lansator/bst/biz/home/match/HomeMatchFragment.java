/*
 * Hosts the home-screen match area as two swipeable tabs, a match list (MatchTabFragment) titled
 * 赛事 and a score page (ScoreTabFragment) titled 比分, plus header buttons for filtering, settings
 * and switching back to the older home layout. Views are bound in onCreateView, but the pager and
 * tabs are filled only when the lazy-load base class calls lazyLoad, so pagerAdapter and
 * matchTabFragment stay null until then. Page-switch events arrive through EventBus, registered in
 * onCreate, and select a tab by index. Bindings and the subscription are released in
 * onDestroyView.
 */
package com.lansator.bst.biz.home.match;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.home.HomeActivity;
import com.lansator.sportsapp.biz.homemenupage.set.HintActivity;
import com.lansator.sportsapp.biz.homepage.score.ScoreTabFragment;
import com.lansator.sportsapp.core.LoginChecker;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.util.PreferenceStore;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页-赛事
 */
public class HomeMatchFragment extends LazyLoadFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.content_pager)
    ViewPager mContentPager;

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to null the bound
     * views and detach the button listeners.
     */
    Unbinder unbinder;

    private DefaultFragmentListAdapter pagerAdapter;
    /**
     * Held apart from the adapter so the filter button can reach the match tab and open its filter
     * popup.
     */
    private MatchTabFragment matchTabFragment;

    public HomeMatchFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here is what lets onSwitchPage receive SwitchPageAction events.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_match, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Uses the child fragment manager, so the tab fragments belong to this fragment rather
        // than to the activity.
        pagerAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        matchTabFragment = new MatchTabFragment();
        pagerAdapter.addFragment(matchTabFragment, "赛事");
        pagerAdapter.addFragment(new ScoreTabFragment(), "比分");

        mContentPager.setAdapter(pagerAdapter);

        mContentPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The limit equals the page count, two here, so both tabs stay created while the user
        // swipes between them.
        mContentPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mTabLayout.setupWithViewPager(mContentPager);

        mContentPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index becomes the middle two digits of the statistics id: position 0
                // gives "10000" and position 1 gives "10100".
                String pageId = String.format(Locale.getDefault(), "1%02d00", position);
                String title = String.format("首页-切换子页面-%s", pagerAdapter.getPageTitle(position));
                StatisticsManager.recordDefault(getContext(), pageId, title);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(final SwitchPageAction action) {
        // The callback runs only when PageSwitchManager treats this fragment class as the current
        // target, so actions aimed at other pages do nothing here.
        PageSwitchManager.getInstance().dispatchIfCurrent(getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                // Page indices equal to or above the tab count, two or more, are not passed to the
                // pager.
                if (action.getPage() < pagerAdapter.getCount()) {
                    mContentPager.setCurrentItem(action.getPage());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTabLayout and mContentPager and removes the three click listeners; the binding
        // throws if asked to unbind a second time.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.setting_btn, R.id.switch_old_tv, R.id.filter_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_btn:
                // Null until lazyLoad has built the tabs, so a tap before that does nothing.
                if (matchTabFragment != null) {
                    matchTabFragment.showFilterPopup(view);
                }
                break;
            // The settings screen opens only when LoginChecker.ensureLoggedIn returns true, and
            // HintActivity receives the extra contextset set to 1.
            case R.id.setting_btn:
                //设置
                if (LoginChecker.ensureLoggedIn(getActivity())) {
                    Intent intent = new Intent(getContext(), HintActivity.class);
                    intent.putExtra("contextset", 1);
                    startActivity(intent);
                }
                break;
            // Stores false as the home style preference, finishes the current activity, launches
            // HomeActivity and then records statistic 10109 for the switch.
            case R.id.switch_old_tv:
                //切回旧版
                PreferenceStore.saveHomeStyle(getContext(), false);
                getActivity().finish();
                startActivity(new Intent(getActivity(), HomeActivity.class));
                StatisticsManager.recordDefault(getActivity(), "10109", "赛事主页列表-切回旧版");
                break;
        }
    }
}
