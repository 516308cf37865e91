/*
 * Hosts a tab strip over a ViewPager with three pages: two recommendation lists created with an
 * empty sport argument and one expert list. The pages are added in lazyLoad, after onCreateView
 * has found the strip and the pager.
 */
package com.lansator.bst.biz.homepage.recommend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.widget.pager.DefaultFragmentListAdapter;
import com.lansator.widget.PagerSlidingTabStrip;

public class RecommendTabFragment extends LazyLoadFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_recommend_tab, container, false);
        tabStrip = rootView.findViewById(R.id.tab_strip);
        viewPager = rootView.findViewById(R.id.content_vp);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        DefaultFragmentListAdapter fragmentAdapter = new DefaultFragmentListAdapter(getChildFragmentManager());
        fragmentAdapter.addFragment(RecommendTjListFragment.newInstance(""), "");
        fragmentAdapter.addFragment(RecommendTjListFragment.newInstance(""), "");
        fragmentAdapter.addFragment(new RecommendExpertListFragment(), "");
        // The limit equals the page count of 3, so no page is destroyed when switching between
        // tabs.
        viewPager.setOffscreenPageLimit(fragmentAdapter.getCount());
        viewPager.setAdapter(fragmentAdapter);
        // Bound last, once the pager already has its adapter.
        tabStrip.setViewPager(viewPager);
    }
}
