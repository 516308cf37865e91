/*
 * Builds a virtual-betting home screen. After the layout is inflated and bound, it sizes a
 * status-bar placeholder, creates a GuessDataProvider, fills a two-page fragment pager linked to a
 * dot indicator, and sets up two three-column grids that take their items from that provider. The
 * order in onCreate matters: ButterKnife.bind must come before any use of the view fields, and
 * loadFragments must run before setupViews because the pager adapter reads the shared fragments
 * list. Of the six clickable views, only the back button currently has an action.
 */
package com.lansator.sportsapp.biz.virtualbet;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.lansator.R;
import com.lansator.sportsapp.adapter.BaseFragmentPagerAdapter;
import com.lansator.sportsapp.adapter.virtualbet.GuessGlobalAdapter;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.data.guess.GuessDataProvider;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Program : 虚拟押注首页
 */
@Deprecated
public class VirtualBetHomeActivity extends AbstractActivity {

    @BindView(R.id.notice_tv)
    TextView noticeTv;
    @BindView(R.id.menu_tv)
    TextView menuTv;
    @BindView(R.id.rank_tv)
    TextView rankTv;
    @BindView(R.id.match_period_tv)
    TextView matchPeriodTv;
    @BindView(R.id.match_time_tv)
    TextView matchTimeTv;
    @BindView(R.id.home_team_iv)
    ImageView homeTeamIv;
    @BindView(R.id.invite_team_iv)
    ImageView inviteTeamIv;
    @BindView(R.id.home_team_tv)
    TextView homeTeamTv;
    @BindView(R.id.home_team_score_tv)
    TextView homeTeamScoreTv;
    @BindView(R.id.visite_team_score_tv)
    TextView visiteTeamScoreTv;
    @BindView(R.id.visite_team_tv)
    TextView visiteTeamTv;
    @BindView(R.id.score_recycler_view)
    RecyclerView scoreRecyclerView;
    @BindView(R.id.global_recycler_view)
    RecyclerView globalRecyclerView;
    @BindView(R.id.guess_goal_ll)
    LinearLayout guessGoalLl;
    @BindView(R.id.successive_hit_tv)
    TextView successiveHitTv;
    @BindView(R.id.header_iv)
    CircularImageView headerIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.gpa_tv)
    TextView gpaTv;
    @BindView(R.id.status_view)
    View statusBarView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;
    /**
     * Created in onCreate before setupViews, which reads its items for both grids.
     */
    private GuessDataProvider guessDataProvider;
    /**
     * Shared with FragmentsPagerAdapter, which reads this list directly for its pages and count
     * instead of keeping its own copy.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_bet_home);
        // Must follow setContentView so the IDs resolve against the inflated layout; until this
        // call every @BindView field is null.
        ButterKnife.bind(this);
        initWindow();
        hideTitleLayout();

        // The placeholder under the status bar is only shown from KitKat on
        boolean needStatus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        statusBarView.getLayoutParams().height = ScreenUtil.getStatusBarHeight(this);
        // Below API 19 the placeholder is GONE and takes no space, even though its height was set
        // on the line above.
        statusBarView.setVisibility(needStatus ? View.VISIBLE : View.GONE);

        // Nested scrolling is turned off for both grids, so they do not start nested scrolling on
        // their own.
        globalRecyclerView.setNestedScrollingEnabled(false);
        scoreRecyclerView.setNestedScrollingEnabled(false);
        guessDataProvider = new GuessDataProvider();
        loadFragments();
        setupViews();

    }

    private void loadFragments() {
        // Created lazily, and then cleared so that a repeated call resets the list to exactly two
        // pages instead of appending.
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        fragments.clear();
        fragments.add(new GameAnimFragment());
        fragments.add(new TeamRecordFragment());
    }

    private void setupViews() {
        FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        circleIndicator.setViewPager(viewPager);

        // Both grids take their items from the same provider, so they are built from one data
        // source.
        GuessGlobalAdapter globalAdapter = new GuessGlobalAdapter(this, guessDataProvider.getItems());

        // Three columns per row; for example, 7 items lay out as rows of 3, 3 and 1.
        globalRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        globalRecyclerView.setAdapter(globalAdapter);

        GuessGlobalAdapter scoreAdapter = new GuessGlobalAdapter(this, guessDataProvider.getItems());

        scoreRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        scoreRecyclerView.setAdapter(scoreAdapter);
    }

    @OnClick({R.id.menu_tv,
            R.id.rank_tv,
            R.id.times_100_tv,
            R.id.times_1000_tv,
            R.id.times_10000_tv,
            R.id.back_iv})
    public void onClick(View v) {
        // Only back_iv has an action; clicks on the menu, rank and three times views fall to
        // default and do nothing.
        switch (v.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * An inner, non-static class, so it reads the activity's fragments field each time instead of
     * holding a list of its own.
     */
    private class FragmentsPagerAdapter extends BaseFragmentPagerAdapter {
        public FragmentsPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instances: position 0 is GameAnimFragment and position 1 is
            // TeamRecordFragment.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Follows the list size, which is 2 after loadFragments.
            return fragments.size();
        }
    }
}
