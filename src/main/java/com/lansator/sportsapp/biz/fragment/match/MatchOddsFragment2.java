/*
 * Builds the odds screen's three-tab pager. Each tab is a MatchRateFragment for the same match
 * with a different play-type key: "ep", "an" and "ou". onCreateView inflates the shared tab
 * layout, and setupTabs creates the pages and links the tabs to the pager.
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

public class MatchOddsFragment2 extends LazyLoadFragment{

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private View rootView;

    private MatchScoresItem matchItem;

    public MatchOddsFragment2() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity_hint, container, false);
        setupTabs();
        return rootView;
    }

    private void setupTabs() {
        // The host must be a MatchDetailActivity, or the cast throws. The match comes from its
        // getMatchItem.
        matchItem = ((MatchDetailActivity) getActivity()).getMatchItem();
        tabLayout = (TabLayout) rootView.findViewById(R.id.tablayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpage);

        // The child fragment manager ties the pages' lifecycles to this fragment.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager());
        // The play-type key given here decides which odds each page requests and how its header is
        // labelled.
        MatchRateFragment matchEP = MatchRateFragment.newInstance(matchItem,"ep");
        MatchRateFragment matchAN = MatchRateFragment.newInstance(matchItem,"an");
        MatchRateFragment matchOU = MatchRateFragment.newInstance(matchItem,"ou");
        // Pages are added in tab order, and each title becomes its tab label.
        adapter.addFragment(matchEP,"欧赔");
        adapter.addFragment(matchAN,"亚盘");
        adapter.addFragment(matchOU,"大小球");

        viewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
    }
}
