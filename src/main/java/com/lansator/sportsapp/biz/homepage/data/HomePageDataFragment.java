/*
 * Builds the data screen's league tabs. When lazyLoad runs, it asks HomeDataPresenter for the home
 * data, and the onHomeData callback copies the returned leagues into leagueList. From that list it
 * builds one HomePageDataTabFragment page per league, in a ViewPager linked to a TabLayout.
 * Selecting a page records a statistics event that names the league. The fragment is registered
 * with EventBus from onCreateView until onDestroyView, and in that span it only logs
 * NotificationData events.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.indextops.HomeDataPresenter;
import com.lansator.bst.biz.indextops.HomeDataCallbacks;
import com.lansator.bst.common.statistics.StatisticsManager;
import com.lansator.bstapplib.R;
import com.lansator.bstapplib.R2;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.core.MyApplication;
import com.lansator.sportsapp.model.DataIndexTopsModel;
import com.lansator.sportsapp.model.evbus.NotificationData;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageDataFragment extends LazyLoadFragment implements HomeDataCallbacks.OnHomeDataListener {

    @BindView(R2.id.tablayout)
    TabLayout tablayout;
    @BindView(R2.id.ViewPager_data)
    ViewPager ViewPager_data;
    View rootView;
    FragmentListAdapter pagerAdapter;
    HomeDataPresenter presenter;
    /**
     * Holds the leagues from the latest successful response. Pages are built by index from this
     * list, and onPageSelected reads it with the same index.
     */
    ArrayList<DataIndexTopsModel.DataEntity.LeagueListEntity> leagueList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dataindex_activity, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus rejects a second register of the
        // same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The presenter is created here and not at construction, so requestLeagues depends on
        // lazyLoad having run first.
        presenter = new HomeDataPresenter();

        requestLeagues();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationData(NotificationData notificationData) {
        Logger.info("aaaa", "notificationData()>>>>" + notificationData);
    }

    private void requestLeagues() {
        presenter.loadHomeData(getActivity(), this);
    }

    private void setupViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager());
        for (int i = 0; i < leagueList.size(); i++) {
            DataIndexTopsModel.DataEntity.LeagueListEntity leagueListEntity = leagueList.get(i);
            HomePageDataTabFragment fragment = HomePageDataTabFragment.newInstance(leagueListEntity, leagueListEntity.getName());
            pagerAdapter.addFragment(fragment, leagueList.get(i).getName());
        }
        ViewPager_data.setAdapter(pagerAdapter);
        // Keeps every page except the current one alive off screen. For example, with 5 leagues
        // the limit is 4, so all five pages stay loaded.
        ViewPager_data.setOffscreenPageLimit(leagueList.size() - 1);

        // Tabs are fixed when the tab strip's measured width is below the screen width, and
        // scrollable otherwise.
        if (tablayout.getMeasuredWidth() < MyApplication.screenWidth) {
            tablayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        tablayout.setupWithViewPager(ViewPager_data);
        ViewPager_data.setCurrentItem(0);

        ViewPager_data.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position > leagueList.size()) {
                    return;
                }
                // The label joins a fixed prefix with the league entity's string form.
                String leagueOnClickEventParams = "首页-数据-切换联赛-" + leagueList.get(position);
                StatisticsManager.recordDefault(getActivity(), "10600", leagueOnClickEventParams);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onHomeData(boolean isSuccess, String msg, DataIndexTopsModel data) {
        // A failed or empty response leaves the current list and pages as they were. A success
        // replaces the list and rebuilds the adapter.
        if (isSuccess && data.getData() != null && data.getData().getLeagueList() != null) {
            leagueList.clear();
            leagueList.addAll(data.getData().getLeagueList());
            setupViewPager();
        }
    }
}
