/*
 * Builds four match-list tabs (not started, in progress, finished, recommended) and forwards page
 * changes to an optional PageSelectListener. The tabs are created in lazyLoad rather than
 * onCreateView: tabLayout and viewPager exist once the view is created, but the pages, the title
 * and the listener calls come only after setupTabs has run. The in-progress page's empty callback
 * moves the pager to the not-started page once per setup. Title and subtitle are taken from the
 * in-progress page.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbViewUtil;
import com.ab.view.viewpager.CustomViewPager;
import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.core.Labeled;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;
import com.umeng.analytics.MobclickAgent;

public class RealTimeFragment extends LazyLoadFragment implements Labeled{

    private TabLayout tabLayout;
    private CustomViewPager viewPager;

    private InProgressFragment inProgressFragment;

    private View rootView;

    private MatchSchedulesFragment notStartedFragment;

    private FinishedFragment finishedFragment;
    private RecommendFragment2 recommendFragment;

    /**
     * Set by the owner and may be null; each call on it below checks for that.
     */
    private PageSelectListener pageListener;

    public void setPageListener(PageSelectListener pageListener) {
        this.pageListener = pageListener;
    }

    public RealTimeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_hint, container, false);

        initViews();
        return rootView;
    }

    /**
     * Cleared after the first automatic switch, so later empty reports leave the user's page
     * alone. setupTabs sets it back to true.
     */
    public boolean autoSwitch = true;

    private void initViews() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (CustomViewPager) rootView.findViewById(R.id.viewpage);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        setupTabs();

    }

    private void setupTabs() {
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        autoSwitch = true;
        inProgressFragment = new InProgressFragment();
         notStartedFragment = new MatchSchedulesFragment();
        finishedFragment = new FinishedFragment();
         recommendFragment = new RecommendFragment2();


        inProgressFragment.setEmptyListener(new MatchListFragment.EmptyListener() {
            @Override
            public void onEmpty() {
                if (autoSwitch) {
                    // Index 0 is the not-started page in the addFragment order below.
                    viewPager.setCurrentItem(0);
                    autoSwitch = false;
                }
            }
        });

        adapter.addFragment(notStartedFragment, "未开赛");
        adapter.addFragment(inProgressFragment, "进行中");
        adapter.addFragment(finishedFragment, "已完场");
        adapter.addFragment(recommendFragment, "推介");

        viewPager.setAdapter(adapter);
        // With four pages, a limit of 4 keeps all of them alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        // The tab strip is measured first so its natural width can decide the mode. If it is
        // narrower than the screen, the tabs are fixed; otherwise they scroll.
        AbViewUtil.measureView(tabLayout);

        if (tabLayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tabLayout.setupWithViewPager(viewPager);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // A page change is passed on only while this fragment is visible to the user, so
                // swipes in a hidden instance are not reported.
                if (getUserVisibleHint() && null != pageListener)
                    pageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Reports page 0 once after setup, because the pager starts there and no selection event
        // fires for the first page.
        if (null != pageListener)
            pageListener.onPageSelected(0);


    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    private static final String pageName = "RealTimeTabFM";

    @Override
    public String getTitle() {
        // Returns an empty string until setupTabs has created the in-progress page.
        return inProgressFragment != null ? inProgressFragment.getTitle() : "";
    }

    @Override
    public String getSubtitle() {
        return inProgressFragment != null ? inProgressFragment.getSubtitle() : "";
    }

    public interface PageSelectListener {
        void onPageSelected(int position);
    }
}
