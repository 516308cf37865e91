/*
 * Builds the match detail screen's three-tab pager. onCreate takes the match from the host
 * MatchDetailActivity and prepares the first page with it; onCreateView then inflates the tab
 * layout and setupTabs fills the pager. Because setupTabs reads matchItem and eventFragment,
 * onCreate must run before onCreateView.
 */
package com.lansator.sportsapp.biz.fragment.match;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchpage.MatchDetailActivity;
import com.lansator.sportsapp.model.MatchScoresItem;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

public class MatchDetailTabsFragment extends LazyLoadFragment {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private View rootView;

    private MatchScoresItem matchItem;

    private MatchEventFragment eventFragment;


    public MatchDetailTabsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MatchDetailActivity, or this cast throws.
        matchItem = ((MatchDetailActivity) getActivity()).getMatchItem();
        // The events page is built here, once per fragment, rather than in setupTabs, so a
        // repeated onCreateView reuses the same instance and its argument bundle.
        eventFragment =new MatchEventFragment();
        Bundle bundle =new Bundle();
        // The match goes into the argument bundle under the key "data", as a Serializable.
        bundle.putSerializable("data",matchItem);
        eventFragment.setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_hint, container, false);
        setupTabs();
        return rootView;
    }

    private void setupTabs() {
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        // The child fragment manager makes the pages children of this fragment, so they are tied
        // to its lifecycle.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());

        adapter.addFragment(eventFragment, "事件");
        adapter.addFragment(StatsFragment.newInstance(matchItem), "统计");
        adapter.addFragment(MatchEventFragment2.newInstance(matchItem), "阵容");
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays alive while the user swipes between
        // tabs.
        viewPager.setOffscreenPageLimit(3);
        // The tab titles come from the titles passed to addFragment, in the same order.
        tabLayout.setupWithViewPager(viewPager);
    }



}
