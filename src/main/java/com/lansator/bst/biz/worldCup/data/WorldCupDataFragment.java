/*
 * Hosts the World Cup data screen as three swipeable pages (standings, top scorers, schedule)
 * under a tab strip. onViewCreated only looks up the strip and the pager. lazyLoad fills them, so
 * it relies on onViewCreated having run first. A tab argument read in onCreate decides whether the
 * pager starts on the schedule page.
 */
package com.lansator.bst.biz.worldCup.data;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.worldCup.data.schedule.WorldCupDataScheduleFragment;
import com.lansator.bst.biz.worldCup.team.TeamFragment;
import com.lansator.bst.biz.worldCup.data.shooter.WorldCupShooterFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.PagerSlidingTabStrip;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;

/**
 * 世界杯-数据
 */
public class WorldCupDataFragment extends LazyLoadFragment {

    /**
     * 跳转到赛程页
     */
    public static final int SCHEDULE_TAB_INDEX = 2;
    /**
     * Argument key for the starting tab. Any int other than -1 stored under it makes lazyLoad open
     * the schedule page.
     */
    public static final String TAB_KEY = "tab";
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * -1 means no tab was requested. It is also the value when the arguments are missing or lack
     * the key.
     */
    private int initialTab = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialTab = getArguments().getInt(TAB_KEY, -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_world_cup_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip);
        viewPager = (ViewPager) view.findViewById(R.id.content_vp);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The child fragment manager is used because the pages are nested inside this fragment.
        // The order they are added fixes their indices: standings 0, scorers 1, schedule 2, which
        // is why SCHEDULE_TAB_INDEX is 2.
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        adapter.addFragment(new TeamFragment(), "积分榜");
        adapter.addFragment(new WorldCupShooterFragment(), "射手榜");
        adapter.addFragment(new WorldCupDataScheduleFragment(), "赛程");
        viewPager.setAdapter(adapter);
        // The strip is attached after the adapter is set, so the pager already has its pages.
        tabStrip.setViewPager(viewPager);

        // Any value other than -1 jumps to SCHEDULE_TAB_INDEX. The requested number itself is not
        // used as a page index.
        if (initialTab != -1) {
            viewPager.setCurrentItem(SCHEDULE_TAB_INDEX);
        }
        // With three pages, a limit of 4 keeps every page alive once created, so swiping between
        // them does not destroy and rebuild any page.
        viewPager.setOffscreenPageLimit(4);
    }
}
