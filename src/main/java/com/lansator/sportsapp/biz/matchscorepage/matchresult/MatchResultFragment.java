/*
 * Shows a game's details as three tabs over one child container, switching between an event, a
 * team and an odds fragment for the same game id. onCreate reads the id and builds all three
 * children up front. onViewCreated sets up the PagerTitleStrip, and each tab selection hands the
 * child at that position to the FragmentNavigator.
 */
package com.lansator.sportsapp.biz.matchscorepage.matchresult;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansator.bst.base.LazyLoadFragment;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultEventFragment;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultOddsFragment;
import com.lansator.sportsapp.biz.matchscorepage.fragment.MatchResultTeamFragment;
import com.lansator.sportsapp.util.FragmentNavigator;
import com.lansator.sportsapp.widget.PagerTitleStrip;

import java.util.ArrayList;
import java.util.List;

public class MatchResultFragment extends LazyLoadFragment implements PagerTitleStrip.OnPageSelectListener {
    public static final String KEY_GAME_ID = "game_id";
    /**
     * Titles and tabBackgrounds line up by index with the fragments list: position 0 is the event
     * fragment with the left background, 1 the team fragment with the center one, and 2 the odds
     * fragment with the right one.
     */
    private String[] titles = {"事件", "阵容", "即时指数"};
    private int[] tabBackgrounds = {
            R.drawable.selector_mr_tab_left_bg,
            R.drawable.selector_mr_tab_center_bg,
            R.drawable.selector_mr_tab_right_bg,
    };

    @BindView(R.id.pager_title)
    PagerTitleStrip pagerTitle;

    private List<Fragment> fragments;

    private String gameId;

    private FragmentNavigator fragmentNavigator;

    public static MatchResultFragment newInstance(String gameId) {
        MatchResultFragment fragment = new MatchResultFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GAME_ID, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments gameId stays null, and the children are still created with it.
        if (args != null)
            gameId = args.getString(KEY_GAME_ID);
        // The children must exist before any tab callback, since onPageSelected indexes this list.
        initFragments();
        fragmentNavigator = new FragmentNavigator(getChildFragmentManager());
    }

    private void initFragments() {

        MatchResultEventFragment matchResultEventFragment = MatchResultEventFragment.newInstance(gameId);

        MatchResultTeamFragment matchResultTeamFragment = MatchResultTeamFragment.newInstance(gameId);

        MatchResultOddsFragment matchResultOddsFragment = MatchResultOddsFragment.newInstance(gameId);
        fragments = new ArrayList<>();
        fragments.add(matchResultEventFragment);
        fragments.add(matchResultTeamFragment);
        fragments.add(matchResultOddsFragment);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_result, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        pagerTitle.setTabBackgrounds(tabBackgrounds);
        pagerTitle.setCanCancelState(false);
        pagerTitle.setTitles(titles);
        // The listener is registered before setCurrentTab(0), so the first tab selection can reach
        // onPageSelected.
        pagerTitle.setOnPageSelectListener(this);
        pagerTitle.setCurrentTab(0);
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the list built in onCreate, so the same instance is passed each
        // time that tab is chosen; a position above 2 would throw.
        Fragment fragment = fragments.get(position);
        fragmentNavigator.addFragment(R.id.fragment_container, fragment, false, null);
    }
}
