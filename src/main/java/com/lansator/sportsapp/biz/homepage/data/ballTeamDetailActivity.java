/*
 * Hosts a team's detail screen: a collapsing header with the logo and name above three tabbed
 * pages for schedule, players and news, all inside a pull-to-refresh frame. initPages reads the
 * team id from the intent and passes it to each fragment. It also wires the tabs, tracks the
 * selected page and scales the header as the app bar collapses. The fragments call back through
 * showTeamInfo, autoRefresh and refreshComplete, and the refresh handler forwards each refresh to
 * the current page. ButterKnife binds the views in onCreate before initPages uses them.
 */
package com.lansator.sportsapp.biz.homepage.data;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbViewUtil;
import com.nineoldandroids.view.ViewHelper;
import com.lansator.bstapplib.R;
import com.lansator.sportsapp.biz.AbstractActivity;
import com.lansator.sportsapp.core.Logger;
import com.lansator.sportsapp.pull.MyPtrFrameLayout;
import com.lansator.sportsapp.util.ScreenUtil;
import com.lansator.sportsapp.widget.XCRoundRectImageView;
import com.lansator.sportsapp.widget.pager.FragmentListAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class ballTeamDetailActivity extends AbstractActivity implements View.OnClickListener {
    /**
     * Key for the intent extra and for each fragment's arguments; the fragments read the same
     * literal "team_id".
     */
    public static final String TEAM_ID = "team_id";

    private String[] tabTitles = {"赛程", "球员", "动态"};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.item_image)
    XCRoundRectImageView itemImage;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.player_info_app_bar_layout)
    AppBarLayout playerInfoAppBarLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.play_info_coordinator_layout)
    CoordinatorLayout playInfoCoordinatorLayout;
    @BindView(R.id.m_ptr_frame)
    MyPtrFrameLayout mPtrFrame;

    private String teamId;

    /**
     * Last app bar offset seen, used to skip repeated callbacks with the same value.
     */
    private int verticalOffset = 0;

    /**
     * Index of the selected tab, used to route refreshes: 0 is schedule, 1 is players, 2 is news.
     */
    private int currentPage = 0;

    private ballMatchFragment matchFragment;
    private ballManFragment manFragment;
    private dynamicFragment dynamicPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ball_team_detail);
        ButterKnife.bind(this);

        initPages();

        applyStatusBarPadding(playerInfoAppBarLayout);
        applyStatusBarPadding(ivBack);
    }

    private void initPages() {
        teamId = getIntent().getStringExtra(TEAM_ID);

        int statusBarHeight;

        setTitleBarVisible(false);

        FragmentListAdapter pageAdapter = new FragmentListAdapter(getSupportFragmentManager());
        matchFragment = new ballMatchFragment();
        Bundle args = new Bundle();
        args.putString(ballTeamDetailActivity.TEAM_ID, teamId);
        matchFragment.setArguments(args);
        pageAdapter.addFragment(matchFragment, "赛程");

        manFragment = new ballManFragment();
        Bundle args2 = new Bundle();
        args2.putString(ballTeamDetailActivity.TEAM_ID, teamId);
        manFragment.setArguments(args2);
        pageAdapter.addFragment(manFragment, "球员");

        dynamicPage = new dynamicFragment();
        Bundle args3 = new Bundle();
        args3.putString(ballTeamDetailActivity.TEAM_ID, teamId);
        dynamicPage.setArguments(args3);
        pageAdapter.addFragment(dynamicPage, "动态");

        mViewPager.setAdapter(pageAdapter);
        // A limit of 3 with 3 pages keeps every fragment alive, so the refresh handler can call
        // any of them.
        mViewPager.setOffscreenPageLimit(3);

        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // Tabs exist only after setupWithViewPager, so their custom views are applied at this
        // point.
        setupTab(0, tablayout.getTabAt(0));
        setupTab(1, tablayout.getTabAt(1));
        setupTab(2, tablayout.getTabAt(2));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Below KitKat, no status bar height is subtracted from the collapse range.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        } else {
            statusBarHeight = 0;
        }

        // Collapse range in pixels. Example: at density 3, 100dp is 300px; with a 72px status bar
        // this gives 228px.
        int toolBarHeight = AbViewUtil.dip2px(this, 100) - statusBarHeight;

        playerInfoAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                Logger.info("aaaa", "verticalOffset:" + verticalOffset);

                // An unchanged offset returns early, which avoids a needless relayout.
                if (offset == verticalOffset) {
                    return;
                }
                //record the offset.
                verticalOffset = offset;
                // shrink and fade the team header as the app bar collapses
                float percent = 1 - ((float) Math.abs(offset) / toolBarHeight);
                // Example with toolBarHeight 228: offset -114 gives percent 0.5, so the name is
                // half of 45dp tall and half opaque, and the logo scales to about 0.833. At -228,
                // percent is 0: the name's height is 0 and the logo is at two thirds size.
                int image = AbViewUtil.dip2px(ballTeamDetailActivity.this, 45);
                ViewGroup.LayoutParams tvParams = tvTeamName.getLayoutParams();
                tvParams.height = (int) (image * percent);
                tvTeamName.setLayoutParams(tvParams);

                ViewHelper.setAlpha(tvTeamName, percent);
                ViewHelper.setScaleX(itemImage, 0.6666667f + percent / 3);
                ViewHelper.setScaleY(itemImage, 0.6666667f + percent / 3);
            }
        });

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Any page other than 0 or 1, or either of those whose fragment is null, falls
                // through to the news page.
                if (currentPage == 0 && matchFragment != null) {
                    matchFragment.loadData();
                } else if (currentPage == 1 && manFragment != null) {
                    manFragment.loadPlayers();
                } else if (dynamicPage != null) {
                    dynamicPage.refresh();
                }
            }
        });
    }


    /**
     * Called by the schedule fragment after team info loads. It sets the header name and loads the
     * logo URL into itemImage through imageLoader.
     */
    public void showTeamInfo(String teamName, String logo) {
        tvTeamName.setText(teamName);

        imageLoader.displayImage(logo, itemImage, coverImageOptions);
    }

    /**
     * Called by the fragments when a request finishes, to end the refresh state.
     */
    public void refreshComplete() {
        mPtrFrame.refreshComplete();
    }

    /**
     * Posting defers the refresh until the frame's queue runs it, so a fragment's lazyLoad can
     * finish its setup first.
     */
    public void autoRefresh() {
        mPtrFrame.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrame.autoRefresh();
            }
        });
    }

    /**
     * Inflates a custom tab view titled from tabTitles[index]. Only the first tab starts with its
     * root selected.
     */
    private void setupTab(int index, TabLayout.Tab tab) {
        View view = View.inflate(this, R.layout.item_tab_ball_team, null);
        RelativeLayout reRoot = (RelativeLayout) view.findViewById(R.id.re_root);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_name);
        if (index == 0) {
            reRoot.setSelected(true);
        }
        tvTitle.setText(tabTitles[index]);
        tab.setCustomView(view);
    }

    /**
     * The binding class routes iv_back clicks here. The id check keeps any other view's click from
     * closing the screen.
     */
    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
