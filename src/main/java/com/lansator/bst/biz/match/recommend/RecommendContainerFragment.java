/*
 * Hosts a single recommendation list for one match in a child container and opens the analysis
 * detail screen when that list selects a match. The match id arrives in the arguments. On lazyLoad
 * a RecommendListFragment is created for that id with free set to false, then shown through
 * FragmentSwitcher under a tag built from the class name and the id.
 */
package com.lansator.bst.biz.match.recommend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bst.biz.product.analysis.detail.AnalysisDetailActivity;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.score.FragmentSwitcher;

public class RecommendContainerFragment extends LazyLoadFragment implements RecommendListFragment.OnMatchSelectedListener {

    public static final String PARAMS_ID = "params_id";

    private String matchId = "";
    private FragmentSwitcher tabHelper;

    public static RecommendContainerFragment newInstance(String matchId) {
        Bundle args = new Bundle();
        // Stored under RecommendListFragment's key, which has the same value as this class's
        // PARAMS_ID, and onCreate reads it back with that same key.
        args.putString(RecommendListFragment.PARAMS_ID, matchId);
        RecommendContainerFragment fragment = new RecommendContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments matchId stays the empty string.
            matchId = args.getString(RecommendListFragment.PARAMS_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_tj_container, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabHelper = new FragmentSwitcher(getActivity(), getChildFragmentManager(), R.id.container_fl);
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        RecommendListFragment fragment = RecommendListFragment.newInstance(matchId, false);
        fragment.setMatchSelectedListener(this);
        // Tag is the class name followed by the id, for example the class name plus 42 for id 42,
        // which gives each match its own tag.
        String tag = fragment.getClass().getName() + matchId;
        tabHelper.showFragmentInstance(fragment, tag);
    }

    @Override
    public void onMatchSelected(String matchId) {
        // Reached when the child list loads exactly one entry.
        startActivity(AnalysisDetailActivity.createIntent(getContext(), matchId));
    }
}
