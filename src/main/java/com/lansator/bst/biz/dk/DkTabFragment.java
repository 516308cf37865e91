/*
 * Hosts two tabs in a ViewPager, each backed by a child fragment built in onCreate. The titles
 * array and fragments list are matched by index, and the pager adapter reads both. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroy. onSwitchPage, called for
 * each event and once directly after the pager is set up, asks PageSwitchManager to dispatch only
 * if this class is the current page, and the callback selects a tab if its index is in range. Each
 * tab change records a statistics event named after the tab.
 */
package com.lansator.bst.biz.dk;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.dk.dkOnline.DkOnlineFragment;
import com.lansator.bst.biz.message.list.MessageListFragment;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.model.SwitchPageAction;
import com.lansator.sportsapp.service.PageSwitchManager;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DkTabFragment extends LazyLoadFragment {
    /**
     * The order must match the fragments list, since getCount uses titles.length and getItem
     * indexes fragments by the same position.
     */
    private final String[] titles = {"大咖聊天室", "球经讲坛"};
    @BindView(R.id.tab_layout)
    PagerSlidingTabStrip tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragments = new ArrayList<>();
        fragments.add(new DkOnlineFragment());
        // String.valueOf(false) passes the string "false".
        fragments.add(MessageListFragment.newInstance(String.valueOf(false)));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view can be rebuilt several times per instance while unregistering happens only in
        // onDestroy, and EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_dk_tab, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child fragment manager, because the pages are nested inside this fragment.
        viewPager.setAdapter(new DkPagerAdapter(getChildFragmentManager()));
        tabLayout.setViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // The null argument is never read; the inner callback gets its action from
        // PageSwitchManager, and that action may move the pager off tab 0.
        onSwitchPage(null);

        // Added after the initial selection, so a selection made synchronously above is not
        // recorded.
        registerPageListener();
    }

    private void registerPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position picks the title; for example, position 1 records "大咖活动-切换tab-球经讲坛".
                StatisticsManager.recordDefault(getActivity(), "40000", "大咖活动-切换tab-" + titles[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPage(final SwitchPageAction action) {
        // ThreadMode.MAIN delivers events on the main thread, so the callback may touch viewPager.
        PageSwitchManager.getInstance().dispatchIfCurrent(this.getClass(), new PageSwitchManager.PageActionCallback() {
            @Override
            public void onAction(SwitchPageAction action) {
                selectPage(action.getPage());
            }
        });

    }

    private void selectPage(int page) {
        // Out-of-range pages are ignored; with two tabs only 0 and 1 switch. The null checks cover
        // calls made before the views are bound.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 0 && page >= 0 && page < viewPager.getAdapter().getCount()) {
            viewPager.setCurrentItem(page);
        }
    }

    private class DkPagerAdapter extends BaseFragmentPagerAdapter {

        public DkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in onCreate, so each position always maps to the same
            // fragment object.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
