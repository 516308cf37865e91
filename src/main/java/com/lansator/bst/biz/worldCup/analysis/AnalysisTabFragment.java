/*
 * Hosts two AnalysisListFragment pages in a ViewPager with a tab strip, and builds the adapter
 * only when lazyLoad runs, not when the view is created. Both pages get "" as their argument,
 * which AnalysisListFragment turns into request type "7", and both tab titles are empty.
 */
package com.lansator.bst.biz.worldCup.analysis;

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

public class AnalysisTabFragment extends LazyLoadFragment {

    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_world_cup_analysis, container, false);

        tabStrip = rootView.findViewById(R.id.tab_strip);
        viewPager = rootView.findViewById(R.id.content_vp);

        return rootView;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();

        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows this fragment's.
        DefaultFragmentListAdapter adapter = new DefaultFragmentListAdapter(getChildFragmentManager());

        adapter.addFragment(AnalysisListFragment.newInstance(""), "");
        adapter.addFragment(AnalysisListFragment.newInstance(""), "");

        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
    }
}
